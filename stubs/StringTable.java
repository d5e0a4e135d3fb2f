/*
 * Stand-in for the CAD host's StringTable (stubs/): the applet's texts by number.
 */
import java.util.HashMap;
import java.util.Map;

public class StringTable {
	private final Map<Integer, String> strings = new HashMap<Integer, String>();

	public void putString(int id, String s) {
		strings.put(id, s);
	}

	public String getString(int id) {
		return strings.get(id);
	}
}
