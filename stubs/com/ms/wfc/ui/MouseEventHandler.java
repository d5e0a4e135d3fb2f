/*
 * Replacement of WFC's MouseEventHandler (stubs/): the EventHandler delegate for MouseEvent.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;

public class MouseEventHandler extends EventHandler {
	public MouseEventHandler(Object target, String name) {
		super(target, name);
	}
}
