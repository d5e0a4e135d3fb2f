/*
 * Replacement of WFC's OpenFileDialog (stubs/): a FileDialog that asks for a file to open.
 */
package com.ms.wfc.ui;

public class OpenFileDialog extends FileDialog {
	boolean save() {
		return false;
	}
}
