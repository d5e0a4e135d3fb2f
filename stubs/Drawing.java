/*
 * Part of the CAD host stand-in (stubs/): the in-memory drawing of one context, with the current
 * colour, line and coordinate system, the phantom that follows the cursor, and the view that
 * shows it, opened when first needed.
 */
import java.util.LinkedHashMap;
import java.util.Map;

public class Drawing {
	final Map<Integer, OBJECT> objects = new LinkedHashMap<Integer, OBJECT>();
	private int nextId = 1;
	int color = 7;
	double lineWidth = 0.25;
	String linePattern = "Solid";
	Tform tform = new Tform();
	double[] phantomBase;
	int[] phantom;
	boolean held;
	private volatile DrawingView view;

	/**
	 * Opens the view on Swing's thread, outside the drawing's lock, which painting takes.
	 */
	DrawingView view() {
		if (view == null) {
			DrawingView v = com.ms.wfc.ui.Control.uiGet(() -> view != null ? view : new DrawingView(this));
			view = v;
		}
		return view;
	}

	synchronized <T extends OBJECT> T add(T o) {
		o.id = nextId++;
		o.color = color;
		o.lineWidth = lineWidth;
		o.linePattern = linePattern;
		objects.put(o.id, o);
		repaint();
		return o;
	}

	/**
	 * Maps p from the current coordinate system into the drawing.
	 */
	synchronized double[] toDrawing(double[] p) {
		double[] r = new double[3];
		tform.tform_Vector(r, p, true);
		return r;
	}

	/**
	 * Moves p onto the nearest point of an object within 5 pixels of the view.
	 */
	synchronized void snap(double[] p) {
		double best = 5 / DrawingView.SCALE;
		for (OBJECT o : objects.values())
			if (o instanceof WIRE) {
				double[] v = ((WIRE)o).points;
				for (int i = 0; i + 2 < v.length; i += 3) {
					double d = Math.hypot(v[i] - p[0], v[i + 1] - p[1]);
					if (d <= best) {
						best = d;
						System.arraycopy(v, i, p, 0, 3);
					}
				}
			}
	}

	void repaint() {
		if (view != null)
			view.repaint();
	}
}
