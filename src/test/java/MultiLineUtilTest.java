/*
 * MultiLineUtil's rules: registry getters falling back to their defaults, round, getAbsoluteAngle.
 */
import java.util.prefs.Preferences;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class MultiLineUtilTest {
	/**
	 * KEY is written by the tests. NONE is never written, so every read from it falls back to its
	 * default.
	 */
	private static final String KEY = MultiLineUtil.BCAD_KEY + "\\Test", NONE = MultiLineUtil.BCAD_KEY + "\\None";

	@After
	public void tearDown() throws Exception {
		// Removing this preferences node clears every value the tests wrote.
		Preferences.userRoot().node("Software/ProPro Group").removeNode();
		Preferences.userRoot().flush();
	}

	@Test
	public void gettersFallBackToTheirDefaults() {
		assertEquals(1.5, MultiLineUtil.getDouble(NONE, "missing", 1.5), 0);
		assertEquals(4, MultiLineUtil.getInt(NONE, "missing", 4));
		assertEquals("d", MultiLineUtil.getString(NONE, "missing", "d"));
		assertEquals(true, MultiLineUtil.getBoolean(NONE, "missing", true));
		assertArrayEquals(new byte[] {1}, MultiLineUtil.getBytes(NONE, "missing", new byte[] {1}));

		MultiLineUtil.setString(KEY, "word", "abc");
		// A stored string that is not a number falls back to the default, 2.5, instead of failing.
		// getSubBCADKey("Test") names the same key as KEY.
		assertEquals(2.5, MultiLineUtil.getDouble(KEY, "word", 2.5), 0);
		assertEquals(3, MultiLineUtil.getInt(MultiLineUtil.getSubBCADKey("Test"), "word", 3));

		MultiLineUtil.setDouble(KEY, "h", 7.25);
		MultiLineUtil.setInt(KEY, "n", 9);
		MultiLineUtil.setBoolean(KEY, "b", false);
		MultiLineUtil.setBytes(KEY, "bytes", new byte[] {5, 6});
		assertEquals(7.25, MultiLineUtil.getDouble(MultiLineUtil.getSubBCADKey("Test"), "h", 0), 0);
		assertEquals(9, MultiLineUtil.getInt(KEY, "n", 0));
		assertEquals(false, MultiLineUtil.getBoolean(KEY, "b", true));
		assertArrayEquals(new byte[] {5, 6}, MultiLineUtil.getBytes(KEY, "bytes", null));
	}

	@Test
	public void roundsHalfUpToTheGivenDecimals() {
		// Rounding is half up to the given number of decimals: 2.346 gives "2.35", -1.4951 gives
		// "-1.50" and 0.0005 gives "0.001". With 0 decimals, the point is kept, as in "3.".
		assertEquals("2.35", MultiLineUtil.round(2.346, 2));
		assertEquals("-1.50", MultiLineUtil.round(-1.4951, 2));
		assertEquals("3.", MultiLineUtil.round(2.6, 0));
		assertEquals("0.001", MultiLineUtil.round(0.0005, 3));
		// π/4 radians in degrees is 45, written as "45.000", the text the font form shows.
		assertEquals("45.000", MultiLineUtil.round(Math.PI / 4 * 180 / Math.PI, 3));
	}

	@Test
	public void absoluteAngleCoversTheWholeTurn() {
		// Each case holds dx, dy and the expected angle. The angle runs from 0 up to below 2π,
		// covering all four quadrants.
		double[][] cases = {{1, 0, 0}, {1, 1, Math.PI / 4}, {0, 1, Math.PI / 2}, {-1, 0, Math.PI},
			{-1, -1, 5 * Math.PI / 4}, {0, -1, 3 * Math.PI / 2}, {1, -1, 7 * Math.PI / 4}};
		for (double[] c : cases)
			assertEquals(c[2], MultiLineUtil.getAbsoluteAngle(c[0] + 3, c[1] + 2, 3, 2), 1e-12);
	}
}
