/*
 * Replacement of WFC's MainMenu (stubs/): its items become the form's JMenuBar.
 */
package com.ms.wfc.ui;

import javax.swing.JMenuBar;

public class MainMenu {
	private MenuItem[] items = {};

	public void setMenuItems(MenuItem[] items) {
		this.items = items;
	}

	JMenuBar build() {
		JMenuBar bar = new JMenuBar();
		for (MenuItem m : items)
			bar.add(m.build(true));
		return bar;
	}
}
