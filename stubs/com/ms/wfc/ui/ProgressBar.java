/*
 * Replacement of WFC's ProgressBar on a JProgressBar (stubs/).
 */
package com.ms.wfc.ui;

import javax.swing.JProgressBar;

/**
 * Passes maximum and value straight to a JProgressBar.
 */
public class ProgressBar extends Control {
	public ProgressBar() {
		this(new JProgressBar());
	}

	private ProgressBar(JProgressBar b) {
		super(b, b);
	}

	public void setMaximum(int max) {
		ui(() -> ((JProgressBar)comp).setMaximum(max));
	}

	public void setValue(int value) {
		ui(() -> ((JProgressBar)comp).setValue(value));
	}

	public int getValue() {
		return uiGet(() -> ((JProgressBar)comp).getValue());
	}
}
