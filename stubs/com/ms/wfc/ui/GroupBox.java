/*
 * Replacement of WFC's GroupBox (stubs/): a panel with a titled border that holds its controls at
 * the positions they are given.
 */
package com.ms.wfc.ui;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class GroupBox extends Control {
	public GroupBox() {
		this(new JPanel(DOCK));
	}

	private GroupBox(JPanel p) {
		super(p, p);
	}

	public void setText(String s) {
		super.setText(s);
		ui(() -> comp.setBorder(BorderFactory.createTitledBorder(null, text, 0, 0, comp.getFont())));
	}
}
