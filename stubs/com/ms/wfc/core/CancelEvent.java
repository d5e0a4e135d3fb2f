/*
 * Replacement of WFC's CancelEvent (stubs/): a closing handler sets cancel to keep the form open.
 */
package com.ms.wfc.core;

public class CancelEvent extends Event {
	public boolean cancel = false;
}
