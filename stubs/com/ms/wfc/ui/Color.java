/*
 * Replacement of WFC's Color (stubs/): the system colors the forms use, on Swing's look.
 */
package com.ms.wfc.ui;

import javax.swing.UIManager;

public class Color {
	public static final Color CONTROL = new Color(UIManager.getColor("control"));

	final java.awt.Color color;

	private Color(java.awt.Color color) {
		this.color = color;
	}
}
