/*
 * Replacement of WFC's Container (stubs/): the forms' components container, which holds no
 * components of its own here, so dispose has nothing to release.
 */
package com.ms.wfc.core;

public class Container {
	public void dispose() {
	}
}
