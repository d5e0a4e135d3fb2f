/*
 * Replacement of WFC's Label on a JLabel (stubs/). The "&" of a mnemonic is not shown; border
 * style 1 draws a line and 2 a sunken edge. The text keeps Swing's left alignment, starts at the
 * top and, unless the label sizes itself to its text, wraps at its width as WFC's does.
 */
package com.ms.wfc.ui;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class Label extends Control {
	private boolean autoSize;

	public Label() {
		this(new JLabel());
	}

	private Label(JLabel l) {
		super(l, l);
		ui(() -> l.setVerticalAlignment(SwingConstants.TOP));
	}

	public void setText(String s) {
		super.setText(s);
		ui(() -> {
			String t = text.replace("&", "");
			((JLabel)comp).setText(autoSize ? t : "<html>" + t.replace("<", "&lt;").replace("\r\n", "<br>") + "</html>");
			if (autoSize) {
				comp.setPreferredSize(null);
				comp.setSize(comp.getPreferredSize());
			}
		});
	}

	public void setAutoSize(boolean b) {
		autoSize = b;
		setText(text);
	}

	public void setBorderStyle(int style) {
		ui(() -> comp.setBorder(style == 1 ? BorderFactory.createLineBorder(java.awt.Color.DARK_GRAY)
			: style == 2 ? BorderFactory.createLoweredBevelBorder() : null));
	}

	public void setTextAlign(int align) {
	}
}
