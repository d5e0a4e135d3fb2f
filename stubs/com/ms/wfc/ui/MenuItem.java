/*
 * Replacement of WFC's MenuItem (stubs/). Built into Swing when its form gets the menu: an item
 * with items of its own becomes a JMenu, whose opening raises popup; the text "-" a separator;
 * any other a check box item whose click raises click on the loop's thread. Its check mark is
 * the one the code sets.
 */
package com.ms.wfc.ui;

import com.ms.wfc.app.Application;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class MenuItem {
	private MenuItem[] items = {};
	private String text = "";
	private boolean enabled = true, checked, visible = true;
	private final List<EventHandler> click = new ArrayList<EventHandler>(), popup = new ArrayList<EventHandler>();
	private JComponent view;

	JComponent build(boolean top) {
		if (text.equals("-"))
			view = new JSeparator();
		else if (items.length > 0) {
			JMenu menu = new JMenu();
			for (MenuItem m : items)
				menu.add(m.build(false));
			menu.addMenuListener(new MenuListener() {
				public void menuSelected(MenuEvent e) {
					Application.post(() -> fire(popup));
				}

				public void menuDeselected(MenuEvent e) {
				}

				public void menuCanceled(MenuEvent e) {
				}
			});
			view = menu;
		}
		else {
			JMenuItem item = top ? new JMenuItem() : new JCheckBoxMenuItem();
			item.addActionListener(e -> {
				item.setSelected(checked);
				Application.post(() -> fire(click));
			});
			view = item;
		}
		sync();
		return view;
	}

	private void fire(List<EventHandler> handlers) {
		for (EventHandler h : handlers)
			h.invoke(this, Event.EMPTY);
	}

	private void sync() {
		Control.ui(() -> {
			if (view == null)
				return;
			view.setVisible(visible);
			view.setEnabled(enabled);
			if (view instanceof JMenuItem) {
				((JMenuItem)view).setText(text.replace("&", ""));
				((JMenuItem)view).setSelected(checked);
			}
		});
	}

	public void setMenuItems(MenuItem[] items) {
		this.items = items;
	}

	public void setText(String s) {
		text = s == null ? "" : s;
		sync();
	}

	public String getText() {
		return text;
	}

	public void setMergeOrder(int order) {
	}

	public void setEnabled(boolean b) {
		enabled = b;
		sync();
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setChecked(boolean b) {
		checked = b;
		sync();
	}

	public boolean getChecked() {
		return checked;
	}

	public void setVisible(boolean b) {
		visible = b;
		sync();
	}

	public void addOnClick(EventHandler h) {
		click.add(h);
	}

	public void addOnPopup(EventHandler h) {
		popup.add(h);
	}
}
