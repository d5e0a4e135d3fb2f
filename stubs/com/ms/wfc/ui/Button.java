/*
 * Replacement of WFC's Button on a JButton (stubs/). A click raises click on the loop's thread;
 * a button with a dialog result then sets it on its form, which closes a modal form.
 */
package com.ms.wfc.ui;

import com.ms.wfc.app.Application;
import com.ms.wfc.core.Event;

import javax.swing.JButton;

public class Button extends Control {
	private int dialogResult;

	public Button() {
		this(new JButton());
	}

	private Button(JButton b) {
		super(b, b);
		b.setMargin(new java.awt.Insets(0, 0, 0, 0));
		b.addActionListener(e -> {
			Form form = Form.of(b);
			Application.post(() -> {
				fire("click", Event.EMPTY);
				if (dialogResult != 0 && form != null)
					form.setDialogResult(dialogResult);
			});
		});
	}

	public void setText(String s) {
		super.setText(s);
		ui(() -> ((JButton)inner).setText(text.replace("&", "")));
	}

	public void setDialogResult(int result) {
		dialogResult = result;
	}
}
