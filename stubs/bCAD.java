/*
 * Stand-in for the CAD host's Java API class bCAD (stubs/, not the host's code). It keeps an
 * in-memory Drawing per context and shows it in a DrawingView. Points given to createText2D and
 * createPLine are in the current coordinate system (getTform); rotate, translate and the stored
 * vertices are in the drawing's. Texts are fixed-pitch: a string is as long as its chars times
 * the char width. The view's coordinates are the drawing's (getScreenTform is the identity).
 * Settings (system properties): bcad.lcid, the language whose applet texts are loaded (0409,
 * 0419 or 0426; 0409 by default), bcad.dir and bcad.applet.dir, the host's and the applet's
 * folders (by default bcad/ and bcad/applets/ under the user's home).
 */
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class bCAD {
	private static final Map<Long, Drawing> drawings = new HashMap<Long, Drawing>();
	private static final Set<Integer> rootWindows = new HashSet<Integer>();

	/**
	 * The applet's texts in the chosen language, filled as the host loads the applet.
	 */
	public static StringTable stringTable = new StringTable();

	static {
		try {
			Method init = Class.forName("bMultiLine" + System.getProperty("bcad.lcid", "0409")).getMethod("init", StringTable.class);
			init.invoke(null, stringTable);
		}
		catch (ReflectiveOperationException e) {
			throw new IllegalStateException("No language class for bcad.lcid", e);
		}
	}

	static synchronized Drawing drawing(long ctx) {
		return drawings.computeIfAbsent(ctx, k -> new Drawing());
	}

	public static void traceMessage(String s) {
		System.err.println("bCAD: " + s);
	}

	private static String folder(String property, String def) {
		String dir = System.getProperty(property, System.getProperty("user.home") + java.io.File.separator + def);
		if (!dir.endsWith("/") && !dir.endsWith("\\"))
			dir += java.io.File.separator;
		new java.io.File(dir).mkdirs();
		return dir;
	}

	public static String getbCADDir() {
		return folder("bcad.dir", "bcad");
	}

	public static String getAppletDir() {
		return folder("bcad.applet.dir", "bcad" + java.io.File.separator + "applets");
	}

	public static void holdEditor(long ctx) {
		drawing(ctx).held = true;
	}

	public static void fetchEditor(long ctx) {
		drawing(ctx).held = false;
	}

	public static void registerRootWindow(int handle) {
		synchronized (rootWindows) {
			rootWindows.add(handle);
		}
	}

	public static void unregisterRootWindow(int handle) {
		synchronized (rootWindows) {
			rootWindows.remove(handle);
		}
	}

	/**
	 * The ids of the objects, in the order made, or null when there are none; with topOnly, the
	 * members of groups are left out.
	 */
	public static int[] getAllObjects(long ctx, boolean topOnly) {
		Drawing d = drawing(ctx);
		synchronized (d) {
			List<Integer> ids = new ArrayList<Integer>();
			for (OBJECT o : d.objects.values())
				if (!topOnly || o.group == -1)
					ids.add(o.id);
			return ids.isEmpty() ? null : ids.stream().mapToInt(Integer::intValue).toArray();
		}
	}

	public static int chkObjectData(long ctx, int id, String guid) {
		OBJECT o = OBJECT.attach(ctx, id);
		return o != null && o.data.containsKey(guid) ? 1 : 0;
	}

	public static byte[] getObjectData(long ctx, int id, String guid) {
		OBJECT o = OBJECT.attach(ctx, id);
		return o == null || !o.data.containsKey(guid) ? null : o.data.get(guid).clone();
	}

	public static void setObjectData(long ctx, int id, String guid, byte[] data) {
		OBJECT.attach(ctx, id).data.put(guid, data.clone());
	}

	public static double[] getObjectVertices(long ctx, int id, String guid) {
		OBJECT o = OBJECT.attach(ctx, id);
		return o == null || !o.vertices.containsKey(guid) ? null : o.vertices.get(guid).clone();
	}

	public static void setObjectVertices(long ctx, int id, String guid, double[] vertices) {
		OBJECT.attach(ctx, id).vertices.put(guid, vertices.clone());
	}

	/**
	 * A text of the host's current style: DEFAULT font, height and char width 10.
	 */
	public static int createText2D(long ctx, double[] p, String s) {
		return createText2D(ctx, p, s, 10, 10, 0, 0, "DEFAULT");
	}

	public static int createText2D(long ctx, double[] p, String s, double width, double height, double angle,
								   double italic, String font) {
		Drawing d = drawing(ctx);
		TEXT2 t = new TEXT2();
		t.points = d.toDrawing(p);
		t.text = s;
		t.width = width;
		t.height = height;
		t.angle = angle;
		t.italic = italic;
		t.font = font;
		return d.add(t).id;
	}

	public static int createPLine(long ctx, double[] points) {
		Drawing d = drawing(ctx);
		WIRE w = new WIRE();
		w.points = new double[points.length / 3 * 3];
		for (int i = 0; i + 2 < points.length; i += 3)
			System.arraycopy(d.toDrawing(new double[] {points[i], points[i + 1], points[i + 2]}), 0, w.points, i, 3);
		return d.add(w).id;
	}

	/**
	 * Groups objects that exist and belong to no group; -1 otherwise.
	 */
	public static int makeGroup(long ctx, int[] ids) {
		Drawing d = drawing(ctx);
		synchronized (d) {
			if (ids.length == 0)
				return -1;
			for (int id : ids)
				if (!d.objects.containsKey(id) || d.objects.get(id).group != -1)
					return -1;
			OBJECT g = new OBJECT();
			g.members = ids.clone();
			d.add(g);
			for (int id : ids)
				d.objects.get(id).group = g.id;
			return g.id;
		}
	}

	public static void deleteObject(long ctx, int id) {
		Drawing d = drawing(ctx);
		synchronized (d) {
			OBJECT o = d.objects.remove(id);
			if (o != null && o.members != null)
				for (int m : o.members)
					d.objects.remove(m);
		}
		d.repaint();
	}

	/**
	 * Turns the objects by angle about the axis from p1 to p2, which runs along Z in this 2D
	 * stand-in: counter-clockwise seen from above when p2 lies above p1. Copies are not made:
	 * dst gets the ids of src.
	 */
	public static void rotate(long ctx, int[] src, int[] dst, boolean copy, double[] p1, double[] p2, double angle) {
		double a = p2[2] >= p1[2] ? angle : -angle, cos = Math.cos(a), sin = Math.sin(a);
		transform(ctx, src, dst, p -> new double[] {
			p1[0] + (p[0] - p1[0]) * cos - (p[1] - p1[1]) * sin, p1[1] + (p[0] - p1[0]) * sin + (p[1] - p1[1]) * cos, p[2]}, a);
	}

	/**
	 * Moves the objects by to - from; dst gets the ids of src.
	 */
	public static void translate(long ctx, int[] src, int[] dst, boolean copy, double[] from, double[] to) {
		transform(ctx, src, dst, p -> new double[] {p[0] + to[0] - from[0], p[1] + to[1] - from[1], p[2] + to[2] - from[2]}, 0);
	}

	private static void transform(long ctx, int[] src, int[] dst, java.util.function.UnaryOperator<double[]> f, double turn) {
		Drawing d = drawing(ctx);
		synchronized (d) {
			for (int i = 0; i < src.length; i++) {
				OBJECT o = d.objects.get(src[i]);
				if (o != null)
					o.move(d, f, turn);
				dst[i] = src[i];
			}
		}
		d.repaint();
	}

	/**
	 * Sets the colour of new objects and returns the one before.
	 */
	public static int setColor(long ctx, int color) {
		Drawing d = drawing(ctx);
		int old = d.color;
		d.color = color;
		return old;
	}

	public static void setLinePattern(long ctx, String pattern) {
		drawing(ctx).linePattern = pattern;
	}

	public static void setLineWidth(long ctx, double width) {
		drawing(ctx).lineWidth = width;
	}

	public static void setTformIdentity(long ctx) {
		drawing(ctx).tform = new Tform();
	}

	/**
	 * Takes the view's coordinate system as the current one.
	 */
	public static void setTformByView(long ctx) {
		drawing(ctx).tform = getScreenTform(ctx);
	}

	public static Tform getTform(long ctx) {
		Tform t = new Tform(), c = drawing(ctx).tform;
		t.dir = c.dir.clone();
		t.inv = c.inv.clone();
		return t;
	}

	/**
	 * From the drawing to the view's coordinates, and back.
	 */
	public static Tform getScreenTform(long ctx) {
		return new Tform();
	}

	/**
	 * From the view's coordinates to its pixels (y up), and back.
	 */
	public static Tform getViewTform(long ctx) {
		return DrawingView.tform();
	}

	/**
	 * Ends a step of the drawing's history; here it redraws the view.
	 */
	public static void fixState(long ctx, int flag) {
		drawing(ctx).repaint();
	}

	public static void setFantom(long ctx, double[] base, int[] ids) {
		Drawing d = drawing(ctx);
		synchronized (d) {
			d.phantomBase = base.clone();
			d.phantom = ids.clone();
		}
	}

	public static void clearFantom(long ctx) {
		Drawing d = drawing(ctx);
		synchronized (d) {
			d.phantom = null;
		}
		d.repaint();
	}

	/**
	 * Shows the prompt and waits for the user: 0 with the picked point in out for a left click,
	 * 1 for a right click or Escape.
	 */
	public static int getCoord(long ctx, String prompt, double[] out, int mode) {
		double[] p = drawing(ctx).view().pick(prompt);
		if (p == null)
			return 1;
		System.arraycopy(p, 0, out, 0, 3);
		return 0;
	}

	/**
	 * 0 when the font file exists, 1 otherwise.
	 */
	public static int loadFont(long ctx, String path) {
		return new java.io.File(path.replace('\\', java.io.File.separatorChar)).isFile() ? 0 : 1;
	}

	public static double textLength(long ctx, String s, String font, double width) {
		return s.length() * width;
	}
}
