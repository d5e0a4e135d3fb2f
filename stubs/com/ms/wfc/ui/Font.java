/*
 * Replacement of WFC's Font (stubs/) on java.awt.Font. A face Java lacks falls back to Dialog;
 * the size in points is turned into pixels at 96 dpi, and a weight of 700 or more is bold.
 */
package com.ms.wfc.ui;

public class Font {
	final java.awt.Font font;

	public Font(String name, float size, int units, int weight, boolean italic, boolean underline,
				boolean strikeout, int charSet, int pitch) {
		font = new java.awt.Font(name, (weight >= 700 ? java.awt.Font.BOLD : 0) | (italic ? java.awt.Font.ITALIC : 0),
			Math.round(size * 96 / 72));
	}
}
