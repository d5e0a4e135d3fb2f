/*
 * Shows an Options dialog that edits two settings: how many spaces replace a TAB, and a text width
 * in mm. The constructor builds the controls, swaps their English texts for bCAD.stringTable
 * entries, then seeds defaults through setParameters, which callers can call again before showing
 * the form. The edtSpace box and the upDownTab spinner are kept in step: a value typed in the box
 * is rounded, clamped and pushed into the spinner, and the spinner's change handler writes the
 * spaces field. Text width is checked when its box loses focus, and bad input sends the user back
 * to the box with a message.
 */
import com.ms.wfc.app.Application;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.MessageBox;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.UpDown;
import com.ms.wfc.util.Value;

public class OptionForm extends Form {
    /**
     * Last accepted text width, set by setParameters or edtTextWidth_leave; per label3's text,
     * zero or less means strings keep their own width.
     */
    private double textWidth = 0.0;

    private String mesNumber;
    private String header;

    /** TAB spaces count*/
    private int spaces = 3; 


    /**
     * Returns the stored value, not the current edit text, so a bad entry that was rejected leaves
     * the previous width here.
     */
    public double getTextWidth() {
        return textWidth;
    }
    //-----------------------------------------------
    public static void main(String[] args) {
        // Runs the dialog as a standalone application window.
        Application.run(new OptionForm());
    }
    //-----------------------------------------------
    public OptionForm() {
        initForm();
        // Must follow initForm, so the table strings overwrite the English defaults set there.
        setLanguage();

        // Replaces the "edit2" placeholder in edtTextWidth with the formatted 0.0 and sets the
        // spinner to 3.
        setParameters(3, 0.0);
    }

    /**
     * Disposed in dispose after the base form.
     */
    Container components = new Container();
    Button butOK = new Button();
    Button butCancel = new Button();
    /**
     * Spinner that drives the spaces field through upDownTab_valueChanged; its range bounds every
     * stored count.
     */
    UpDown upDownTab = new UpDown();
    Edit edtTextWidth = new Edit();
    Edit edtSpace = new Edit();
    Label lblRTab = new Label();
    Label lblSPC = new Label();
    Label label1 = new Label();
    Label label2 = new Label();
    Label label3 = new Label();

    //------------------------------------------------
    private void initForm() {

        // Adjust property values
        this.lblRTab.setLocation(new Point(8, 12));
        this.lblRTab.setSize(new Point(96, 13));
        this.lblRTab.setTabIndex(2);
        this.lblRTab.setTabStop(false);
        this.lblRTab.setText("Replace TAB by");
        this.lblRTab.setAutoSize(true);

        // Adjust property values
        this.butOK.setAnchor(1);
        this.butOK.setLocation(new Point(36, 112));
        this.butOK.setSize(new Point(80, 23));
        this.butOK.setTabIndex(0);
        this.butOK.setText("OK");
        this.butOK.setDialogResult(1);

        // Adjust property values
        this.butCancel.setAnchor(1);
        this.butCancel.setLocation(new Point(124, 112));
        this.butCancel.setSize(new Point(80, 23));
        this.butCancel.setTabIndex(1);
        this.butCancel.setText("Cancel");
        this.butCancel.setDialogResult(2);

        // Adjust property values
        this.setText("Options");
        this.setAcceptButton(this.butOK);
        this.setAutoScaleBaseSize(new Point(5, 13));
        this.setBorderStyle(3);
        this.setCancelButton(this.butCancel);
        this.setClientSize(new Point(240, 141));
        this.setMaximizeBox(false);
        this.setMinimizeBox(false);
        this.setShowInTaskbar(false);
        this.setStartPosition(1);

        // Adjust property values
        this.edtSpace.setLocation(new Point(112, 8));
        this.edtSpace.setSize(new Point(48, 20));
        this.edtSpace.setTabIndex(3);
        this.edtSpace.setText("3");
        // Checks the typed count when focus leaves the box.
        this.edtSpace.addOnLeave(new EventHandler(this, "edtSpace_leave"));

        // Adjust property values
        this.upDownTab.setBuddyControl(this.edtSpace);
        this.upDownTab.setLocation(new Point(160, 8));
        this.upDownTab.setSize(new Point(13, 20));
        this.upDownTab.setTabIndex(4);
        // Upper bound 20 used by the clamping in setParameters and edtSpace_leave.
        this.upDownTab.setMaximum(20);
        this.upDownTab.setValue(3);
        this.upDownTab.addOnValueChanged(new EventHandler(this, "upDownTab_valueChanged"));

        // Adjust property values
        this.lblSPC.setLocation(new Point(184, 8));
        this.lblSPC.setSize(new Point(48, 13));
        this.lblSPC.setTabIndex(5);
        this.lblSPC.setTabStop(false);
        this.lblSPC.setText("spaces");
        this.lblSPC.setAutoSize(true);

        // Adjust property values
        this.label1.setLocation(new Point(8, 44));
        this.label1.setSize(new Point(80, 13));
        this.label1.setTabIndex(6);
        this.label1.setTabStop(false);
        this.label1.setText("Text width");
        this.label1.setAutoSize(true);

        // Adjust property values
        this.edtTextWidth.setLocation(new Point(96, 40));
        this.edtTextWidth.setSize(new Point(80, 20));
        this.edtTextWidth.setTabIndex(7);
        this.edtTextWidth.setText("edit2");
        this.edtTextWidth.addOnLeave(new EventHandler(this, "edtTextWidth_leave"));

        // Adjust property values
        this.label2.setLocation(new Point(184, 44));
        this.label2.setSize(new Point(24, 13));
        this.label2.setTabIndex(8);
        this.label2.setTabStop(false);
        this.label2.setText("mm");
        this.label2.setAutoSize(true);

        // Adjust property values
        this.label3.setLocation(new Point(8, 72));
        this.label3.setSize(new Point(224, 32));
        this.label3.setTabIndex(9);
        this.label3.setTabStop(false);
        this.label3.setText("Text width less or equal to zero implies that strings draws in his original width");

        // Adds the ten controls created above to the form.
        this.setNewControls(new Control[] { this.label3, this.label2, this.edtTextWidth, this.label1,
                this.lblSPC, this.upDownTab, this.edtSpace, this.butCancel, this.butOK,
                this.lblRTab });
    }
    //------------------------------------------------
    /** Disposes this form after closing. All subclasses that override dispose
     * must include a call to super.dispose().
     */
    public void dispose() {
        /* Dispose the base class. */
        super.dispose();
        components.dispose();
    }
    //------------------------------------------------
    public void setParameters(int spaces, double textWidth) {
        // The width is taken as given, without checks; the box shows it through
        // MultiLineUtil.round with precision argument 3.
        this.textWidth = textWidth;
        this.edtTextWidth.setText(MultiLineUtil.round(textWidth, 3));
        // Example: setParameters(25, w) puts 20 into the spinner and the field.
        if(spaces > upDownTab.getMaximum()) 
            spaces = upDownTab.getMaximum();
            
        if(spaces < upDownTab.getMinimum()) 
            spaces = upDownTab.getMinimum();
            
        this.spaces = spaces;
        upDownTab.setValue(spaces);
    
    }
    //------------------------------------------------
    private void edtSpace_leave(Object source, Event e) {
        String s = edtSpace.getText();

        // Invalid input: restore the current spin value
        if(!MultiLineUtil.convert(s, false)) {
            edtSpace.setText("" + upDownTab.getValue());
            // Returns before touching spaces, so the stored count stays as it was.
            return;
        }

        // Rounds half up for positive input: "4.6" gives (int)5.1 = 5, "4.4" gives (int)4.9 = 4.
        spaces = (int)(Value.toDouble(s) + 0.5);

        // Example: "25" rounds to 25, exceeds the maximum and becomes 20.
        if(spaces > upDownTab.getMaximum()) 
            spaces = upDownTab.getMaximum();
            
        if(spaces < upDownTab.getMinimum()) 
            spaces = upDownTab.getMinimum();
            
        // The spinner gets the rounded, clamped count, so box, spinner and field agree.
        upDownTab.setValue(spaces);
    }
    //------------------------------------------------
    private void edtTextWidth_leave(Object source, Event e) {
        String s = edtTextWidth.getText();
        // On rejected text, focus goes back to the box with all text selected, the "Please input a
        // number" message (index 5) is shown, and textWidth is left unchanged.
        if(!MultiLineUtil.convert(s, false)) {
            this.setActiveControl(edtTextWidth);
            edtTextWidth.selectAll();
            MessageBox.show(this, mesNumber, header, 48);
            return;
        }
        // The full parsed value is kept; only the displayed text is rounded on the next line.
        textWidth = Value.toDouble(s);
        edtTextWidth.setText(MultiLineUtil.round(textWidth, 3));
    }

    /**
     * Returns the count from the spinner or the last accepted entry.
     */
    public int getSpacesCount() {
        return spaces;
    }
    //------------------------------------------------
    private void upDownTab_valueChanged(Object source, Event e) {
        // Keeps spaces in step with arrow clicks on the spinner.
        spaces = upDownTab.getValue();
    }
    //------------------------------------------------
    private void setLanguage() {
        // Fetched once for the message box in edtTextWidth_leave; in bMultiLine0409.init index 5
        // is "Please input a number" and index 3 is "Multiline text ".
        mesNumber = bCAD.stringTable.getString(MTextString.ID_NUMBER);
        header    = bCAD.stringTable.getString(MTextString.ID_NAME);

        // The remaining indices match the form's English texts in bMultiLine0409.init, for example
        // 56 "Options" and 11 "Replace TAB by".
        setText(bCAD.stringTable.getString(MTextString.ID_OPTIONS));
        lblRTab.setText(bCAD.stringTable.getString(MTextString.ID_REPLACE_TAB));
        lblSPC.setText(bCAD.stringTable.getString(MTextString.ID_SPACES));
        label1.setText(bCAD.stringTable.getString(MTextString.ID_TEXT_W));
        label2.setText(bCAD.stringTable.getString(MTextString.ID_MM));
        label3.setText(bCAD.stringTable.getString(MTextString.ID_TEXT_W_MSG));

        butOK.setText(bCAD.stringTable.getString(MTextString.ID_OK));
        butCancel.setText(bCAD.stringTable.getString(MTextString.ID_CANCEL));
    }
    //------------------------------------------------
}//end class OptionForm
