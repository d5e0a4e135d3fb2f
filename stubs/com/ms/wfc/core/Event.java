/*
 * Replacement of WFC's Event for this project (stubs/, written on Swing, not Microsoft's code):
 * the plain event that handlers receive.
 */
package com.ms.wfc.core;

public class Event {
	public static final Event EMPTY = new Event();
}
