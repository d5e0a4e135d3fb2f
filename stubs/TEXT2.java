/*
 * Stand-in for the CAD host's TEXT2 (stubs/): a one-line text of the in-memory drawing, at its
 * first point, with its font, char width, height, angle and italic angle (radians).
 */
import java.util.function.UnaryOperator;

public class TEXT2 extends WIRE {
	public String font;
	String text;
	double width, height, angle, italic;

	void move(Drawing d, UnaryOperator<double[]> f, double turn) {
		super.move(d, f, turn);
		angle += turn;
	}
}
