/*
 * Replacement of WFC's KeyEvent (stubs/): the code reads none of its fields.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class KeyEvent extends Event {
}
