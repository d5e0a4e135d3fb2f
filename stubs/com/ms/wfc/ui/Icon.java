/*
 * Replacement of WFC's Icon (stubs/): an image that a form shows as its window icon.
 */
package com.ms.wfc.ui;

public class Icon {
	final java.awt.Image image;

	public Icon(java.awt.Image image) {
		this.image = image;
	}
}
