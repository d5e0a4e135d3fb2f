/*
 * Stand-in for the CAD host's OBJECT (stubs/, not the host's code): an object of the in-memory
 * drawing with its colour, line, the data and vertices kept under GUIDs, and for a group its
 * members. Moving an object moves its vertices and a group's members with it.
 */
import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

public class OBJECT {
	public int color;
	int id, group = -1;
	double lineWidth;
	String linePattern;
	int[] members;
	final Map<String, byte[]> data = new HashMap<String, byte[]>();
	final Map<String, double[]> vertices = new HashMap<String, double[]>();

	public static OBJECT attach(long ctx, int id) {
		return bCAD.drawing(ctx).objects.get(id);
	}

	/**
	 * Maps every point of the object by f, and turns a text by turn radians.
	 */
	void move(Drawing d, UnaryOperator<double[]> f, double turn) {
		for (double[] v : vertices.values())
			map(v, f);
		if (members != null)
			for (int m : members)
				d.objects.get(m).move(d, f, turn);
	}

	static void map(double[] points, UnaryOperator<double[]> f) {
		for (int i = 0; i + 2 < points.length; i += 3) {
			double[] p = f.apply(new double[] {points[i], points[i + 1], points[i + 2]});
			System.arraycopy(p, 0, points, i, 3);
		}
	}
}
