/*
 * Replacement of WFC's SaveFileDialog (stubs/): a FileDialog that asks for a file to save.
 */
package com.ms.wfc.ui;

public class SaveFileDialog extends FileDialog {
	boolean save() {
		return true;
	}
}
