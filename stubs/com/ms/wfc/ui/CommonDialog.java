/*
 * Replacement of WFC's CommonDialog (stubs/): a system dialog that returns 1 (OK) or 2 (Cancel).
 */
package com.ms.wfc.ui;

public abstract class CommonDialog {
	public abstract int showDialog();
}
