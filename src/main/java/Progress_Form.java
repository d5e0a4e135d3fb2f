/*
 * Shows a small progress window with a label and a bar and no control box, titled from string
 * table entry 10. On its first activation it registers its window handle with bCAD as a root
 * window, and on closing it unregisters that handle, so activation must come before closing.
 */
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.ProgressBar;

public class Progress_Form extends Form 
{
    /**
     * m_registered tracks whether the handle is registered, m_topWindow whether this form did the
     * registering, and m_inited whether activation setup has run.
     */
    private boolean m_registered = false;
    private boolean m_topWindow;
    private boolean m_inited = false;

    protected void onClosing(CancelEvent e)
     {
        if(m_topWindow)
         {
            // Closing a top window whose handle is not registered throws an Error instead of
            // unregistering.
            if(!m_registered)
                throw new Error("Error in bCADForm");
            m_registered = false;
            bCAD.unregisterRootWindow(getHandle());
         }
        super.onClosing(e);
     }
    
	public Progress_Form() 
    {
		initForm();
		this.setText(bCAD.stringTable.getString(MTextString.ID_ML_TEXT_SEARCH));
	}
	
	Container components = new Container();
	ProgressBar progressBar = new ProgressBar();
	Label lblMainInscription = new Label();

	private void initForm() 
    {
		this.setText("");
		this.setAutoScaleBaseSize(new Point(5, 13));
		this.setBorderStyle(3);
		this.setClientSize(new Point(295, 45));
		this.setControlBox(false);
		this.setMaximizeBox(false);
		this.setMinimizeBox(false);
		this.setShowInTaskbar(false);
		this.setStartPosition(1);
		this.progressBar.setLocation(new Point(4, 24));
		this.progressBar.setSize(new Point(288, 16));
		this.progressBar.setTabIndex(0);
		this.progressBar.setText("progressBar1");
		// The bar starts at 50 until a caller changes it.
		this.progressBar.setValue(50);
		this.lblMainInscription.setLocation(new Point(8, 4));
		this.lblMainInscription.setSize(new Point(144, 13));
		this.lblMainInscription.setTabIndex(1);
		this.lblMainInscription.setTabStop(false);
		this.lblMainInscription.setText("Multyline text searsh");
		this.lblMainInscription.setAutoSize(true);
		this.setNewControls(new Control[] {this.lblMainInscription, this.progressBar});
	}
     
    protected void onActivate(Event e)
     {
    	super.onActivate(e);
    	// Activation can fire many times; this guard keeps registration to the first one.
    	if(m_inited)
    		return;
        if(m_registered)
        	m_topWindow = false;
        else
         {
        	m_topWindow = true;
        	m_registered = true;
            bCAD.registerRootWindow(getHandle());
         }
        m_inited = true;
     }
     
    /** Disposes this form after closing. All subclasses that override dispose
     * must include a call to super.dispose().
     */
    public void dispose() 
     {
        /* Dispose the base class. */
        super.dispose();
        components.dispose();
     }
}
