/*
 * MultiLineText's rules: line splitting and tabs, wrapping at the text width, alignment offsets,
 * and the data block that FindTextForm reads back. Texts of the stand-in are fixed-pitch, a char
 * as wide as the font width.
 */
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class MultiLineTextTest {
	private static long next = 500;
	/**
	 * As in DrawingTest, each instance takes a context no earlier test used, counting up from 500.
	 */
	private final long ctx = next++;
	/**
	 * FontParam defaults give a line step of 10 and a character width of 10, which the worked
	 * numbers below use.
	 */
	private final FontParam fp = new FontParam();

	@After
	public void tearDown() throws InterruptedException {
		Ui.stop();
	}

	private List<TEXT2> create(String text, double width, int align, int tab) {
		// Every text is inserted with its origin at (0, 100, 0).
		int group = MultiLineText.createMultiLineText(ctx, new double[] {0, 100, 0}, text, fp, width, align, tab);
		List<TEXT2> texts = new ArrayList<TEXT2>();
		for (int id : OBJECT.attach(ctx, group).members)
			texts.add((TEXT2)(Object)WIRE.attach(ctx, id, 32));
		return texts;
	}

	private static String[] strings(List<TEXT2> texts) {
		return texts.stream().map(t -> t.text).toArray(String[]::new);
	}

	private static double[] xs(List<TEXT2> texts) {
		return texts.stream().mapToDouble(t -> t.points[0]).toArray();
	}

	@Test
	public void splitsLinesKeepingEmptyOnesAndReplacesTabs() {
		// Worked example: with a tab of 2, "a\tb" becomes "a  b". CRLF splits the lines and the
		// empty line is kept, but the trailing newline adds no line. The baselines step down by 10
		// from y 100.
		List<TEXT2> texts = create("a\tb\r\n\r\ncd\n", 0, MultiLineText.LEFTALIGN, 2);
		assertArrayEquals(new String[] {"a  b", "", "cd"}, strings(texts));
		assertArrayEquals(new double[] {90, 80, 70}, texts.stream().mapToDouble(t -> t.points[1]).toArray(), 1e-9);
		assertEquals("x   y", MultiLineText.changeTABbySPACE("x\ty", 3));
		// A tab count of 0 removes the tab.
		assertEquals("xy", MultiLineText.changeTABbySPACE("x\ty", 0));
		// Empty text gives -1 and adds nothing, so the drawing still holds only the one group made
		// above.
		assertEquals(-1, MultiLineText.createMultiLineText(ctx, new double[3], "", fp, 0, 1, 3));
		assertEquals(1, bCAD.getAllObjects(ctx, true).length);
	}

	@Test
	public void wrapsWordsAtTheWidthKeepingTheIndentation() {
		// Worked example: "  aa bb" is 7 characters, or 70 wide, which is over 50, so the break
		// comes after "  aa". "bb cc" is 50 wide and fits.
		assertArrayEquals(new String[] {"  aa", "bb cc"}, strings(create("  aa bb cc", 50, MultiLineText.LEFTALIGN, 3)));
		// A word wider than the width stands alone, with no blank line before it.
		assertArrayEquals(new String[] {"abcdefg"}, strings(create("abcdefg", 30, MultiLineText.LEFTALIGN, 3)));
	}

	@Test
	public void alignsLinesInTheBlock() {
		// The widest line, "bbb", is 30 wide and "a" is 10. Right alignment moves "a" by 20 and
		// centring moves it by 10. With a width of 50, the block is 50 wide, so a right-aligned
		// "a" starts at 40.
		assertArrayEquals(new double[] {20, 0}, xs(create("a\nbbb", 0, MultiLineText.RIGHTALIGN, 3)), 1e-9);
		assertArrayEquals(new double[] {10, 0}, xs(create("a\nbbb", 0, MultiLineText.CENTERALIGN, 3)), 1e-9);
		assertArrayEquals(new double[] {40}, xs(create("a", 50, MultiLineText.RIGHTALIGN, 3)), 1e-9);
		assertArrayEquals(new double[] {0}, xs(create("a", 50, MultiLineText.LEFTALIGN, 3)), 1e-9);
	}

	@Test
	public void findTextFormReadsTheDataBlockBack() {
		// None of these values is a default, so each value read back proves that it was stored.
		fp.fontName = "gost";
		fp.fontHeight = 5;
		fp.fontWidth = 4;
		fp.fontLineWidth = 0.75;
		fp.fontRotate = 0.2;
		fp.fontItalic = 0.1;
		create("x\ny", 80, MultiLineText.CENTERALIGN, 3);
		// The form lists the context's texts. Selecting row 0 makes the getters read that group's
		// data block.
		FindTextForm find = new FindTextForm(ctx, null);
		find.listBoxText.setSelectedIndex(0);
		assertEquals("x\ny", find.getMultiLineText());
		assertEquals(MultiLineText.CENTERALIGN, find.getTextAlign());
		assertEquals(80, find.getTextWidth(), 0);
		FontParam read = find.getFontParameters();
		// fontPath comes back equal to the name, "gost".
		assertArrayEquals(new Object[] {"gost", "gost", 5.0, 4.0, 0.75, 0.2, 0.1}, new Object[] {read.fontName, read.fontPath,
			read.fontHeight, read.fontWidth, read.fontLineWidth, read.fontRotate, read.fontItalic});
	}
}
