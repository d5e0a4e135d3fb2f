/*
 * Replacement of WFC's Help (stubs/): opens a help file with the desktop's viewer; a relative path
 * is taken from the current folder. A file that is missing, or that no viewer opens, is named in
 * a message box.
 */
package com.ms.wfc.ui;

import java.awt.Desktop;

public class Help {
	public static void showHelp(Control owner, String file) {
		java.io.File f = new java.io.File(file.replace('\\', java.io.File.separatorChar));
		try {
			if (f.exists() && Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
				Desktop.getDesktop().open(f);
				return;
			}
		}
		catch (Exception e) {
		}
		MessageBox.show(owner, (f.exists() ? "No viewer opens the help file " : "The help file is missing: ") + f.getAbsolutePath(), "Help", 48);
	}
}
