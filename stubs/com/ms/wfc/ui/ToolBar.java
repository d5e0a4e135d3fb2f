/*
 * Replacement of WFC's ToolBar on a JToolBar (stubs/): docked at the top, each button showing its
 * image of the image list; a click raises buttonClick with the button on the loop's thread.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

import java.awt.Dimension;
import javax.swing.JToolBar;

public class ToolBar extends Control {
	private ToolBarButton[] buttons = {};
	private Dimension buttonSize = new Dimension(24, 22);

	public ToolBar() {
		this(new JToolBar());
	}

	private ToolBar(JToolBar t) {
		super(t, t);
		t.setFloatable(false);
		dock = 1;
	}

	public void setButtons(ToolBarButton[] bs) {
		buttons = bs;
		ui(() -> {
			comp.removeAll();
			for (ToolBarButton b : bs) {
				comp.add(b.view());
				b.button.setFocusable(false);
				b.button.setPreferredSize(buttonSize);
				b.button.addActionListener(e -> {
					b.button.setSelected(b.isPushed());
					post("buttonClick", new ToolBarButtonClickEvent(b));
				});
			}
		});
	}

	public void setButtonSize(Point p) {
		buttonSize = new Dimension(p.x, p.y);
		ui(() -> {
			for (ToolBarButton b : buttons)
				b.button.setPreferredSize(buttonSize);
		});
	}

	public void setImageList(ImageList images) {
		ui(() -> {
			for (ToolBarButton b : buttons)
				b.button.setIcon(images.icon(b.getImageIndex()));
		});
	}

	public void addOnButtonClick(ToolBarButtonClickEventHandler h) {
		add("buttonClick", h);
	}

	public void setAppearance(int a) {
	}

	public void setDropDownArrows(boolean b) {
	}

	public void setShowToolTips(boolean b) {
	}
}
