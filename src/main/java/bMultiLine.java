/*
 * bcadmain holds the editor for readnum, runs MultiLineMainWind until it closes, logs any
 * exception's class name, then releases the editor.
 */
import com.ms.wfc.app.Application;

public class bMultiLine extends bCAD {

	public void bcadmain(long readnum) {
		holdEditor(readnum);
		MultiLineMainWind mf = new MultiLineMainWind(readnum);
		try {
			Application.run(mf);
		}
		catch(Exception exc) {
			bCAD.traceMessage(exc.getClass().getName());
		}
		fetchEditor(readnum);//Release the editor
	}
	//--------------------------------------------------------------------------------	
	public long getVersion() {
		return 429396249L;
	}// application version

}
