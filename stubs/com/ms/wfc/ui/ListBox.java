/*
 * Replacement of WFC's ListBox on a JList (stubs/). A selection by the user raises
 * selectedIndexChanged on the loop's thread; setSelectedIndex raises it at once, and adding or
 * removing items raises nothing.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class ListBox extends Control {
	private final DefaultListModel<Object> items = new DefaultListModel<Object>();
	private final JList<Object> list;
	private boolean muted;

	public ListBox() {
		this(new JList<Object>());
	}

	private ListBox(JList<Object> l) {
		super(new JScrollPane(l), l);
		list = l;
		l.setModel(items);
		l.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		l.addListSelectionListener(e -> {
			if (!muted && !e.getValueIsAdjusting())
				post("selectedIndexChanged", Event.EMPTY);
		});
	}

	public void addOnSelectedIndexChanged(EventHandler h) {
		add("selectedIndexChanged", h);
	}

	public void addItem(Object item) {
		ui(() -> {
			muted = true;
			items.addElement(item);
			muted = false;
		});
	}

	public void removeAll() {
		ui(() -> {
			muted = true;
			items.clear();
			muted = false;
		});
	}

	public int getSelectedIndex() {
		return uiGet(() -> list.getSelectedIndex());
	}

	public void setSelectedIndex(int index) {
		ui(() -> {
			muted = true;
			list.setSelectedIndex(index);
			muted = false;
		});
		fire("selectedIndexChanged", Event.EMPTY);
	}

	public void setUseTabStops(boolean b) {
	}
}
