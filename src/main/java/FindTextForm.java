/*
 * Shows a dialog listing drawing objects that carry a tagged text data block, as numbered entries.
 * The ids are either passed in or found by scanning every object for the tag. Selecting an entry
 * deletes the previous outline and draws a polyline from that object's vertices. readStringData
 * parses the selected object's block once, and the getters return the parsed values until the
 * selection changes. The move button hides the form and blocks until the move editor's monitor is
 * notified.
 */
import FlatControl.FlatButton;

import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.IResourceManager;
import com.ms.wfc.core.ResourceManager;
import com.ms.wfc.io.MemoryStream;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Icon;
import com.ms.wfc.ui.ImageList;
import com.ms.wfc.ui.ImageListStreamer;
import com.ms.wfc.ui.ListBox;
import com.ms.wfc.ui.Point;

public class FindTextForm extends Form
{
	private long ctxt;
	/**
	 * rectID is the outline polyline, or -1 when none was drawn; index is the last selected entry,
	 * or -1 until something is selected after opening.
	 */
	private int curID = -1, rectID = -1, index = -1, objID[] = null;
	/**
	 * Caches the parse for the current selection only, not per id; only a selection change clears
	 * it.
	 */
	private boolean read = false;
	private int align = 0;
	private double textBlockWidth = 0;
	private FontParam fp = new FontParam();
	private String text = null, header = "";
	/**
	 * Color that was current before the first activation; it is restored when the form closes.
	 */
	private int curColor = 0;


    protected boolean m_firstTime = true;
    Container components = new Container();

    /**
     * Handles the form's onActivate event. On the first activation sets the
     * drawing style for the selection frame and selects the first entry.
     * @param obj the object that fired this event.
     * @param e the Event associated with this event
     */
    private void FindTextForm_activate(Object obj, Event e){
        
        
        // The drawing setup runs once per opening because the closed handler sets m_firstTime back
        // to true.
        if (m_firstTime == true)
        {
        	butRead.focus();
		    	          	
			bCAD.setTformIdentity(ctxt);
			curColor = bCAD.setColor(ctxt, 1); 
			bCAD.setLinePattern(ctxt, "Solid");
			bCAD.setLineWidth(ctxt, 3.0);
			if(index==-1)listBoxText.setSelectedIndex(0);
	    
        }
        m_firstTime = false;
    }

public void dispose()
{
    super.dispose();
    components.dispose();
}


    /**
     * Handles the form's onClosed event. Removes the selection frame and
     * restores the previous color.
     * @param obj the object that fired this event.
     * @param e the Event associated with this event
     */
    private void FindTextForm_closed(Object obj, Event e){
        
    	if(rectID!=-1)bCAD.deleteObject(ctxt, rectID);
		rectID = -1;
		index = -1;
		bCAD.setColor(ctxt, curColor);
	 
	   m_firstTime = true;
    }


ListBox listBoxText = new ListBox();
Button butRead = new Button();
Button butCancel = new Button();
FlatButton butMove = new FlatButton();
ImageList imageList = new ImageList();
Button butChange = new Button();

public FindTextForm(long context, int[] objs){
	
	initForm();
	ctxt = context;
	objID = objs;
	
	setLanguage();
	
	// With no ids given, the drawing is scanned. For three ids, the list shows header+"0",
	// header+"1" and header+"2".
	if(objID == null){
		objID = findMultiLineText();
	}
	
	// If the scan finds nothing, objID stays null, the list stays empty and needShow returns
	// false.
	if(objID != null){
		for(int i=0; i<objID.length; i++){
			listBoxText.addItem(header+i);
		}
	}
	else return;
	
	
}

public boolean needShow(){
	if(objID != null) return true;
	else return false;	
}

public FontParam getFontParameters(){
	if(objID == null) return null;
	int index = listBoxText.getSelectedIndex();
	
	readStringData(objID[index]);
	
	return fp;	
}

public double getTextWidth(){
	if(objID == null) return 0.0;
	
	int index = listBoxText.getSelectedIndex();
	readStringData(objID[index]);
	
	return textBlockWidth;
}



// Collects the ids of all objects that carry multiline text data.
private int[] findMultiLineText(){
	int[] objID = bCAD.getAllObjects(ctxt, true);
	
	if(objID == null) return objID;
	
	Progress_Form prog = new Progress_Form();
	prog.progressBar.setMaximum(objID.length);
	
	// The window only appears for more than 50 objects, but the bar value is updated in every
	// case.
	if(objID.length > 50){
		prog.show();
		prog.update();
	}
		
	MemoryStream mem = new MemoryStream();
	
	// Walks from last to first, so the bar value goes 1..length (length 3: i=2→1, i=1→2, i=0→3)
	// and matches come out in reverse scan order.
	for(int i = objID.length-1; i>-1; i--){
		prog.progressBar.setValue(objID.length-i);
		
		if(bCAD.chkObjectData(ctxt, objID[i], MultiLineText.dataGUID)==1){
            mem.writeInt(objID[i]);   	
	    }
        
	}	
	
	prog.close();
	
	
	int[] data = null;
	// Each writeInt adds 4 bytes, so length/4 gives the count. The stream is rewound before
	// reading. No matches gives null, not an empty array.
	if(mem.getLength()!=0){	
	  mem.setPosition(0);
	  int num = (int)(mem.getLength()/4);
	  data = mem.readInts(num);
	}
	
	return data;	
}



private void initForm(){
	IResourceManager resources = new ResourceManager(this, "FindTextForm");
	
	this.setText("Multiline text - Find");
	// Enter acts as Read (result 1) and Escape as Cancel (result 2); Change text closes with
	// result 4.
	this.setAcceptButton(butRead);
	this.setAutoScaleBaseSize(new Point(5, 13));
	this.setBorderStyle(3);
	this.setCancelButton(butCancel);
	this.setClientSize(new Point(305, 188));
	this.setIcon((Icon)resources.getObject("this_icon"));
	this.setMaximizeBox(false);
	this.setMinimizeBox(false);
	this.setStartPosition(1);
	this.addOnActivate(new EventHandler(this, "FindTextForm_activate"));
	this.addOnClosed(new EventHandler(this, "FindTextForm_closed"));

	imageList.setImageSize(new Point(16, 15));
	imageList.setImageStream((ImageListStreamer)resources.getObject("imageList_imageStream"));
	listBoxText.setLocation(new Point(4, 4));
	listBoxText.setSize(new Point(296, 147));
	listBoxText.setTabIndex(4);
	listBoxText.setText("listBox1");
	listBoxText.setUseTabStops(true);
	listBoxText.addOnSelectedIndexChanged(new EventHandler(this, "listBoxText_selectedIndexChanged"));
	butRead.setLocation(new Point(8, 160));
	butRead.setSize(new Point(80, 23));
	butRead.setTabIndex(0);
	butRead.setText("Read text");
	butRead.setDialogResult(1);
	butCancel.setLocation(new Point(184, 160));
	butCancel.setSize(new Point(80, 23));
	butCancel.setTabIndex(2);
	butCancel.setText("Cancel");
	butCancel.setDialogResult(2);
	butMove.setLocation(new Point(272, 160));
	butMove.setSize(new Point(24, 23));
	butMove.setTabIndex(3);
	butMove.setText("");
	butMove.setTextAlign(18);
	butMove.setImageAlign(18);
	butMove.setImageIndex(0);
	butMove.setImageList(imageList);
	butMove.setPushed(false);
	butMove.setAutoUp(true);
	butMove.addOnClick(new EventHandler(this, "butMove_click"));
	butChange.setLocation(new Point(96, 160));
	butChange.setSize(new Point(80, 23));
	butChange.setTabIndex(1);
	butChange.setText("Change text");
	butChange.setDialogResult(4);

	this.setNewControls(new Control[] {
			butChange,
			butMove,
			butCancel,
			butRead,
			listBoxText});
}


// Reads alignment, block width, font parameters and text of the given object once per selection.
private void readStringData(int ID){
	// Fields are read in a fixed order: int align, double width, font name, five font doubles,
	// then the text string.
	if(read) return;
													    
    MemoryStream mem = new MemoryStream(bCAD.getObjectData(ctxt, ID, MultiLineText.dataGUID));
    
	mem.setPosition(0);
	align = mem.readInt();
    textBlockWidth = mem.readDouble();
    
    fp.fontName = mem.readString();
    
    
    
    // The name "DEFAULT" gives a null font path; any other name is used as the path.
    if(fp.fontName.compareTo("DEFAULT")!=0) fp.fontPath =  fp.fontName;
    else fp.fontPath = null;
      
    fp.fontHeight = mem.readDouble();
    fp.fontWidth = mem.readDouble();
    fp.fontLineWidth = mem.readDouble();
    fp.fontRotate = mem.readDouble();
    fp.fontItalic = mem.readDouble();
                    
    text = mem.readString();
    
    read = true;
	
}

private void listBoxText_selectedIndexChanged(Object source, Event e){
	if(objID == null) return;
	// Clearing the cache makes the next getter parse the newly selected object.
	read = false;
	index = listBoxText.getSelectedIndex();
	
	
	
	// Only one outline exists at a time: the old one is deleted before the new one is created.
	if(rectID!=-1) bCAD.deleteObject(ctxt, rectID);
	
	rectID = selectObject(bCAD.getObjectVertices(ctxt, objID[index], MultiLineText.vertGUID));

}

public int selectObject(double[] coord){
	int id;
	// Copies exactly the first 15 values of coord. coord must hold at least that many, and any
	// beyond 15 are ignored.
	double[] tmp = new double[15];
	
	
	for(int i=0; i<tmp.length; i++){
		tmp[i] = coord[i];
	}
			
	id = bCAD.createPLine(ctxt, tmp);
	return id;	
}

private void butMove_click(Object source, Event e){
	this.hide();
	MoveEditor ed = new MoveEditor(ctxt);
    
    ed.runEditor();
    
	// Blocks on ed.o until it is notified; any exception, including interruption, is swallowed and
	// the form is shown again.
	try{
			
			synchronized (ed.o) {
			   	ed.o.wait();
		    }
		}
	catch(Exception ex){}
    
	this.show();
	
}

private void setLanguage(){
	// Runs after initForm, so these string-table texts replace the English captions set there.
	header = bCAD.stringTable.getString(MTextString.ID_NAME);
	this.setText(bCAD.stringTable.getString(MTextString.ID_MT_FIND_CAP));
	butRead.setText(bCAD.stringTable.getString(MTextString.ID_READ_TEXT));
	butChange.setText(bCAD.stringTable.getString(MTextString.ID_CHANGE));
	butCancel.setText(bCAD.stringTable.getString(MTextString.ID_CANCEL));
	
}

public int getTextAlign(){
	if(objID == null) return -1;
	int index = listBoxText.getSelectedIndex();
	readStringData(objID[index]);
	return align;
}

/**
 * Replaces the ids and rebuilds the list, numbering entries from 0 again.
 */
public void setObjID(int[] data){
	objID = data;

	listBoxText.removeAll();
	
	if(objID != null){
		for(int i=0; i<objID.length; i++){
			listBoxText.addItem(header+i);
		}
	}
	else return;

}

public int[] getObjID(){
	return objID;
}

/**
 * Returns the list position, which indexes getObjID(), or -1 when there are no ids.
 */
public int getSelectedObjectIndex(){
	if(objID == null) return -1;
	return listBoxText.getSelectedIndex();
	
}

public String getMultiLineText(){
	if(objID == null) return null;
	int index = listBoxText.getSelectedIndex();
	
	readStringData(objID[index]);
	
	return text;
}

}
