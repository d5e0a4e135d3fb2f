/*
 * Replacement of WFC's UpDown (stubs/): two arrow buttons that step a value between minimum (0)
 * and maximum (100 unless set) and show it in the buddy control. An arrow click raises
 * valueChanged on the loop's thread; setValue raises nothing.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.awt.GridLayout;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

public class UpDown extends Control {
	private int value, minimum, maximum = 100;
	private Control buddy;

	public UpDown() {
		this(new JPanel(new GridLayout(2, 1)));
	}

	private UpDown(JPanel p) {
		super(p, p);
		for (int step : new int[] {1, -1}) {
			BasicArrowButton b = new BasicArrowButton(step > 0 ? SwingConstants.NORTH : SwingConstants.SOUTH);
			b.addActionListener(e -> {
				int v = Math.max(minimum, Math.min(maximum, value + step));
				if (v != value) {
					setValue(v);
					post("valueChanged", Event.EMPTY);
				}
			});
			p.add(b);
		}
	}

	public void addOnValueChanged(EventHandler h) {
		add("valueChanged", h);
	}

	public void setBuddyControl(Control c) {
		buddy = c;
	}

	public void setMaximum(int max) {
		maximum = max;
	}

	public int getMaximum() {
		return maximum;
	}

	public int getMinimum() {
		return minimum;
	}

	public void setValue(int v) {
		value = v;
		if (buddy != null)
			buddy.setText("" + v);
	}

	public int getValue() {
		return value;
	}
}
