/*
 * Replacement of WFC's Point (stubs/): a location or size in pixels.
 */
package com.ms.wfc.ui;

public class Point {
	public int x, y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
