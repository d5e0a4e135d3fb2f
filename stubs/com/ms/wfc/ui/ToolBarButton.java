/*
 * Replacement of WFC's ToolBarButton (stubs/): a toggle button of a ToolBar, or a separator for
 * style 3. Its pushed state shows; a click does not change it, the code sets it.
 */
package com.ms.wfc.ui;

import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class ToolBarButton {
	final JToggleButton button = Control.uiGet(() -> new JToggleButton());
	final JToolBar.Separator separator = Control.uiGet(() -> new JToolBar.Separator());
	private int imageIndex = -1, style;
	private boolean pushed;
	private Object itemData;

	JComponent view() {
		return style == 3 ? separator : button;
	}

	public void setStyle(int s) {
		style = s;
	}

	public void setImageIndex(int index) {
		imageIndex = index;
	}

	public int getImageIndex() {
		return imageIndex;
	}

	public void setItemData(Object data) {
		itemData = data;
	}

	public void setToolTipText(String s) {
		Control.ui(() -> button.setToolTipText(s));
	}

	public void setVisible(boolean b) {
		Control.ui(() -> {
			button.setVisible(b);
			separator.setVisible(b);
		});
	}

	public void setEnabled(boolean b) {
		Control.ui(() -> button.setEnabled(b));
	}

	public boolean getEnabled() {
		return Control.uiGet(() -> button.isEnabled());
	}

	public void setPushed(boolean b) {
		pushed = b;
		Control.ui(() -> button.setSelected(b));
	}

	boolean isPushed() {
		return pushed;
	}
}
