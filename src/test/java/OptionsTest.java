/*
 * The Options dialog, Tab leaving its spaces box, MLText.ini written on exit and read at the next
 * start, and the registry's text defaults that override it.
 */
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.prefs.Preferences;
import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OptionsTest {
	/**
	 * MLText.ini sits in the directory given by bCAD.getAppletDir().
	 */
	private final Path ini = Paths.get(bCAD.getAppletDir(), "MLText.ini");

	@After
	public void tearDown() throws Exception {
		Ui.stop();
		Files.deleteIfExists(ini);
		Preferences.userRoot().node("Software/ProPro Group").removeNode();
		Preferences.userRoot().flush();
	}

	private JFrame start() {
		// The fixed context 400 keeps this drawing apart from those of the other tests.
		Ui.start(() -> new bMultiLine().bcadmain(400));
		return Ui.frame("Multiline text - Untitled");
	}

	@Test
	public void optionsGoToTheIniFileAndComeBackWithRegistryDefaults() throws Exception {
		Files.deleteIfExists(ini);
		JFrame f = start();
		Ui.menu(f, "Options");
		JFrame options = Ui.frame("Options");
		// The box at (112, 8) holds the spaces count and the box at (96, 40) holds the text line
		// width. The check turns 25 into 20, which is why the file holds SpaceCount=20.
		Ui.type(Ui.at(options, JTextComponent.class, 112, 8), "25");
		Ui.type(Ui.at(options, JTextComponent.class, 96, 40), "30");
		Ui.sync();
		Ui.click(options, "OK");
		Ui.waitFor(() -> !options.isShowing());
		// Exit writes the ini file. Ui.stop waits for the loop to end, so the file is complete
		// before it is read.
		Ui.menu(f, "Exit");
		Ui.waitFor(() -> !f.isShowing());
		Ui.stop();
		String written = new String(Files.readAllBytes(ini), Charset.forName("windows-1252"));
		// The keys are written in a fixed order with CRLF line ends, and FontFileName is written
		// as null when no font file was chosen.
		assertTrue(written, written.startsWith("FontName=DEFAULT\r\nFontFileName=null\r\nFontHeight=10.0\r\n"));
		assertTrue(written, written.endsWith("SpaceCount=20\r\nTextLineWidth=30.0\r\n"));

		// A TextH of 7 under the Draft key overrides the ini file's font height of 10 at the next
		// start. The line width of 30 from the ini file still comes back.
		MultiLineUtil.setDouble(MultiLineUtil.BCAD_KEY + "\\Draft", "TextH", 7);
		JFrame again = start();
		Ui.menu(again, "Options");
		assertEquals("30.000", Ui.at(Ui.frame("Options"), JTextComponent.class, 96, 40).getText());
		Ui.click(Ui.frame("Options"), "Cancel");
		Ui.menu(again, "Font");
		assertEquals("7.000", Ui.at(Ui.frame("Multiline text - Font"), JTextComponent.class, 72, 16).getText());
	}

	@Test
	public void tabLeavesTheSpacesBoxAndRunsItsCheck() throws Exception {
		JFrame f = start();
		Ui.menu(f, "Options");
		JTextComponent spaces = Ui.at(Ui.frame("Options"), JTextComponent.class, 112, 8);
		// Focus and select-all make the typed keys replace the box's text.
		Ui.edt(() -> {
			spaces.requestFocusInWindow();
			spaces.selectAll();
		});
		Ui.waitFor(() -> spaces.isFocusOwner());
		Robot r = new Robot();
		// Robot sends real key presses: 2, 5, Tab and 9. Tab moves the focus out of the box, so
		// the 9 does not land there, and the box's check turns 25 into 20.
		for (int k : new int[] {KeyEvent.VK_2, KeyEvent.VK_5, KeyEvent.VK_TAB, KeyEvent.VK_9}) {
			r.keyPress(k);
			r.keyRelease(k);
		}
		Ui.waitFor(() -> "20".equals(spaces.getText()) && !spaces.isFocusOwner());
	}
}
