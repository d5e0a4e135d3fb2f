/*
 * The font dialog: its values reaching the inserted text, the angle picks in the drawing view,
 * the font file pick, and its number checks.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class FontTest {
	@After
	public void tearDown() throws InterruptedException {
		Ui.stop();
	}

	private static void press(JFrame form, int x, int y) {
		// The toggle buttons have no text, so they are found by their position in the form.
		JToggleButton b = Ui.at(form, JToggleButton.class, x, y);
		Ui.edt(() -> b.doClick(0));
	}

	@Test
	public void fontValuesAndRotationPickReachTheInsertedText() throws InterruptedException {
		// A fixed context of 300 keeps this drawing apart from the contexts of the other tests.
		long ctx = 300;
		Ui.start(() -> new bMultiLine().bcadmain(ctx));
		JFrame f = Ui.frame("Multiline text - Untitled");
		Ui.menu(f, "Font");
		JFrame font = Ui.frame("Multiline text - Font");
		// The toggle at (152, 16) starts a two-point rotation pick. The points (0, 0) and (10, 10)
		// give a 45 degree line, shown with three decimals in the box at (192, 24).
		press(font, 152, 16);
		Ui.pick(0, 0, true);
		Ui.pick(10, 10, true);
		Ui.waitFor(font::isShowing);
		Ui.sync();
		assertEquals("45.000", Ui.at(font, JTextComponent.class, 192, 24).getText());
		// Sets the height to 25 and leaves the field so that it is checked.
		Ui.type(Ui.at(font, JTextComponent.class, 72, 16), "25");
		Ui.sync();
		Ui.click(font, "OK");
		Ui.waitFor(f::isShowing);
		Ui.edt(() -> Ui.text(f).setText("ab"));
		Ui.menu(f, "Insert to drawing");
		Ui.pick(0, 0, true);
		Ui.waitFor(f::isShowing);
		Ui.sync();
		TEXT2 t = (TEXT2)(Object)WIRE.attach(ctx, OBJECT.attach(ctx, bCAD.getAllObjects(ctx, true)[0]).members[0], 32);
		assertEquals(25, t.height, 1e-9);
		// The angle is stored in radians.
		assertEquals(Math.PI / 4, t.angle, 1e-9);
		double r = 25 / Math.sqrt(2);
		// Worked example: with a 45 degree rotation and a height of 25, the first baseline sits
		// one height below the pick along the turned down direction, at (25/√2, -25/√2).
		assertArrayEquals(new double[] {r, -r, 0}, t.points, 1e-9);

		// After that OK, Cancel still drops the dialog's changes.
		Ui.menu(f, "Font");
		Ui.type(Ui.at(font, JTextComponent.class, 72, 16), "8");
		Ui.sync();
		Ui.click(font, "Cancel");
		Ui.waitFor(f::isShowing);
		Ui.menu(f, "Font");
		Ui.waitFor(font::isShowing);
		// After Cancel, the height opens again as 25.000 from the last OK, not as the 8 typed.
		assertEquals("25.000", Ui.at(font, JTextComponent.class, 72, 16).getText());
	}

	@Test
	public void dialogChecksNumbersAndPicksFonts() throws Exception {
		// FontParamForm's main opens the dialog on its own.
		Ui.start(() -> FontParamForm.main(new String[0]));
		JFrame font = Ui.frame("Multiline text - Font");
		// The box at (72, 16) is the height field and the box at (48, 68) is the line width field.
		JTextComponent height = Ui.at(font, JTextComponent.class, 72, 16), lineWidth = Ui.at(font, JTextComponent.class, 48, 68);
		Ui.type(height, "abc");
		// A height that is not a number is refused with string 5 of the table, and a line width of
		// 200 with string 4.
		assertEquals(bCAD.stringTable.getString(5), Ui.answer("OK"));
		Ui.type(lineWidth, "200");
		assertEquals(bCAD.stringTable.getString(4), Ui.answer("OK"));
		Ui.type(lineWidth, "2.5");
		Ui.type(height, "7.25");
		Ui.sync();
		// Accepted values are shown again with three decimals.
		assertEquals("2.500", lineWidth.getText());
		assertEquals("7.250", height.getText());

		// A right click in the italic pick keeps the old angle.
		press(font, 152, 60);
		Ui.pick(0, 0, false);
		Ui.waitFor(font::isShowing);
		Ui.sync();
		// The italic box at (192, 68) still reads 0.000.
		assertEquals("0.000", Ui.at(font, JTextComponent.class, 192, 68).getText());

		Path file = Files.createDirectories(Paths.get("target", "bcad", "fonts")).resolve("gost.a.plf");
		// An empty file is enough for the pick.
		Files.write(file, new byte[0]);
		// The toggle at (8, 16) opens the font file chooser. The form then shows "gost" for
		// gost.a.plf in a label whose HTML tags are stripped before the comparison.
		press(font, 8, 16);
		Ui.choose(file.toFile());
		assertNotNull(Ui.waitFor(() -> Ui.find(font, JLabel.class, l -> l.getText().replaceAll("<[^>]*>", "").equals("gost"))));
	}
}
