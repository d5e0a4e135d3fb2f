/*
 * Stand-in for the CAD host's Editor (stubs/, not the host's code). runEditor returns at once;
 * the drawing view then calls onInit, onLButtonDw, onRButtonDw, onChar and drawCursor on Swing's
 * event thread until exit. Cursor and line coordinates are the view's pixels, y pointing up.
 */
public class Editor {
	public long ctxt;

	public Editor(long ctxt) {
		this.ctxt = ctxt;
	}

	public void runEditor() {
		bCAD.drawing(ctxt).view().run(this);
	}

	public void exit(int flag) {
		bCAD.drawing(ctxt).view().stop(this);
	}

	public void applyObjectSnap(double[] point) {
		bCAD.drawing(ctxt).snap(point);
	}

	public void setStatusString(String s) {
		bCAD.drawing(ctxt).view().status(s);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		bCAD.drawing(ctxt).view().line(x1, y1, x2, y2);
	}

	public void onInit() {
	}

	public void onLButtonDw(int index, double[] point) {
	}

	public void onRButtonDw(int index, double[] point) {
	}

	public void onChar(char c) {
	}

	public void drawCursor(int x, int y) {
	}
}
