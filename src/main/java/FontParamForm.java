/*
 * Dialog for editing a font's name, file path, height, width, line width, rotation and italic
 * angle, all held in one FontParam working copy. setFontParameters loads values into that copy and
 * into the edit boxes. Each edit box's leave handler checks the typed text and writes it back to
 * the copy. The rotation and italic buttons hide the form, run an angle editor and block until it
 * finishes. Angles are kept in radians but shown in degrees rounded to three places, and callers
 * read the result through getFontParameters.
 */
import FlatControl.FlatButton;

import com.ms.wfc.app.Application;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.IResourceManager;
import com.ms.wfc.core.ResourceManager;
import com.ms.wfc.io.File;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.GroupBox;
import com.ms.wfc.ui.Icon;
import com.ms.wfc.ui.ImageList;
import com.ms.wfc.ui.ImageListStreamer;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.MessageBox;
import com.ms.wfc.ui.OpenFileDialog;
import com.ms.wfc.ui.PictureBox;
import com.ms.wfc.ui.Point;
import com.ms.wfc.util.Value;

import java.util.StringTokenizer;

public class FontParamForm extends Form {

   /**
    * Working copy that every handler writes to; setFontParameters copies fields into it instead of
    * keeping the caller's object.
    */
   private FontParam fP = new FontParam();
   /**
    * Message and caption texts come from the string table in setLanguage and are reused by the
    * leave handlers' message boxes.
    */
   private String mesGreaterZero;
   private String mesNumber;
   private String caption;

   private long ctxt;
   /**
    * Angle editor shared by the rotation and italic buttons; its field o is the monitor those
    * handlers wait on.
    */
   private AngelSelect ed;

   Container components = new Container();
   GroupBox grBoxFontName = new GroupBox();
   GroupBox grBoxFontStyle = new GroupBox();
   FlatButton butFontName = new FlatButton();
   Label lblFontName = new Label();
   ImageList imageList_32 = new ImageList();
   FlatButton butFontItal = new FlatButton();
   FlatButton butFontRot = new FlatButton();
   Edit edtFontRot = new Edit();
   Edit edtFontItal = new Edit();
   PictureBox picBoxFontHW = new PictureBox();
   PictureBox picBoxFontLW = new PictureBox();
   Edit edtFH = new Edit();
   Edit edtFW = new Edit();
   Edit edtFontLW = new Edit();
   Label lblFH = new Label();
   Label lblFW = new Label();
   Button butOK = new Button();
   Button butCancel = new Button();
   Button butDefault = new Button();
   OpenFileDialog openFileDialog = new OpenFileDialog();

   /**
    * Lets the user pick an absolute, counter-clockwise rotation angle that starts from the current
    * one.
    */
   private void butFontRot_click (Object sender, Event e) {

      // The form stays hidden while the angle editor runs and is shown again on every exit path
      // below.
      this.hide();

      ed.setAngle(fP.fontRotate);
      ed.setAbsoluteAngle(true);
      ed.setClockwise(false);
      ed.runEditor();

      try {
         // Blocks this handler until something notifies the editor's monitor object; if the wait
         // throws, the form comes back and nothing changes.
         synchronized(ed.o) { ed.o.wait(); }
      }
      catch (Exception ex) {
         this.show();
         return;
      }

      // A NaN angle is taken as no choice made, so the old rotation stays; for example, an angle
      // of PI/2 is stored and shown as 90.
      if (!Double.isNaN(ed.getAngle())) {
         fP.fontRotate = ed.getAngle();
         this.edtFontRot.setText(MultiLineUtil.round(fP.fontRotate * 180 / Math.PI, 3));
      }

      this.show();
   }

   /**
    * Returns a copy of the working copy, so later edits in this form don't change the object the
    * caller holds.
    */
   public FontParam getFontParameters() {
      FontParam iP = new FontParam();

      iP.fontHeight   = fP.fontHeight;
      iP.fontItalic   = fP.fontItalic;
      iP.fontLineWidth= fP.fontLineWidth;
      iP.fontName     = fP.fontName;
      iP.fontPath     = fP.fontPath;
      iP.fontRotate   = fP.fontRotate;
      iP.fontWidth    = fP.fontWidth;
      return iP;
   }

   /**
    * initForm must run first: it loads the image list from resources, which the picture boxes
    * below index, and setLanguage then replaces the default texts it sets.
    */
   public FontParamForm(long cntx) {

      this.initForm();

      this.ctxt = cntx;
      this.ed   = new AngelSelect(cntx);

      this.setLanguage();

      this.picBoxFontHW.setBorderStyle(0);
      this.picBoxFontHW.setImage(this.imageList_32.getImage(0));

      this.picBoxFontLW.setBorderStyle(0);
      this.picBoxFontLW.setImage(this.imageList_32.getImage(1));

      this.openFileDialog.setInitialDir(bCAD.getbCADDir() + "fonts\\");
      this.butDefault_click(this.butDefault, Event.EMPTY);

      // Resets every field to a fresh FontParam, so the name and path set by the default click
      // above are overwritten by that object's values.
      this.setFontParameters(new FontParam());
   }

   /**
    * Copies all seven fields one by one, then fills the controls; rotation and italic go from
    * radians to degrees, so 0.5236 shows as about 30.
    */
   public void setFontParameters(FontParam iP) {

      fP.fontHeight   = iP.fontHeight;
      fP.fontItalic   = iP.fontItalic;
      fP.fontLineWidth= iP.fontLineWidth;
      fP.fontName     = iP.fontName;
      fP.fontPath     = iP.fontPath;
      fP.fontRotate   = iP.fontRotate;
      fP.fontWidth    = iP.fontWidth;

      edtFH.setText(MultiLineUtil.round(fP.fontHeight, 3));
      edtFW.setText(MultiLineUtil.round(fP.fontWidth, 3));
      lblFontName.setText(fP.fontName);
      edtFontItal.setText(MultiLineUtil.round(fP.fontItalic * 180 / Math.PI, 3));
      edtFontRot.setText(MultiLineUtil.round(fP.fontRotate * 180 / Math.PI, 3));
      edtFontLW.setText(MultiLineUtil.round(fP.fontLineWidth, 3));
   }

   /**
    * Builds the layout, wires the click, enter and leave handlers by method name and groups the
    * controls; the literal texts here are placeholders that setLanguage and setFontParameters
    * replace.
    */
   private void initForm() {
           IResourceManager resources = new ResourceManager(this, "FontParamForm");
           this.grBoxFontName.setLocation(new Point(4, 0));
           this.grBoxFontName.setSize(new Point(288, 56));
           this.grBoxFontName.setTabIndex(2);
           this.grBoxFontName.setTabStop(false);
           this.grBoxFontName.setText("Font");

           this.grBoxFontStyle.setLocation(new Point(4, 56));
           this.grBoxFontStyle.setSize(new Point(288, 100));
           this.grBoxFontStyle.setTabIndex(3);
           this.grBoxFontStyle.setTabStop(false);
           this.grBoxFontStyle.setText("Font style");

           this.lblFontName.setFont(new Font("MS Sans Serif", 10.0f, 8, 400, false, false, false, 1, 0));
           this.lblFontName.setLocation(new Point(48, 23));
           this.lblFontName.setSize(new Point(160, 18));
           this.lblFontName.setTabIndex(2);
           this.lblFontName.setTabStop(false);
           this.lblFontName.setText("label1");
           this.lblFontName.setBorderStyle(2);

           this.imageList_32.setImageSize(new Point(32, 32));
           // The image stream comes from the form's resource file; indices 0 and 1 feed the
           // picture boxes and 2 to 4 the flat buttons.
           this.imageList_32.setImageStream((ImageListStreamer) resources.getObject("imageList_32_imageStream"));

           this.butFontName.setLocation(new Point(8, 16));
           this.butFontName.setSize(new Point(32, 32));
           this.butFontName.setTabIndex(0);
           this.butFontName.setText("");
           this.butFontName.setTextAlign(18);
           this.butFontName.setImageAlign(18);
           this.butFontName.setImageIndex(2);
           this.butFontName.setImageList(this.imageList_32);
           this.butFontName.setPushed(false);
           this.butFontName.setAutoUp(true);
           this.butFontName.addOnClick(new EventHandler(this, "butFontName_click"));

           this.butFontItal.setLocation(new Point(152, 60));
           this.butFontItal.setSize(new Point(32, 32));
           this.butFontItal.setTabIndex(9);
           this.butFontItal.setText("");
           this.butFontItal.setTextAlign(18);
           this.butFontItal.setImageAlign(18);
           this.butFontItal.setImageIndex(3);
           this.butFontItal.setImageList(this.imageList_32);
           this.butFontItal.setPushed(false);
           this.butFontItal.setAutoUp(true);
           this.butFontItal.addOnClick(new EventHandler(this, "butFontItal_click"));

           this.butFontRot.setLocation(new Point(152, 16));
           this.butFontRot.setSize(new Point(32, 32));
           this.butFontRot.setTabIndex(7);
           this.butFontRot.setText("");
           this.butFontRot.setTextAlign(18);
           this.butFontRot.setImageAlign(18);
           this.butFontRot.setImageIndex(4);
           this.butFontRot.setImageList(this.imageList_32);
           this.butFontRot.setPushed(false);
           this.butFontRot.setAutoUp(true);
           this.butFontRot.addOnClick(new EventHandler(this, "butFontRot_click"));

           this.edtFontRot.setLocation(new Point(192, 24));
           this.edtFontRot.setSize(new Point(88, 20));
           this.edtFontRot.setTabIndex(8);
           this.edtFontRot.setText("edit1");
           this.edtFontRot.addOnEnter(new EventHandler(this, "edt_enter"));
           // Rotation, italic, height and width share one leave handler, which tells the boxes
           // apart by sender.
           this.edtFontRot.addOnLeave(new EventHandler(this, "edtNumber_leave"));

           this.edtFontItal.setLocation(new Point(192, 68));
           this.edtFontItal.setSize(new Point(88, 20));
           this.edtFontItal.setTabIndex(10);
           this.edtFontItal.setText("edit1");
           this.edtFontItal.addOnEnter(new EventHandler(this, "edt_enter"));
           this.edtFontItal.addOnLeave(new EventHandler(this, "edtNumber_leave"));

           this.picBoxFontHW.setBackColor(Color.CONTROL);
           this.picBoxFontHW.setLocation(new Point(8, 18));
           this.picBoxFontHW.setSize(new Point(32, 32));
           this.picBoxFontHW.setTabIndex(0);
           this.picBoxFontHW.setTabStop(false);
           this.picBoxFontHW.setText("pictureBox1");
           this.picBoxFontHW.setBorderStyle(1);

           this.picBoxFontLW.setBackColor(Color.CONTROL);
           this.picBoxFontLW.setLocation(new Point(8, 60));
           this.picBoxFontLW.setSize(new Point(32, 32));
           this.picBoxFontLW.setTabIndex(5);
           this.picBoxFontLW.setTabStop(false);
           this.picBoxFontLW.setText("pictureBox1");
           this.picBoxFontLW.setBorderStyle(1);

           this.edtFH.setLocation(new Point(72, 16));
           this.edtFH.setSize(new Point(64, 20));
           this.edtFH.setTabIndex(2);
           this.edtFH.setText("edit1");
           this.edtFH.addOnEnter(new EventHandler(this, "edt_enter"));
           this.edtFH.addOnLeave(new EventHandler(this, "edtNumber_leave"));

           this.edtFW.setLocation(new Point(72, 40));
           this.edtFW.setSize(new Point(64, 20));
           this.edtFW.setTabIndex(4);
           this.edtFW.setText("edit1");
           this.edtFW.addOnEnter(new EventHandler(this, "edt_enter"));
           this.edtFW.addOnLeave(new EventHandler(this, "edtNumber_leave"));

           this.edtFontLW.setLocation(new Point(48, 68));
           this.edtFontLW.setSize(new Point(88, 20));
           this.edtFontLW.setTabIndex(6);
           this.edtFontLW.setText("edit1");
           this.edtFontLW.addOnEnter(new EventHandler(this, "edt_enter"));
           // Line width has its own leave handler because it also enforces an upper limit.
           this.edtFontLW.addOnLeave(new EventHandler(this, "edtFontLW_leave"));

           this.lblFH.setLocation(new Point(52, 18));
           this.lblFH.setSize(new Point(12, 13));
           this.lblFH.setTabIndex(1);
           this.lblFH.setTabStop(false);
           this.lblFH.setText("&H");
           this.lblFH.setAutoSize(true);
           this.lblFH.setTextAlign(1);

           this.lblFW.setLocation(new Point(52, 42));
           this.lblFW.setSize(new Point(12, 13));
           this.lblFW.setTabIndex(3);
           this.lblFW.setTabStop(false);
           this.lblFW.setText("&W");
           this.lblFW.setAutoSize(true);
           this.lblFW.setTextAlign(1);

           this.butOK.setLocation(new Point(72, 164));
           this.butOK.setSize(new Point(75, 23));
           this.butOK.setTabIndex(0);
           this.butOK.setText("OK");
           // OK and Cancel carry dialog results and are registered below as accept and cancel
           // buttons, so Enter and Esc close the form the same way.
           this.butOK.setDialogResult(1);

           this.butCancel.setLocation(new Point(152, 164));
           this.butCancel.setSize(new Point(75, 23));
           this.butCancel.setTabIndex(1);
           this.butCancel.setText("Cancel");
           this.butCancel.setDialogResult(2);

           this.setText("Multiline text - Font");
           this.setAcceptButton(this.butOK);
           this.setAutoScaleBaseSize(new Point(5, 13));
           this.setBorderStyle(1);
           this.setCancelButton(this.butCancel);
           this.setClientSize(new Point(297, 191));
           this.setIcon((Icon) resources.getObject("this_icon"));
           this.setMaximizeBox(false);
           this.setMinimizeBox(false);
           this.setStartPosition(1);

           this.butDefault.setLocation(new Point(216, 22));
           this.butDefault.setSize(new Point(64, 20));
           this.butDefault.setTabIndex(1);
           this.butDefault.setText("DEFAULT");
           this.butDefault.addOnClick(new EventHandler(this, "butDefault_click"));

           this.openFileDialog.setFilter("bCAD fonts (*.plf)|*.plf");
           this.openFileDialog.setTitle("Open");

           this.setNewControls(new Control[] {
                           this.butCancel, 
                           this.butOK, 
                           this.grBoxFontStyle, 
                           this.grBoxFontName});

           this.grBoxFontName.setNewControls(new Control[] {
                           this.butDefault, 
                           this.butFontName, 
                           this.lblFontName});

           this.grBoxFontStyle.setNewControls(new Control[] {
                           this.lblFW, 
                           this.lblFH, 
                           this.edtFontLW, 
                           this.edtFW, 
                           this.edtFH, 
                           this.picBoxFontLW, 
                           this.picBoxFontHW, 
                           this.edtFontItal, 
                           this.edtFontRot, 
                           this.butFontRot, 
                           this.butFontItal});
   }

   /**
    * Must run after initForm, since it overwrites the texts set there, and before any leave
    * handler can show a message.
    */
   private void setLanguage() {

      this.mesGreaterZero = bCAD.stringTable.getString(MTextString.ID_NUMBER_BETWEEN);
      this.mesNumber      = bCAD.stringTable.getString(MTextString.ID_NUMBER);
      this.caption        = bCAD.stringTable.getString(MTextString.ID_NAME);

      this.setText(bCAD.stringTable.getString(MTextString.ID_MT_FONT_CAP));
      this.grBoxFontName.setText(bCAD.stringTable.getString(MTextString.ID_FONT));
      this.grBoxFontStyle.setText(bCAD.stringTable.getString(MTextString.ID_FONT_STYLE));
      this.lblFH.setText(bCAD.stringTable.getString(MTextString.ID_FONT_H));
      this.lblFW.setText(bCAD.stringTable.getString(MTextString.ID_FONT_W));
      this.butOK.setText(bCAD.stringTable.getString(MTextString.ID_OK));
      this.butCancel.setText(bCAD.stringTable.getString(MTextString.ID_CANCEL));
      this.openFileDialog.setTitle(bCAD.stringTable.getString(MTextString.ID_OPEN));
      this.openFileDialog.setFilter(bCAD.stringTable.getString(MTextString.ID_BCAD_FONT));
   }

   /**
    * The main entry point for the application.
    *
    */
   public static void main(String args[]) {
       // Runs the dialog on its own with a fixed context value.
       Application.run(new FontParamForm(1976));
   }

   /**
    * Accepts a line width only if MultiLineUtil.convert passes the text and the value is at most
    * 128. For example, 2.5 is stored and shown as 2.5, while 200 keeps focus in the box, selects
    * the text and shows the range message.
    */
   private void edtFontLW_leave(Object sender, Event e) {

      String ch = this.edtFontLW.getText();
      if (!MultiLineUtil.convert(ch, true)) {
         this.setActiveControl(this.edtFontLW);
         this.edtFontLW.selectAll();
         MessageBox.show(this, this.mesGreaterZero, this.caption, 48);
         return;
      }

      double f = Value.toDouble(ch);
      if (f <= 128) {
         this.edtFontLW.setText(MultiLineUtil.round(f, 3));
         fP.fontLineWidth = f;
         return;
      }
      this.setActiveControl(this.edtFontLW);
      this.edtFontLW.selectAll();
      MessageBox.show(this, this.mesGreaterZero, this.caption, 48);
   }

   /**
    * Selecting all on entry lets typing replace the whole value.
    */
   private void edt_enter(Object sender, Event e) {
     ((Edit)sender).selectAll();
   }

   /**
    * A dialog result of 1 takes the chosen path and uses the file name up to its first dot as the
    * font name, so a file named a.b.plf gives the name a.
    */
   private void butFontName_click(Object sender, Event e) {

      if (this.openFileDialog.showDialog() == 1) {
         fP.fontPath = this.openFileDialog.getFileName();
         fP.fontName = new StringTokenizer(File.getName(fP.fontPath), ".").nextToken();
         this.lblFontName.setText(fP.fontName);
         // Clearing the file name keeps the next opening of the dialog from reusing the last
         // choice.
         this.openFileDialog.setFileName(null);
      }
   }

   /**
    * The components container is disposed after the form itself.
    */
   public void dispose() {
      super.dispose();
      this.components.dispose();
   }

   /**
    * The italic angle is picked relative to a base a quarter turn past the rotation, going
    * clockwise; with a rotation of 0 the editor starts at PI/2.
    */
   private void butFontItal_click(Object sender, Event e) {

      this.hide();

      this.ed.setAngle(this.fP.fontRotate + Math.PI / 2);
      this.ed.setAbsoluteAngle(false);
      this.ed.setClockwise(true);
      this.ed.runEditor();

      try {
         synchronized(this.ed.o) { ed.o.wait(); }
      }
      catch (Exception ex) {
         this.show();
         return;
      }

      // As with rotation, a NaN result keeps the old italic angle.
      if (!Double.isNaN(ed.getAngle())) {
         fP.fontItalic = ed.getAngle();
         this.edtFontItal.setText(MultiLineUtil.round(fP.fontItalic * 180 / Math.PI, 3));
      }

      this.show();
   }

   /**
    * Marks the font as the built-in default: there is no file path, and the name shown is the
    * literal DEFAULT.
    */
   private void butDefault_click(Object sender, Event e) {

      fP.fontName = "DEFAULT";
      fP.fontPath = null;
      this.lblFontName.setText(fP.fontName);
   }

   /**
    * Validates the text with MultiLineUtil.convert; on failure focus goes back to the box and a
    * message is shown. Otherwise the value goes to the field that matches the sender, and degrees
    * are turned into radians for rotation and italic, so 45 becomes about 0.7854.
    */
   private void edtNumber_leave(Object sender, Event e) {

      Edit edt = (Edit) sender;
      String ch = edt.getText();

      if (!MultiLineUtil.convert(ch, false)) {
         this.setActiveControl(edt);
         edt.selectAll();
         MessageBox.show(this, this.mesNumber, this.caption, 48);
         return;
      }

      double fresult = Value.toDouble(ch);

      if (edt == this.edtFH) {
         fP.fontHeight = fresult;
      }
      else if (edt == this.edtFW) {
         fP.fontWidth = fresult;
      }
      else if (edt == this.edtFontRot) {
         fP.fontRotate = fresult * Math.PI / 180;
      }
      else if (edt == this.edtFontItal) {
         fP.fontItalic = fresult * Math.PI / 180;
      }
      // The box is rewritten rounded to three decimals even when the sender matches none of the
      // four fields.
      edt.setText(MultiLineUtil.round(Value.toDouble(ch), 3));
   }
}
