/*
 * Stand-in for the CAD host's WIRE (stubs/): a drawn object of the in-memory drawing, a polyline
 * through its points (x, y, z one after another). attach with type 32 gives the object only when
 * it is a text, as TEXT2.
 */
import java.util.function.UnaryOperator;

public class WIRE extends OBJECT {
	double[] points = {};

	public static WIRE attach(long ctx, int id, int type) {
		OBJECT o = OBJECT.attach(ctx, id);
		return o instanceof WIRE && (type != 32 || o instanceof TEXT2) ? (WIRE)o : null;
	}

	void move(Drawing d, UnaryOperator<double[]> f, double turn) {
		super.move(d, f, turn);
		map(points, f);
	}
}
