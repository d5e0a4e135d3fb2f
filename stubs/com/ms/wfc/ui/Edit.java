/*
 * Replacement of WFC's Edit on a JTextPane in a scroll pane (stubs/). Typing raises textChanged on
 * the loop's thread; a change made by a call (setText, cut, paste, the messages of sendMessage)
 * raises it at once on the caller's thread, as WFC's does. Edits are kept for undo; setText starts
 * a new undo history. A single-line edit hands Enter on to its form, and Tab and Shift+Tab move
 * to the next and the previous control.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

import java.awt.KeyboardFocusManager;
import java.awt.event.MouseMotionAdapter;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.undo.UndoManager;

public class Edit extends Control {
	private final JTextPane pane;
	private final UndoManager undo = new UndoManager();
	private boolean multiline, wordWrap = true, muted, changed;
	private int align;

	public Edit() {
		this(new JTextPane() {
			public boolean getScrollableTracksViewportWidth() {
				Edit e = (Edit)getClientProperty(Edit.class);
				return e != null && e.multiline && e.wordWrap
					|| getParent() != null && getUI().getPreferredSize(this).width <= getParent().getWidth();
			}
		});
	}

	private Edit(JTextPane p) {
		super(new JScrollPane(p, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), p);
		pane = p;
		p.putClientProperty(Edit.class, this);
		setMultiline(false);
		p.getDocument().addUndoableEditListener(e -> {
			if (!(e.getEdit() instanceof AbstractDocument.DefaultDocumentEvent)
				|| ((AbstractDocument.DefaultDocumentEvent)e.getEdit()).getType() != DocumentEvent.EventType.CHANGE)
				undo.addEdit(e.getEdit());
		});
		p.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				changed();
			}

			public void removeUpdate(DocumentEvent e) {
				changed();
			}

			public void changedUpdate(DocumentEvent e) {
			}
		});
		p.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(java.awt.event.MouseEvent e) {
				post("mouseMove", new MouseEvent());
			}

			public void mouseDragged(java.awt.event.MouseEvent e) {
				post("mouseMove", new MouseEvent());
			}
		});
	}

	private void changed() {
		if (muted)
			changed = true;
		else
			post("textChanged", Event.EMPTY);
	}

	/**
	 * Makes a change on Swing's thread, then raises textChanged here if the text changed.
	 */
	private void change(Runnable r) {
		ui(() -> {
			muted = true;
			changed = false;
			try {
				r.run();
				applyAlign();
			}
			finally {
				muted = false;
			}
		});
		if (changed)
			fire("textChanged", Event.EMPTY);
	}

	private void applyAlign() {
		SimpleAttributeSet a = new SimpleAttributeSet();
		StyleConstants.setAlignment(a, align == 1 ? StyleConstants.ALIGN_RIGHT : align == 2 ? StyleConstants.ALIGN_CENTER : StyleConstants.ALIGN_LEFT);
		pane.getStyledDocument().setParagraphAttributes(0, pane.getDocument().getLength() + 1, a, false);
	}

	public void addOnTextChanged(EventHandler h) {
		add("textChanged", h);
	}

	public void addOnMouseMove(MouseEventHandler h) {
		add("mouseMove", h);
	}

	public void setText(String s) {
		change(() -> pane.setText(s));
		ui(() -> undo.discardAllEdits());
	}

	public String getText() {
		return uiGet(() -> pane.getText());
	}

	/**
	 * 0 left, 1 right, 2 center.
	 */
	public void setTextAlign(int value) {
		align = value;
		ui(() -> applyAlign());
	}

	public int getTextAlign() {
		return align;
	}

	public void setMultiline(boolean b) {
		multiline = b;
		ui(() -> {
			if (b) {
				pane.getInputMap().remove(KeyStroke.getKeyStroke("ENTER"));
				pane.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
			}
			else {
				pane.getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "none");
				pane.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
				pane.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
			}
		});
	}

	/**
	 * 0 none, 1 horizontal, 2 vertical, 3 both.
	 */
	public void setScrollBars(int bars) {
		ui(() -> {
			JScrollPane sp = (JScrollPane)comp;
			sp.setHorizontalScrollBarPolicy((bars & 1) != 0 ? JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED : JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			sp.setVerticalScrollBarPolicy((bars & 2) != 0 ? JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED : JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		});
	}

	public void setWordWrap(boolean b) {
		wordWrap = b;
	}

	public void setHideSelection(boolean b) {
	}

	public void selectAll() {
		ui(() -> pane.selectAll());
	}

	public int getSelectionStart() {
		return uiGet(() -> pane.getSelectionStart());
	}

	public int getSelectionEnd() {
		return uiGet(() -> pane.getSelectionEnd());
	}

	public void undo() {
		change(() -> {
			if (undo.canUndo())
				undo.undo();
		});
	}

	public void cut() {
		change(() -> pane.cut());
	}

	public void copy() {
		ui(() -> pane.copy());
	}

	public void paste() {
		change(() -> pane.paste());
	}

	/**
	 * 198 EM_CANUNDO, 194 EM_REPLACESEL (lParam the new text), 771 WM_CLEAR.
	 */
	public int sendMessage(int msg, int wParam, Object lParam) {
		switch (msg) {
			case 198:
				return uiGet(() -> undo.canUndo()) ? 1 : 0;
			case 194:
				change(() -> pane.replaceSelection((String)lParam));
				return 0;
			case 771:
				change(() -> pane.replaceSelection(""));
				return 0;
		}
		return 0;
	}
}
