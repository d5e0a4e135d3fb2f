/*
 * The language tables: each fills every text the forms ask for, read in the sources' encoding,
 * and a form shows the texts of the table the host loaded.
 */
import java.util.function.IntPredicate;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LanguageTest {
	@After
	public void tearDown() throws InterruptedException {
		Ui.stop();
		// Reloads the English table into the shared bCAD.stringTable, so later tests compare
		// against the English texts.
		bMultiLine0409.init(bCAD.stringTable);
	}

	private static boolean any(StringTable t, IntPredicate letter) {
		// Only the first 70 entries are searched, the same range that the first test checks.
		for (int i = 0; i < 70; i++)
			if (t.getString(i).chars().anyMatch(letter))
				return true;
		return false;
	}

	@Test
	public void everyTableHoldsEveryTextInItsLetters() {
		StringTable en = new StringTable(), ru = new StringTable(), lv = new StringTable();
		bMultiLine0409.init(en);
		bMultiLine0419.init(ru);
		bMultiLine0426.init(lv);
		for (int i = 0; i < 70; i++)
			for (StringTable t : new StringTable[] {en, ru, lv})
				assertTrue("text " + i, t.getString(i) != null && t.getString(i).length() > 0);
		// Entry 0 holds each table's own language code.
		assertEquals("0419", ru.getString(0));
		assertEquals("0426", lv.getString(0));
		assertTrue(any(ru, c -> Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CYRILLIC));
		// Each of these checks looks for letters of the table's own script or language, which
		// shows that the table was read in the right encoding. The English table may use no
		// character above 127 except the degree sign.
		assertTrue(any(lv, c -> "āčēģīķļņšūž".indexOf(Character.toLowerCase(c)) >= 0));
		assertTrue(!any(en, c -> c > 127 && c != '\u00b0'));
	}

	@Test
	public void formsShowTheLoadedLanguage() {
		// The Russian table is loaded into the shared table before the form opens. The form must
		// then be titled with string 56 and offer a button named with string 17.
		bMultiLine0419.init(bCAD.stringTable);
		Ui.start(() -> OptionForm.main(new String[0]));
		Ui.frame(bCAD.stringTable.getString(56));
		Ui.click(Ui.frame(bCAD.stringTable.getString(56)), bCAD.stringTable.getString(17));
	}
}
