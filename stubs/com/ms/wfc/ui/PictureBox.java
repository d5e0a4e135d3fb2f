/*
 * Replacement of WFC's PictureBox (stubs/): shows one image in a JLabel.
 */
package com.ms.wfc.ui;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Shows an image as a JLabel icon; any nonzero border style draws one dark line.
 */
public class PictureBox extends Control {
	public PictureBox() {
		this(new JLabel());
	}

	private PictureBox(JLabel l) {
		super(l, l);
		l.setOpaque(true);
	}

	public void setImage(java.awt.Image image) {
		ui(() -> ((JLabel)comp).setIcon(new ImageIcon(image)));
	}

	public void setBorderStyle(int style) {
		ui(() -> comp.setBorder(style == 0 ? null : BorderFactory.createLineBorder(java.awt.Color.DARK_GRAY)));
	}
}
