/*
 * The editing jobs of MultiLineMainWind, started through its main: the File menu, the Edit menu,
 * the symbols, alignment and Help.
 */
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import javax.swing.JFrame;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EditorTest {
	/**
	 * The files are written in windows-1252, where the degree sign is one byte: "one\ttwo°" is 3 +
	 * 1 + 3 + 1 = 8 bytes.
	 */
	private static final Charset ANSI = Charset.forName("windows-1252");
	private JFrame f;
	private JTextComponent text;

	@Before
	public void setUp() {
		// main starts the editor alone, with no host context.
		Ui.start(() -> MultiLineMainWind.main(new String[0]));
		f = Ui.frame("Multiline text - Untitled");
		// The editor's text is the first JTextComponent found in the frame.
		text = Ui.text(f);
	}

	@After
	public void tearDown() throws InterruptedException {
		Ui.stop();
	}

	private void type(String s) throws InterruptedException {
		Ui.edt(() -> text.setText(s));
		Ui.sync();
	}

	private String text() {
		// CR characters are stripped because the lines may be stored with CRLF breaks.
		return text.getText().replace("\r", "");
	}

	@Test
	public void fileSaveNewOpenAndSaveAs() throws Exception {
		Path dir = Files.createDirectories(Paths.get("target", "files"));
		Path a = dir.resolve("a.txt"), b = dir.resolve("b.txt");
		type("one\ttwo\u00b0");
		Ui.menu(f, "Save");
		// Save on an untitled text first asks for a name in the file chooser.
		Ui.choose(a.toFile());
		Ui.sync();
		assertEquals("one\ttwo\u00b0", new String(Files.readAllBytes(a), ANSI));
		assertEquals(8, Files.size(a));
		assertEquals("Multiline text - a.txt", f.getTitle());

		// Yes saves the changed text under its name, then the new document starts.
		type("changed");
		Ui.menu(f, "New");
		Ui.answer("Yes");
		Ui.sync();
		assertEquals("changed", new String(Files.readAllBytes(a), ANSI));
		// Yes writes the file and then clears the editor, so "changed" is on disk while the editor
		// is empty and untitled.
		assertEquals("", text());
		assertEquals("Multiline text - Untitled", f.getTitle());

		Ui.menu(f, "Open");
		Ui.choose(a.toFile());
		Ui.sync();
		assertEquals("changed", text());
		assertEquals("Multiline text - a.txt", f.getTitle());

		Ui.menu(f, "Save As ...");
		Ui.choose(b.toFile());
		Ui.sync();
		assertEquals("changed", new String(Files.readAllBytes(b), ANSI));
		assertEquals("Multiline text - b.txt", f.getTitle());

		// A file that can't be read leaves the text bound to its own file.
		Path missing = dir.resolve("missing.txt");
		// Deleting the file first makes sure this Open fails.
		Files.deleteIfExists(missing);
		Ui.menu(f, "Open");
		Ui.choose(missing.toFile());
		Ui.sync();
		type("again");
		Ui.menu(f, "Save");
		Ui.sync();
		// Save writes with no chooser this time, because the text is still bound to b.txt and not
		// to the file that failed to open.
		assertEquals("again", new String(Files.readAllBytes(b), ANSI));
		assertEquals("Multiline text - b.txt", f.getTitle());
	}

	@Test
	public void saveRefusesEmptyTextAndCancelKeepsTheText() throws InterruptedException {
		Ui.menu(f, "Save");
		// Saving empty text shows string 9 of the table in a message box. Ui.answer presses OK and
		// returns that message.
		assertEquals(bCAD.stringTable.getString(9), Ui.answer("OK"));
		type("kept");
		Ui.menu(f, "New");
		// Cancel at the save prompt stops New, so the text is not cleared.
		Ui.answer("Cancel");
		Ui.sync();
		assertEquals("kept", text());
	}

	@Test
	public void editCommands() throws InterruptedException {
		type("abc def");
		Ui.menu(f, "Select All");
		Ui.menu(f, "Copy");
		// Undo brings the deleted selection back in one step. Cut then takes the text again, so
		// the Paste that follows restores it from the clipboard.
		Ui.menu(f, "Delete");
		Ui.sync();
		assertEquals("", text());
		Ui.menu(f, "Undo");
		Ui.sync();
		assertEquals("abc def", text());
		Ui.menu(f, "Select All");
		Ui.menu(f, "Cut");
		Ui.sync();
		assertEquals("", text());
		Ui.menu(f, "Paste");
		Ui.sync();
		assertEquals("abc def", text());
	}

	@Test
	public void symbolsGoInAtTheCaret() throws InterruptedException {
		// Each menu inserts its symbol at the caret: Diameter, Roughness and Plus/Minus as the
		// backslash codes \0, \3 and \2, Degree as °, and Backslash doubled as \\.
		for (String s : new String[] {"Diameter", "Roughness", "Plus/Minus", "Degree", "Backslash"})
			Ui.menu(f, s);
		JToggleButton degree = Ui.find(f, JToggleButton.class, b -> "Degree Sign".equals(b.getToolTipText()));
		Ui.edt(() -> degree.doClick(0));
		Ui.sync();
		assertEquals("\\0\\3\\2\u00b0\\\\\u00b0", text());
		// Undo removes only the last insertion, the degree sign added from the toolbar.
		Ui.menu(f, "Undo");
		Ui.sync();
		assertEquals("\\0\\3\\2\u00b0\\\\", text());
	}

	@Test
	public void alignmentMovesTheCheckAndAlignsTheText() throws InterruptedException {
		Ui.menu(f, "Align Right");
		Ui.sync();
		StyledDocument doc = (StyledDocument)text.getDocument();
		// The alignment is stored in the paragraph attributes of the document, and the toolbar
		// toggles move so that only Align Right is checked.
		assertEquals(StyleConstants.ALIGN_RIGHT, StyleConstants.getAlignment(doc.getParagraphElement(0).getAttributes()));
		assertTrue(Ui.find(f, JToggleButton.class, b -> "Align Right".equals(b.getToolTipText())).isSelected());
		assertTrue(!Ui.find(f, JToggleButton.class, b -> "Align Left".equals(b.getToolTipText())).isSelected());
	}

	@Test
	public void helpNamesAMissingFile() throws InterruptedException {
		Ui.menu(f, "?");
		// Help reports the missing help file in a message that ends with its file name.
		assertTrue(Ui.answer("OK").endsWith("MultiLineText.chm"));
	}
}
