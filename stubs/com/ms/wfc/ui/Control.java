/*
 * Replacement of WFC's Control on Swing (stubs/, not Microsoft's code). A control wraps one Swing
 * component; setters and getters run on Swing's event thread and wait for it. The events that the
 * user's actions raise are posted to Application's loop, so handlers run on the loop's thread;
 * events that a setter raises (text changed, selection changed) fire at once on the caller's
 * thread, as WFC's do. A control starts with WFC's default font; tab order and anchors are left
 * to Swing.
 */
package com.ms.wfc.ui;

import com.ms.wfc.app.Application;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.LayoutManager;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import javax.swing.JComponent;

public class Control {
	private static final Map<Integer, Control> handles = new HashMap<Integer, Control>();
	private static int lastHandle = 0x1000;
	/** WFC's default control font, 8-point MS Sans Serif, that a control has until it is given one. */
	static final Font DEFAULT_FONT = new Font("MS Sans Serif", 8.0f, 0, 400, false, false, false, 1, 0);

	/** The component placed in the parent, and the one that takes focus and input. */
	final JComponent comp, inner;
	private final Map<String, List<EventHandler>> handlers = new HashMap<String, List<EventHandler>>();
	private int handle;
	int dock;
	String text = "";

	protected Control(JComponent comp, JComponent inner) {
		this.comp = comp;
		this.inner = inner;
		comp.putClientProperty(Control.class, this);
		setFont(DEFAULT_FONT);
		inner.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				post("enter", Event.EMPTY);
			}

			public void focusLost(FocusEvent e) {
				if (!e.isTemporary())
					post("leave", Event.EMPTY);
			}
		});
	}

	/**
	 * Runs r on Swing's event thread and waits for it.
	 */
	public static void ui(Runnable r) {
		uiGet(() -> { r.run(); return null; });
	}

	public static <T> T uiGet(Supplier<T> s) {
		if (EventQueue.isDispatchThread())
			return s.get();
		Object[] result = new Object[1];
		try {
			EventQueue.invokeAndWait(() -> result[0] = s.get());
		}
		catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException)e.getCause();
			throw new IllegalStateException(e.getCause());
		}
		catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return (T)result[0];
	}

	protected void add(String event, EventHandler h) {
		handlers.computeIfAbsent(event, k -> new ArrayList<EventHandler>()).add(h);
	}

	/**
	 * Calls the handlers of event on this thread.
	 */
	protected void fire(String event, Event e) {
		for (EventHandler h : handlers.getOrDefault(event, new ArrayList<EventHandler>()))
			h.invoke(this, e);
	}

	/**
	 * Queues the handlers of event for the loop's thread.
	 */
	protected void post(String event, Event e) {
		if (handlers.containsKey(event))
			Application.post(() -> fire(event, e));
	}

	public static Control fromHandle(int handle) {
		synchronized (handles) {
			return handles.get(handle);
		}
	}

	public int getHandle() {
		synchronized (handles) {
			if (handle == 0)
				handles.put(handle = ++lastHandle, this);
			return handle;
		}
	}

	/**
	 * The window messages that the code sends to a control; none is handled here.
	 */
	public int sendMessage(int msg, int wParam, Object lParam) {
		return 0;
	}

	public void addOnClick(EventHandler h) {
		add("click", h);
	}

	public void addOnEnter(EventHandler h) {
		add("enter", h);
	}

	public void addOnLeave(EventHandler h) {
		add("leave", h);
	}

	public void setLocation(Point p) {
		ui(() -> comp.setLocation(p.x, p.y));
	}

	public void setSize(Point p) {
		ui(() -> {
			comp.setSize(p.x, p.y);
			comp.setPreferredSize(new java.awt.Dimension(p.x, p.y));
		});
	}

	public void setText(String s) {
		text = s == null ? "" : s;
	}

	public String getText() {
		return text;
	}

	public void setFont(Font f) {
		ui(() -> inner.setFont(f.font));
	}

	public void setBackColor(Color c) {
		ui(() -> comp.setBackground(c.color));
	}

	public void setEnabled(boolean b) {
		ui(() -> inner.setEnabled(b));
	}

	public boolean getEnabled() {
		return uiGet(() -> inner.isEnabled());
	}

	public void setVisible(boolean b) {
		ui(() -> comp.setVisible(b));
	}

	public void focus() {
		ui(() -> inner.requestFocusInWindow());
	}

	public void setDock(int d) {
		dock = d;
	}

	public void setAutoSize(boolean b) {
	}

	public void setAnchor(int a) {
	}

	public void setTabIndex(int i) {
	}

	public void setTabStop(boolean b) {
	}

	public void setNewControls(Control[] controls) {
		ui(() -> {
			for (Control c : controls)
				comp.add(c.comp);
			comp.revalidate();
		});
	}

	/**
	 * Lays out a container's children as WFC docks them: top-docked (1) ones across the top in
	 * turn, a filling one (5) over the rest; the others keep the bounds they were given.
	 */
	static final LayoutManager DOCK = new LayoutManager() {
		public void layoutContainer(java.awt.Container p) {
			java.awt.Insets in = p.getInsets();
			int top = in.top, width = p.getWidth() - in.left - in.right;
			for (Component c : p.getComponents())
				if (dockOf(c) == 1) {
					c.setBounds(in.left, top, width, c.getPreferredSize().height);
					top += c.getHeight();
				}
			for (Component c : p.getComponents())
				if (dockOf(c) == 5)
					c.setBounds(in.left, top, width, p.getHeight() - in.bottom - top);
		}

		private int dockOf(Component c) {
			Object o = c instanceof JComponent ? ((JComponent)c).getClientProperty(Control.class) : null;
			return o == null ? 0 : ((Control)o).dock;
		}

		public java.awt.Dimension preferredLayoutSize(java.awt.Container p) {
			return p.getSize();
		}

		public java.awt.Dimension minimumLayoutSize(java.awt.Container p) {
			return new java.awt.Dimension();
		}

		public void addLayoutComponent(String name, Component c) {
		}

		public void removeLayoutComponent(Component c) {
		}
	};
}
