/*
 * Test helper: plays the user. It starts the program's loop on a thread of its own, finds the
 * Swing windows that the forms, message boxes and file choosers show, and presses their menu
 * items and buttons on Swing's thread, as a user would.
 */
import com.ms.wfc.app.Application;
import com.ms.wfc.ui.Form;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

class Ui {
	private static Thread loop;

	/**
	 * Runs r, the program's start, on a new loop thread; stop ends it.
	 */
	static void start(Runnable r) {
		loop = new Thread(r, "WFC loop");
		loop.setDaemon(true);
		loop.start();
	}

	static void stop() throws InterruptedException {
		Application.exit();
		if (loop != null)
			loop.join(10000);
		Form.disposeAll();
		edt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
		loop = null;
	}

	static <T> T waitFor(Supplier<T> s) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			T t = s.get();
			if (t != null && !Boolean.FALSE.equals(t))
				return t;
			try {
				Thread.sleep(30);
			}
			catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out");
		return null;
	}

	/**
	 * Waits until the loop has run every event queued so far.
	 */
	static void sync() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		Application.post(done::countDown);
		assertTrue("the loop is busy", done.await(20, TimeUnit.SECONDS));
	}

	static void edt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static <T extends Component> T find(Container c, Class<T> type, Predicate<T> p) {
		for (Component k : c instanceof JMenu ? ((JMenu)c).getMenuComponents() : c.getComponents()) {
			if (type.isInstance(k) && p.test(type.cast(k)))
				return type.cast(k);
			if (k instanceof Container) {
				T t = find((Container)k, type, p);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	static <T extends Window> T window(Class<T> type, Predicate<T> p) {
		return waitFor(() -> {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing() && p.test(type.cast(w)))
					return type.cast(w);
			return null;
		});
	}

	static JFrame frame(String title) {
		return window(JFrame.class, f -> f.getTitle().startsWith(title));
	}

	/**
	 * The component of the type at (x, y) in its parent, or inside the one there.
	 */
	static <T extends Component> T at(Container c, Class<T> type, int x, int y) {
		Component k = waitFor(() -> find(c, Component.class, p -> p.getX() == x && p.getY() == y
			&& (type.isInstance(p) || p instanceof Container && find((Container)p, type, q -> true) != null)));
		return type.isInstance(k) ? type.cast(k) : find((Container)k, type, q -> true);
	}

	/**
	 * Types s into the field and leaves it, as the user does.
	 */
	static void type(JTextComponent field, String s) {
		edt(() -> {
			field.setText(s);
			for (FocusListener l : field.getFocusListeners())
				l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
		});
	}

	static JTextComponent text(Container c) {
		return find(c, JTextComponent.class, t -> true);
	}

	/**
	 * Opens the menu that holds the item (raising its popup), then clicks the item, and waits
	 * for the loop to take the click.
	 */
	static void menu(JFrame f, String item) throws InterruptedException {
		JMenuBar bar = f.getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++) {
			if (!(bar.getComponent(i) instanceof JMenu)) {
				JMenuItem top = (JMenuItem)bar.getComponent(i);
				if (top.getText().equals(item)) {
					edt(() -> top.doClick(0));
					return;
				}
				continue;
			}
			JMenu m = bar.getMenu(i);
			JMenuItem it = find(m, JMenuItem.class, k -> k.getText().equals(item));
			if (it != null) {
				edt(() -> m.setSelected(true));
				sync();
				edt(() -> {
					m.setSelected(false);
					it.doClick(0);
				});
				return;
			}
		}
		fail("no menu item " + item);
	}

	static void click(Container c, String button) {
		AbstractButton b = waitFor(() -> find(c, AbstractButton.class, k -> button.equals(k.getText()) && k.isShowing()));
		edt(() -> b.doClick(0));
	}

	/**
	 * Presses a button of the message box that shows, and gives its message.
	 */
	static String answer(String button) {
		JDialog d = window(JDialog.class, w -> find(w, JOptionPane.class, p -> true) != null);
		String message = String.valueOf(find(d, JOptionPane.class, p -> true).getMessage());
		click(d, button);
		return message;
	}

	/**
	 * Takes the file in the file chooser that shows, or cancels it for null.
	 */
	static void choose(java.io.File file) {
		JDialog d = window(JDialog.class, w -> find(w, JFileChooser.class, p -> true) != null);
		JFileChooser fc = find(d, JFileChooser.class, p -> true);
		edt(() -> {
			if (file == null)
				fc.cancelSelection();
			else {
				fc.setSelectedFile(file);
				fc.approveSelection();
			}
		});
	}

	/**
	 * The drawing view that shows a status, as it does while it asks for a point.
	 */
	static JFrame drawing() {
		return window(JFrame.class, f -> f.getTitle().equals("Drawing") && find(f, JLabel.class, l -> !l.getText().isBlank()) != null);
	}

	/**
	 * Waits until the drawing view asks for a point, then clicks it at the drawing's point
	 * (x, y), left or right.
	 */
	static void pick(double x, double y, boolean left) {
		JFrame f = drawing();
		DrawingView v = find(f, DrawingView.class, k -> true);
		int px = (int)Math.round(DrawingView.ORIGIN + x * DrawingView.SCALE);
		int py = DrawingView.SIZE - (int)Math.round(DrawingView.ORIGIN + y * DrawingView.SCALE);
		edt(() -> v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
			left ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK, px, py, 1, false,
			left ? MouseEvent.BUTTON1 : MouseEvent.BUTTON3)));
	}
}
