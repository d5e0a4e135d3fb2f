/*
 * Replacement of WFC's MessageBox on JOptionPane (stubs/). The low four bits of the style choose
 * the buttons (0 OK, 1 OK/Cancel, 3 Yes/No/Cancel, 4 Yes/No), 16, 32, 48 and 64 the icon. It
 * returns what was pressed: 1 OK, 2 Cancel, 6 Yes, 7 No; closing the box gives Cancel, or OK when
 * there is no Cancel.
 */
package com.ms.wfc.ui;

import javax.swing.JOptionPane;

public class MessageBox {
	public static int show(Control owner, String text, String caption, int style) {
		String[] names;
		int[] results;
		switch (style & 15) {
			case 1: names = new String[] {"OK", "Cancel"}; results = new int[] {1, 2}; break;
			case 3: names = new String[] {"Yes", "No", "Cancel"}; results = new int[] {6, 7, 2}; break;
			case 4: names = new String[] {"Yes", "No"}; results = new int[] {6, 7}; break;
			default: names = new String[] {"OK"}; results = new int[] {1};
		}
		int icon = (style & 0xF0) == 16 ? JOptionPane.ERROR_MESSAGE : (style & 0xF0) == 32 ? JOptionPane.QUESTION_MESSAGE
			: (style & 0xF0) == 48 ? JOptionPane.WARNING_MESSAGE : (style & 0xF0) == 64 ? JOptionPane.INFORMATION_MESSAGE
			: JOptionPane.PLAIN_MESSAGE;
		int pressed = Control.uiGet(() -> JOptionPane.showOptionDialog(owner instanceof Form ? ((Form)owner).frame : null,
			text.replace("\r", ""), caption, JOptionPane.DEFAULT_OPTION, icon, null, names, names[0]));
		if (pressed >= 0)
			return results[pressed];
		return results[results.length - 1] == 2 ? 2 : results[0];
	}
}
