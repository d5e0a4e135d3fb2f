/*
 * Replacement of WFC's ToolBarButtonClickEventHandler (stubs/): the EventHandler delegate for
 * ToolBarButtonClickEvent.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.EventHandler;

public class ToolBarButtonClickEventHandler extends EventHandler {
	public ToolBarButtonClickEventHandler(Object target, String name) {
		super(target, name);
	}
}
