/*
 * The drawing jobs, started as the host starts the plug-in: Insert with a pick and with a
 * cancelled pick, and Get from drawing with Read, Change text, Move and a cancelled save prompt.
 */
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DrawingTest {
	/**
	 * The counter is static, so each test instance takes its own context number (100, 101, ...);
	 * bcadmain and getAllObjects in one test are then asked about a context that no earlier test
	 * used.
	 */
	private static long next = 100;
	private final long ctx = next++;

	@After
	public void tearDown() throws InterruptedException {
		// Ends the loop thread and disposes every window, so the next test finds only its own
		// frames when it looks them up by title.
		Ui.stop();
	}

	private JFrame start() {
		// bcadmain runs on the loop thread that Ui.start creates, and Ui.frame waits up to 20
		// seconds for the editor window to show.
		Ui.start(() -> new bMultiLine().bcadmain(ctx));
		return Ui.frame("Multiline text - Untitled");
	}

	/**
	 * Types text and inserts it, picking (x, y) in the drawing view.
	 */
	private void insert(JFrame f, String text, double x, double y) throws InterruptedException {
		// The text is set on Swing's thread through Ui.edt, as all component changes here are.
		Ui.edt(() -> Ui.text(f).setText(text));
		Ui.menu(f, "Insert to drawing");
		// A left click takes the point. The editor frame shows again once the insert is done, so
		// waiting for isShowing and then sync lets the loop finish the insert before any check.
		Ui.pick(x, y, true);
		Ui.waitFor(f::isShowing);
		Ui.sync();
	}

	/**
	 * Opens Get from drawing and waits until its form has selected the first text, as the user
	 * sees it before pressing a button.
	 */
	private JFrame find(JFrame f) throws InterruptedException {
		Ui.menu(f, "Get from bCAD");
		JFrame find = Ui.frame("Multiline text - Find");
		// The list gets a selection only after the form has filled it from the drawing, so this
		// wait keeps a button from being pressed on an empty list.
		Ui.waitFor(() -> Ui.find(find, JList.class, l -> l.getSelectedIndex() >= 0));
		return find;
	}

	private List<TEXT2> texts(int group) {
		List<TEXT2> texts = new ArrayList<TEXT2>();
		// The group's member ids name the line texts, which are read back in member order as
		// TEXT2.
		for (int id : OBJECT.attach(ctx, group).members)
			texts.add((TEXT2)(Object)WIRE.attach(ctx, id, 32));
		return texts;
	}

	@Test
	public void insertPlacesTheLinesBelowThePickedPoint() throws InterruptedException {
		JFrame f = start();
		insert(f, "ab\ncd", 10, 20);
		// One top-level object is expected: the group that holds both lines.
		int[] ids = bCAD.getAllObjects(ctx, true);
		assertEquals(1, ids.length);
		List<TEXT2> texts = texts(ids[0]);
		assertEquals("ab", texts.get(0).text);
		assertEquals("cd", texts.get(1).text);
		// Worked example: the pick is at y 20 and the line step is 10, so the first baseline is at
		// 10 and the second, one step lower, is at 0. Both lines keep the picked x of 10.
		assertArrayEquals(new double[] {10, 10, 0}, texts.get(0).points, 1e-9);
		assertArrayEquals(new double[] {10, 0, 0}, texts.get(1).points, 1e-9);
	}

	@Test
	public void aCancelledPickLeavesNoObject() throws InterruptedException {
		JFrame f = start();
		Ui.edt(() -> Ui.text(f).setText("ab"));
		Ui.menu(f, "Insert to drawing");
		// A right click cancels the pick. With nothing inserted, getAllObjects gives null, not an
		// empty array.
		Ui.pick(10, 20, false);
		Ui.waitFor(f::isShowing);
		Ui.sync();
		assertNull(bCAD.getAllObjects(ctx, true));
	}

	@Test
	public void getFromDrawingReadsAndChangesTheText() throws InterruptedException {
		JFrame f = start();
		insert(f, "first", 10, 20);
		Ui.menu(f, "Align Center");
		insert(f, "second\nline two", 50, 60);
		Ui.menu(f, "Align Left");
		// New clears the editor and Align Left moves the check, so the text and the Center check
		// seen after Read text can only come from the drawing.
		Ui.menu(f, "New");
		Ui.sync();

		// The form first selects the later text, "second\nline two", so Read text loads that text
		// and its Center alignment.
		Ui.click(find(f), "Read text");
		Ui.waitFor(f::isShowing);
		Ui.sync();
		// CR characters are dropped because the editor may hold the lines with CRLF breaks.
		assertEquals("second\nline two", Ui.text(f).getText().replace("\r", ""));
		assertEquals(true, Ui.find(f, JToggleButton.class, b -> b.isSelected() && "Align Center".equals(b.getToolTipText())) != null);

		// Change text binds the editor to the selected text, so the Insert to drawing that follows
		// needs no pick and replaces that text in place.
		Ui.click(find(f), "Change text");
		Ui.waitFor(f::isShowing);
		Ui.sync();
		Ui.edt(() -> Ui.text(f).setText("third"));
		Ui.menu(f, "Insert to drawing");
		Ui.sync();
		// The changed text stands where the old one stood, beside the first one and the outline.
		int[] ids = bCAD.getAllObjects(ctx, true);
		assertEquals(3, ids.length);
		List<TEXT2> texts = texts(ids[1]);
		assertEquals(1, texts.size());
		assertEquals("third", texts.get(0).text);
		// The single line keeps the old pick's x of 50 and its first baseline, 60 - 10 = 50.
		assertArrayEquals(new double[] {50, 50, 0}, texts.get(0).points, 1e-9);
		assertEquals("first", texts(ids[0]).get(0).text);
	}

	private void height(JFrame f, String h) throws InterruptedException {
		Ui.menu(f, "Font");
		JFrame font = Ui.frame("Multiline text - Font");
		// The box at (72, 16) is the height field. Ui.type also fires focusLost, so the form
		// checks and keeps the value.
		Ui.type(Ui.at(font, JTextComponent.class, 72, 16), h);
		Ui.sync();
		Ui.click(font, "OK");
		Ui.waitFor(f::isShowing);
	}

	private void read(JFrame f, int entry) throws InterruptedException {
		JFrame find = find(f);
		// The row index picks the entry. Row 1 is the older text and row 0 the newer one, which is
		// why read(f, 1) gives "AAA".
		Ui.edt(() -> Ui.find(find, JList.class, l -> true).setSelectedIndex(entry));
		Ui.click(find, "Read text");
	}

	@Test
	public void aCancelledSavePromptKeepsTheFont() throws InterruptedException {
		JFrame f = start();
		// The heights 6 and 12 differ so that the last insert shows which font the editor kept.
		height(f, "6");
		insert(f, "AAA", 10, 20);
		height(f, "12");
		insert(f, "BBB", 50, 60);
		read(f, 1);
		Ui.waitFor(f::isShowing);
		Ui.sync();
		assertEquals("AAA", Ui.text(f).getText());
		// Editing the loaded text is what makes the next Read text ask whether to save first.
		Ui.edt(() -> Ui.text(f).setText("AAAX"));
		read(f, 0);
		// Cancel at the save prompt stops the read. The editor keeps "AAAX", and the font stays at
		// height 6, loaded from "AAA", not the 12 set last.
		Ui.answer("Cancel");
		Ui.waitFor(f::isShowing);
		Ui.sync();
		assertEquals("AAAX", Ui.text(f).getText());
		insert(f, "AAAX", 90, 20);
		int[] ids = bCAD.getAllObjects(ctx, true);
		// The last id is the group inserted last.
		assertEquals(6, texts(ids[ids.length - 1]).get(0).height, 1e-9);
	}

	@Test
	public void textInsertedAfterAnEmptySearchIsFound() throws InterruptedException {
		JFrame f = start();
		// The search runs on a drawing that is still empty, yet the find made after the insert
		// must list "late".
		Ui.menu(f, "Get from bCAD");
		Ui.sync();
		insert(f, "late", 10, 20);
		Ui.click(find(f), "Read text");
		Ui.waitFor(f::isShowing);
		Ui.sync();
		assertEquals("late", Ui.text(f).getText());
	}

	@Test
	public void moveScrollsUntilARightClick() throws InterruptedException {
		JFrame f = start();
		insert(f, "ab", 10, 20);
		JFrame find = find(f);
		// The Move toggle is the only toggle button in the find form.
		JToggleButton move = Ui.find(find, JToggleButton.class, b -> true);
		Ui.edt(() -> move.doClick(0));
		// While the move waits for a point, the drawing view's status shows string 6 of the table.
		assertEquals(bCAD.stringTable.getString(6),
			Ui.find(Ui.drawing(), JLabel.class, l -> !l.getText().isBlank()).getText());
		// The find form hides during the move and shows again after the right click ends it.
		Ui.waitFor(() -> !find.isShowing());
		Ui.pick(0, 0, false);
		Ui.waitFor(find::isShowing);
		Ui.click(find, "Cancel");
		Ui.waitFor(f::isShowing);
	}
}
