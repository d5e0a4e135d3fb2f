/*
 * bcadmain holds the editor for the drawing context ctxt, runs MultiLineMainWind until it closes,
 * logs any exception's class name, then releases the editor.
 */
import com.ms.wfc.app.Application;

public class bMultiLine extends bCAD {

	public void bcadmain(long ctxt) {
		holdEditor(ctxt);
		MultiLineMainWind mf = new MultiLineMainWind(ctxt);
		try {
			Application.run(mf);
		}
		catch(Exception exc) {
			bCAD.traceMessage(exc.getClass().getName());
		}
		fetchEditor(ctxt);//Release the editor
	}
	//--------------------------------------------------------------------------------	
	public long getVersion() {
		return 429396249L;
	}// application version

}
