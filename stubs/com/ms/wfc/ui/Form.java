/*
 * Replacement of WFC's Form on a Swing JFrame (stubs/, not Microsoft's code). close() raises
 * closing (a handler may cancel) and closed, then disposes a modeless form or hides a modal one;
 * showDialog() shows the form and runs a nested loop of Application until a dialog result is set
 * or the form closes, and returns that result (2 when closed without one). Hiding a modal form
 * does not end its loop, so it may hide while the user works in the drawing and show again.
 */
package com.ms.wfc.ui;

import com.ms.wfc.app.Application;
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class Form extends Control {
	private static final List<Form> forms = new ArrayList<Form>();

	final JFrame frame;
	private Form owner;
	private boolean shown, centered, modal, dialogDone, controlBox = true;
	private volatile boolean disposed;
	private int dialogResult;

	public Form() {
		super(new JPanel(DOCK), new JPanel());
		frame = uiGet(() -> new JFrame());
		synchronized (forms) {
			forms.add(this);
		}
		ui(() -> {
			frame.setContentPane(comp);
			frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			frame.addWindowListener(new WindowAdapter() {
				public void windowActivated(WindowEvent e) {
					Application.post(() -> {
						if (!disposed && frame.isVisible())
							onActivate(Event.EMPTY);
					});
				}

				public void windowClosing(WindowEvent e) {
					if (controlBox)
						Application.post(() -> close());
				}
			});
		});
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			java.awt.event.KeyEvent k = (java.awt.event.KeyEvent)e;
			if (SwingUtilities.getWindowAncestor(k.getComponent()) == frame)
				if (k.getID() == java.awt.event.KeyEvent.KEY_PRESSED)
					post("keyDown", new KeyEvent());
				else if (k.getID() == java.awt.event.KeyEvent.KEY_RELEASED)
					post("keyUp", new KeyEvent());
		}, AWTEvent.KEY_EVENT_MASK);
	}

	/**
	 * Disposes every form, as the application ends.
	 */
	public static void disposeAll() {
		List<Form> all;
		synchronized (forms) {
			all = new ArrayList<Form>(forms);
		}
		for (Form f : all)
			f.disposeWindow();
	}

	/**
	 * The form whose window holds the component, or null.
	 */
	static Form of(java.awt.Component c) {
		Window w = c instanceof Window ? (Window)c : SwingUtilities.getWindowAncestor(c);
		synchronized (forms) {
			for (Form f : forms)
				if (f.frame == w)
					return f;
		}
		return null;
	}

	public void setText(String s) {
		super.setText(s);
		ui(() -> frame.setTitle(text));
	}

	public void setClientSize(Point p) {
		ui(() -> {
			comp.setPreferredSize(new Dimension(p.x, p.y));
			frame.pack();
		});
	}

	public void setIcon(Icon icon) {
		ui(() -> frame.setIconImage(icon.image));
	}

	/**
	 * Border styles other than 2 (sizable) give a window of fixed size.
	 */
	public void setBorderStyle(int style) {
		ui(() -> frame.setResizable(style == 2));
	}

	public void setStartPosition(int p) {
		centered = p == 1;
	}

	public void setControlBox(boolean b) {
		controlBox = b;
	}

	public void setAutoScaleBaseSize(Point p) {
	}

	public void setMaximizeBox(boolean b) {
	}

	public void setMinimizeBox(boolean b) {
	}

	public void setShowInTaskbar(boolean b) {
	}

	public void setKeyPreview(boolean b) {
	}

	public void setOwner(Form f) {
		owner = f;
	}

	public void setMenu(MainMenu menu) {
		ui(() -> {
			frame.setJMenuBar(menu.build());
			frame.pack();
		});
	}

	public void setAcceptButton(Button b) {
		ui(() -> frame.getRootPane().setDefaultButton((javax.swing.JButton)b.inner));
	}

	public void setCancelButton(Button b) {
		ui(() -> {
			frame.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ESCAPE"), "cancel");
			frame.getRootPane().getActionMap().put("cancel", new AbstractAction() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					((javax.swing.JButton)b.inner).doClick();
				}
			});
		});
	}

	public void setActiveControl(Control c) {
		c.focus();
	}

	public void addOnActivate(EventHandler h) {
		add("activate", h);
	}

	public void addOnClosed(EventHandler h) {
		add("closed", h);
	}

	public void addOnKeyDown(KeyEventHandler h) {
		add("keyDown", h);
	}

	public void addOnKeyUp(KeyEventHandler h) {
		add("keyUp", h);
	}

	protected void onActivate(Event e) {
		fire("activate", e);
	}

	protected void onClosing(CancelEvent e) {
		fire("closing", e);
	}

	protected void onClosed(Event e) {
		fire("closed", e);
	}

	public void show() {
		ui(() -> {
			if (!shown) {
				shown = true;
				frame.pack();
				if (centered)
					frame.setLocationRelativeTo(null);
			}
			frame.setVisible(true);
			frame.toFront();
		});
	}

	public void hide() {
		ui(() -> frame.setVisible(false));
	}

	public boolean isVisible() {
		return uiGet(() -> frame.isVisible());
	}

	public void update() {
		ui(() -> frame.getRootPane().paintImmediately(frame.getRootPane().getBounds()));
	}

	public void close() {
		CancelEvent ce = new CancelEvent();
		onClosing(ce);
		if (ce.cancel)
			return;
		if (modal) {
			hide();
			if (dialogResult == 0)
				dialogResult = 2;
			onClosed(Event.EMPTY);
			dialogDone = true;
			return;
		}
		onClosed(Event.EMPTY);
		dispose();
	}

	public int showDialog() {
		boolean ownerEnabled = owner != null && uiGet(() -> owner.frame.isEnabled());
		if (ownerEnabled)
			ui(() -> owner.frame.setEnabled(false));
		modal = true;
		dialogDone = false;
		dialogResult = 0;
		show();
		try {
			Application.doEvents(() -> dialogDone || disposed);
		}
		finally {
			modal = false;
			if (ownerEnabled)
				ui(() -> owner.frame.setEnabled(true));
		}
		return dialogResult == 0 ? 2 : dialogResult;
	}

	/**
	 * Sets the result that showDialog returns; on a modal form it closes the form.
	 */
	public void setDialogResult(int result) {
		dialogResult = result;
		if (modal)
			close();
	}

	public int getDialogResult() {
		return dialogResult;
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void dispose() {
		disposeWindow();
	}

	private void disposeWindow() {
		disposed = true;
		synchronized (forms) {
			forms.remove(this);
		}
		ui(() -> frame.dispose());
	}
}
