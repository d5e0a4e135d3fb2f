/*
 * Replacement of WFC's KeyEventHandler (stubs/): the EventHandler delegate for KeyEvent.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;

public class KeyEventHandler extends EventHandler {
	public KeyEventHandler(Object target, String name) {
		super(target, name);
	}
}
