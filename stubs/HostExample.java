/*
 * The host's part, in the CAD host stand-in (stubs/): opens the drawing view of a new context and
 * starts the plug-in on it, as the host does.
 */
public class HostExample {
	public static void main(String[] args) {
		long ctx = 1;
		bCAD.drawing(ctx).view();
		new bMultiLine().bcadmain(ctx);
		System.exit(0);
	}
}
