/*
 * Replacement of WFC's Value (stubs/): parses numbers from text, throwing NumberFormatException
 * on text that is not one.
 */
package com.ms.wfc.util;

public class Value {
	public static double toDouble(String s) {
		return Double.parseDouble(s.trim());
	}

	public static int toInt(String s) {
		return Integer.parseInt(s.trim());
	}
}
