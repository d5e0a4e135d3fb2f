/*
 * Replacement of WFC's Label on a JLabel (stubs/). The "&" of a mnemonic is not shown; border
 * style 1 draws a line and 2 a sunken edge. The text keeps Swing's left alignment.
 */
package com.ms.wfc.ui;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class Label extends Control {
	private boolean autoSize;

	public Label() {
		this(new JLabel());
	}

	private Label(JLabel l) {
		super(l, l);
	}

	public void setText(String s) {
		super.setText(s);
		ui(() -> {
			((JLabel)comp).setText(text.replace("&", ""));
			if (autoSize)
				comp.setSize(comp.getPreferredSize());
		});
	}

	public void setAutoSize(boolean b) {
		autoSize = b;
		if (b)
			ui(() -> comp.setSize(comp.getPreferredSize()));
	}

	public void setBorderStyle(int style) {
		ui(() -> comp.setBorder(style == 1 ? BorderFactory.createLineBorder(java.awt.Color.DARK_GRAY)
			: style == 2 ? BorderFactory.createLoweredBevelBorder() : null));
	}

	public void setTextAlign(int align) {
	}
}
