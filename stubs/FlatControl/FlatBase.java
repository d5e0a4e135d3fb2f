/*
 * Stand-in for the FlatControl library's FlatBase (stubs/, written here on Swing): a flat control
 * with an image. Text and image are centred whatever alignment is asked for.
 */
package FlatControl;

import com.ms.wfc.ui.Control;

import javax.swing.JComponent;

public class FlatBase extends Control {
	protected FlatBase(JComponent c) {
		super(c, c);
	}

	public void setTextAlign(int align) {
	}

	public void setImageAlign(int align) {
	}
}
