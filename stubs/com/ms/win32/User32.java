/*
 * Replacement of the Win32 call User32.SendMessage (stubs/): sends the message to the WFC control
 * replacement that owns the handle; a handle of no control answers 0.
 */
package com.ms.win32;

import com.ms.wfc.ui.Control;

public class User32 {
	public static int SendMessage(int hWnd, int msg, int wParam, int lParam) {
		Control c = Control.fromHandle(hWnd);
		return c == null ? 0 : c.sendMessage(msg, wParam, lParam);
	}

	public static int SendMessage(int hWnd, int msg, int wParam, String lParam) {
		Control c = Control.fromHandle(hWnd);
		return c == null ? 0 : c.sendMessage(msg, wParam, lParam);
	}
}
