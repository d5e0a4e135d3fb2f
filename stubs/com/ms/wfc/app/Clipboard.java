/*
 * Replacement of WFC's Clipboard (stubs/) on the system clipboard: String.class stands for text.
 */
package com.ms.wfc.app;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

public class Clipboard {
	public static IDataObject getDataObject() {
		return format -> {
			try {
				return format == String.class
					&& Toolkit.getDefaultToolkit().getSystemClipboard().isDataFlavorAvailable(DataFlavor.stringFlavor);
			}
			catch (IllegalStateException e) {
				return false;
			}
		};
	}
}
