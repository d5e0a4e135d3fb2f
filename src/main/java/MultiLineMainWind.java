/*
 * Runs a standalone editor window for multi-line text that is placed into a bCAD drawing through
 * the `bCAD` context `ctxt`. The user edits text in one multi-line edit box and can save it to or
 * load it from a plain text file. The text can be inserted into the drawing as a new object, or
 * taken from an existing object through `FindTextForm` and written back over it. Font, alignment,
 * width and space settings come from an INI file and the bCAD registry at start-up, and are
 * written back to the INI file when the window is disposed. The `saved` flag tracks unsaved edits
 * and controls the prompts. The `rectID`, `change` and `changeObjIndex` fields track which drawing
 * object is being edited.
 */
import com.ms.wfc.app.Application;
import com.ms.wfc.app.Clipboard;
import com.ms.wfc.app.RegistryKey;
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.IResourceManager;
import com.ms.wfc.core.ResourceManager;
import com.ms.wfc.io.File;
import com.ms.wfc.io.MemoryStream;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Help;
import com.ms.wfc.ui.Icon;
import com.ms.wfc.ui.ImageList;
import com.ms.wfc.ui.ImageListStreamer;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.KeyEventHandler;
import com.ms.wfc.ui.MainMenu;
import com.ms.wfc.ui.MenuItem;
import com.ms.wfc.ui.MessageBox;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.MouseEventHandler;
import com.ms.wfc.ui.OpenFileDialog;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.SaveFileDialog;
import com.ms.wfc.ui.ToolBar;
import com.ms.wfc.ui.ToolBarButton;
import com.ms.wfc.ui.ToolBarButtonClickEvent;
import com.ms.wfc.ui.ToolBarButtonClickEventHandler;
import com.ms.win32.User32;

import java.util.StringTokenizer;

public class MultiLineMainWind extends Form 
{
  /**
   * Name of the settings file; `writeINI` and `readINI` join it to the directory from
   * `bCAD.getAppletDir()`.
   */
  private final String INIFILENAME = "MLText.ini";

  private final String DELIM = "=";
  private final String ENDLINE = "\r\n";
  /**
   * Key names, in file order. `readINI` requires the first nine lines of the file to carry these
   * keys in exactly this order, and reads each value by its index here.
   */
  private final String[] INIITEMS = {"FontName", "FontFileName", "FontHeight", "FontWidth", "FontLineWidth", 
                                     "FontRotateAngel", "FontItalicAngel", "SpaceCount", "TextLineWidth"};

  private String header;
  private String headerMes;

  private String mes1;
  private String mes2;
  private String mes3;
  private String title;

  /**
   * Path of the current text file. Null means the next save must ask for a name through the save
   * dialog.
   */
  private String filename = null;
  private String name = "Untitled";
  /**
   * Drawing context handle passed to every `bCAD` call. It is set once in the constructor.
   */
  private long ctxt;

  private FontParamForm fontP;
  private FontParam fParam;
  private OptionForm optF;

  /**
   * Text width and space count passed to `MultiLineText.createMultiLineText`. They come from the
   * INI file, the options dialog or a text read from the drawing.
   */
  private double textWidth = 0;
  private int spaces = 3;
  private FindTextForm findF = null;
  /**
   * IDs of the drawing objects known to `findF`. `setNewID` appends to it and
   * `createMultiLineText` replaces entries in it; both push the updated array back to `findF`.
   */
  private int[] objID = null;
  private boolean find = false;

  // 0 = left, 1 = right, 2 = center
  private int align = -1;
  /**
   * `align` is the edit-box alignment code (0 left, 1 right, 2 center); -1 means no button is
   * checked yet. `strAlign` is the code sent to the drawing (1 left, 2 center, 3 right), and
   * `setAlign` keeps it in step.
   */
  private int strAlign = -1;

  /**
   * False while the edit box holds changes not yet saved or inserted. `dispose` does its cleanup
   * only when this is true.
   */
  private boolean saved = true;
  /**
   * When `change` is true, the next insert replaces `objID[changeObjIndex]` instead of placing a
   * new object. `rectID` is the highlight rectangle drawn around that object, or -1 when there is
   * none.
   */
  private boolean change = false;
  private int rectID = -1;
  private int changeObjIndex = -1;
  private File file;

  public static final int TRUE = 1;
  public static final int FALSE = 0;

  /**
   * Registration with `bCAD` as a root window is done once, in the first `onActivate`. `onClosing`
   * undoes it when `m_topWindow` is set.
   */
  private boolean m_registered = false;
  private boolean m_topWindow;
  private boolean m_inited = false;

  Container components = new Container();
  MainMenu mainMenu = new MainMenu();
  MenuItem mnuFile = new MenuItem();
  MenuItem mnuEdit = new MenuItem();
  MenuItem mnuF_New = new MenuItem();
  MenuItem mnuF_Open = new MenuItem();
  MenuItem mnuF_Save = new MenuItem();
  MenuItem mnuF_SaveAs = new MenuItem();
  MenuItem mnuSep1 = new MenuItem();
  MenuItem mnuF_Draw = new MenuItem();
  MenuItem mnuSep2 = new MenuItem();
  MenuItem mnuF_Exit = new MenuItem();
  MenuItem mnuE_Undo = new MenuItem();
  MenuItem mnuSep3 = new MenuItem();
  MenuItem mnuE_Cut = new MenuItem();
  MenuItem mnuE_Copy = new MenuItem();
  MenuItem mnuE_Past = new MenuItem();
  MenuItem mnuE_Delete = new MenuItem();
  MenuItem mnuSep4 = new MenuItem();
  MenuItem mnuE_SelAll = new MenuItem();
  MenuItem mnuPropertes = new MenuItem();
  MenuItem mnuP_Font = new MenuItem();
  ImageList imageList = new ImageList();
  Edit edtData = new Edit();
  com.ms.wfc.ui.ToolBar toolBar = new com.ms.wfc.ui.ToolBar();
  com.ms.wfc.ui.ToolBarButton butNew = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butOpen = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butSave = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butSep1 = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butDraw = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butSep2 = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butCut = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butCopy = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butPaste = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butSep3 = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butLeft = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butCenter = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butRight = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butSep4 = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butDownIndex = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butUpIndex = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butSep5 = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butFont = new ToolBarButton();
  MenuItem mnuSep5 = new MenuItem();
  MenuItem mnuP_UpIn = new MenuItem();
  MenuItem mnuP_DownIn = new MenuItem();
  MenuItem mnuSymbol = new MenuItem();
  MenuItem mnuS_Diameter = new MenuItem();
  MenuItem mnuS_Roughness = new MenuItem();
  MenuItem mnuS_PlusMin = new MenuItem();
  MenuItem mnuS_Degree = new MenuItem();
  com.ms.wfc.ui.ToolBarButton butDiameter = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butRoughness = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butPlusMinus = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butDegree = new ToolBarButton();
  com.ms.wfc.ui.ToolBarButton butSep6 = new ToolBarButton();
  MenuItem mnuS_Backslash = new MenuItem();
  com.ms.wfc.ui.ToolBarButton butBackslash = new ToolBarButton();
  MenuItem mnuP_Left = new MenuItem();
  MenuItem mnuP_Center = new MenuItem();
  MenuItem mnuP_Right = new MenuItem();
  com.ms.wfc.ui.SaveFileDialog saveFileDialog = new SaveFileDialog();
  com.ms.wfc.ui.OpenFileDialog openFileDialog = new OpenFileDialog();
  MenuItem mnuP_Options = new MenuItem();
  MenuItem mnuF_FromDrawing = new MenuItem();
  com.ms.wfc.ui.ToolBarButton butFromDrawing = new ToolBarButton();
  MenuItem mnuHelp = new MenuItem();
private void mnuP_Left_click(Object sender, Event e) {
	setAlign(0);
}
private void mnuP_Right_click(Object sender, Event e) {
	setAlign(1);
}
private void mnuF_New_click(Object sender, Event e) {
	createNewDoc(null);
}
private void mnuF_Draw_click(Object sender, Event e) {
	 createMultiLineText(); 
}
private void mnuF_FromDrawing_click(Object sender, Event e) {
	readStringFromDrawing(); 
}
/**
 * After an undo the selection is not known here, so Cut and Copy are enabled in every case.
 */
private void mnuE_Undo_click(Object sender, Event e) {
	edtData.undo();
	butCut.setEnabled(true);
	butCopy.setEnabled(true);
}
/**
 * The `length() > 0` check below keeps Cut and Copy disabled when Select All selects nothing.
 */
private void mnuE_SelAll_click(Object sender, Event e) {
	edtData.selectAll();
	//update buttons, because selection changed, but EDIT didn't send any events
	if (edtData.getText().length() > 0) {
		butCut.setEnabled(true);
		butCopy.setEnabled(true);
	}
}
/**
 * Takes text height, width, angle and italic values from the `Draft` registry key, and line width
 * from `CurSet`. The current `fParam` values serve as defaults when a value is absent. It also
 * resets the font name to `DEFAULT`.
 */
private void fromRegistry () {
	RegistryKey key = MultiLineUtil.getSubBCADKey("Draft");
	fParam.fontName = "DEFAULT";
	fParam.fontHeight = MultiLineUtil.getDouble(key,"TextH",fParam.fontHeight);
	fParam.fontWidth = MultiLineUtil.getDouble(key,"TextW",fParam.fontWidth);
	fParam.fontRotate = MultiLineUtil.getDouble(key,"TextA",fParam.fontRotate);
	fParam.fontItalic = MultiLineUtil.getDouble(key,"TextIt",fParam.fontItalic);
	key = MultiLineUtil.getSubBCADKey("CurSet");
	fParam.fontLineWidth = MultiLineUtil.getDouble(key,"Clwidth",fParam.fontLineWidth);
}
/**
 * An unsaved text first goes through `createNewDoc`, which asks whether to save. If the user
 * cancels there, `saved` stays false and `dispose` skips its cleanup.
 */
protected void onClosed(Event e) {
	if (!saved)
		createNewDoc(null);
	dispose();
}
/**
 * The ordering here matters. The placeholder text is set on `edtData` before its text-changed
 * handler is attached, so it does not clear `saved`. Toolbar image indexes are set here, and
 * `toolBar_buttonClick` dispatches on them.
 */
private void initForm(){
	// <MS_FORMDESIGNER>
	IResourceManager resources = new ResourceManager(this, "MultiLineMainWind");

	// 
  // SaveFileDialog
  // 
	saveFileDialog.setFilter("Text document (*.txt)|*.txt");
	saveFileDialog.setRestoreDirectory(true);
	saveFileDialog.setTitle("Save");

  // 
  // OpenFileDialog
  // 
	openFileDialog.setFilter("Text Documents (*.txt)|*.txt|All files (*.*)|*.*");
	openFileDialog.setTitle("Open");

	// 
	// mnuF_New
	// 
	mnuF_New.setMergeOrder(4);
	mnuF_New.setText("New");
	mnuF_New.addOnClick(new EventHandler(this, "mnuF_New_click"));
// 
  // mnuF_Open
  // 
  mnuF_Open.setMergeOrder(5);
  mnuF_Open.setText("Open");
  mnuF_Open.addOnClick(new EventHandler(this, "mnuF_Open_click"));
// 
  // mnuF_Save
  // 
  mnuF_Save.setMergeOrder(6);
  mnuF_Save.setText("Save");
  mnuF_Save.addOnClick(new EventHandler(this, "mnuF_Save_click"));
// 
  // mnuF_SaveAs
  // 
  mnuF_SaveAs.setMergeOrder(7);
  mnuF_SaveAs.setText("Save As ...");
  mnuF_SaveAs.addOnClick(new EventHandler(this, "mnuF_SaveAs_click"));
// 
  // mnuSep1
  // 
  mnuSep1.setText("-");
// 
  // mnuF_Draw
  // 
  mnuF_Draw.setMergeOrder(8);
  mnuF_Draw.setText("Insert to drawing");
  mnuF_Draw.addOnClick(new EventHandler(this, "mnuF_Draw_click"));
// 
  // mnuSep2
  // 
  mnuSep2.setText("-");
// 
  // mnuF_Exit
  // 
  mnuF_Exit.setMergeOrder(9);
  mnuF_Exit.setText("Exit");
  mnuF_Exit.addOnClick(new EventHandler(this, "mnuF_Exit_click"));
// 
  // mnuE_Undo
  // 
  mnuE_Undo.setMergeOrder(10);
  mnuE_Undo.setText("Undo");
  mnuE_Undo.addOnClick(new EventHandler(this, "mnuE_Undo_click"));
// 
  // mnuSep3
  // 
  mnuSep3.setText("-");
// 
  // mnuE_Cut
  // 
  mnuE_Cut.setMergeOrder(11);
  mnuE_Cut.setText("Cut");
  mnuE_Cut.addOnClick(new EventHandler(this, "mnuE_Cut_click"));
// 
  // mnuE_Copy
  // 
  mnuE_Copy.setMergeOrder(12);
  mnuE_Copy.setText("Copy");
  mnuE_Copy.addOnClick(new EventHandler(this, "mnuE_Copy_click"));
// 
  // mnuE_Past
  // 
  mnuE_Past.setMergeOrder(13);
  mnuE_Past.setText("Paste");
  mnuE_Past.addOnClick(new EventHandler(this, "mnuE_Past_click"));
// 
  // mnuE_Delete
  // 
  mnuE_Delete.setMergeOrder(14);
  mnuE_Delete.setText("Delete");
  mnuE_Delete.addOnClick(new EventHandler(this, "mnuE_Delete_click"));
// 
  // mnuSep4
  // 
  mnuSep4.setText("-");
// 
  // mnuE_SelAll
  // 
  mnuE_SelAll.setMergeOrder(15);
  mnuE_SelAll.setText("Select All");
  mnuE_SelAll.addOnClick(new EventHandler(this, "mnuE_SelAll_click"));
// 
  // mnuEdit
  // 
  mnuEdit.setMenuItems(new MenuItem[] {
                            mnuE_Undo, mnuSep3, mnuE_Cut, mnuE_Copy, mnuE_Past, mnuE_Delete, mnuSep4, mnuE_SelAll});
  mnuEdit.setText("Edit");
  mnuEdit.addOnPopup(new EventHandler(this, "mnuEdit_popup"));
// 
  // mnuP_Font
  // 
  mnuP_Font.setMergeOrder(16);
  mnuP_Font.setText("Font");
  mnuP_Font.addOnClick(new EventHandler(this, "mnuP_Font_click"));
// 
  // imageList
  // 
  imageList.setImageSize(new Point(16, 15));
  // The toolbar images come from the form's resources. Each button's image index selects both its
  // picture and its action in `toolBar_buttonClick`.
  imageList.setImageStream((ImageListStreamer)(resources.getObject("imageList_imageStream")));
// 
  // edtData
  // 
  edtData.setDock(5);
  edtData.setFont(new Font("MS Sans Serif", 10.0F, 8, 400, false, false, false, 1, 0));
  edtData.setLocation(new Point(0, 26));
  edtData.setSize(new Point(632, 407));
  edtData.setTabIndex(5);
  edtData.setText("edtData");
  edtData.setAutoSize(false);
  edtData.setHideSelection(false);
  edtData.setMultiline(true);
  edtData.setScrollBars(3);	
  edtData.setWordWrap(false);
  edtData.addOnMouseMove(new MouseEventHandler(this, "edtData_mouseMove"));
  edtData.addOnTextChanged(new EventHandler(this, "edtData_textChanged"));
// 
  // butNew
  // 
  butNew.setImageIndex(0);
  butNew.setItemData("4");
  butNew.setToolTipText("New File");
// 
  // butOpen
  // 
  butOpen.setImageIndex(1);
  butOpen.setToolTipText("Open File");
// 
  // butSave
  // 
  butSave.setImageIndex(2);
  butSave.setItemData("6");
  butSave.setToolTipText("Save File");
// 
  // butSep1
  // 
  butSep1.setStyle(3);
// 
  // butDraw
  // 
  butDraw.setImageIndex(3);
  butDraw.setItemData("8");
  butDraw.setToolTipText("Create Multiline text in bCAD");
// 
  // butSep2
  // 
  butSep2.setStyle(3);
// 
  // butCut
  // 
  butCut.setImageIndex(4);
  butCut.setToolTipText("Cut");
// 
  // butCopy
  // 
  butCopy.setImageIndex(5);
  butCopy.setToolTipText("Copy");
// 
  // butPaste
  // 
  butPaste.setImageIndex(6);
  butPaste.setToolTipText("Paste");
// 
  // butSep3
  // 
  butSep3.setStyle(3);
// 
  // butLeft
  // 
  butLeft.setImageIndex(7);
  butLeft.setToolTipText("Align Left");
// 
  // butCenter
  // 
  butCenter.setImageIndex(8);
  butCenter.setToolTipText("Align Center");
// 
  // butRight
  // 
  butRight.setImageIndex(9);
  butRight.setToolTipText("Align Right");
// 
  // butSep4
  // 
  butSep4.setStyle(3);
  butSep4.setVisible(false);
// 
  // butDownIndex
  // 
  butDownIndex.setImageIndex(10);
  // The subscript and superscript buttons and menu items are hidden, and `toolBar_buttonClick` has
  // no case for image indexes 10 and 11.
  butDownIndex.setVisible(false);
// 
  // butUpIndex
  // 
  butUpIndex.setImageIndex(11);
  butUpIndex.setVisible(false);
// 
  // butSep5
  // 
  butSep5.setStyle(3);
// 
  // butFont
  // 
  butFont.setImageIndex(12);
  butFont.setToolTipText("Font Propertes");
// 
  // mnuSep5
  // 
  mnuSep5.setText("-");
// 
  // mnuP_UpIn
  // 
  mnuP_UpIn.setMergeOrder(21);
  mnuP_UpIn.setText("Верхний индекс");
  mnuP_UpIn.setVisible(false);
// 
  // mnuP_DownIn
  // 
  mnuP_DownIn.setMergeOrder(20);
  mnuP_DownIn.setText("Нижний индекс");
  mnuP_DownIn.setVisible(false);
// 
  // mnuS_Diameter
  // 
  mnuS_Diameter.setMergeOrder(22);
  mnuS_Diameter.setText("Diameter");
  mnuS_Diameter.addOnClick(new EventHandler(this, "mnuS_Diameter_click"));
// 
  // mnuS_Roughness
  // 
  mnuS_Roughness.setMergeOrder(23);
  mnuS_Roughness.setText("Roughness");
  mnuS_Roughness.addOnClick(new EventHandler(this, "mnuS_Roughness_click"));
// 
  // mnuS_PlusMin
  // 
  mnuS_PlusMin.setMergeOrder(24);
  mnuS_PlusMin.setText("Plus/Minus");
  mnuS_PlusMin.addOnClick(new EventHandler(this, "mnuS_PlusMin_click"));
// 
  // mnuS_Degree
  // 
  mnuS_Degree.setMergeOrder(25);
  mnuS_Degree.setText("Degree");
  mnuS_Degree.addOnClick(new EventHandler(this, "mnuS_Degree_click"));
// 
  // butDiameter
  // 
  butDiameter.setImageIndex(13);
  butDiameter.setToolTipText("Diameter Sign");
// 
  // butRoughness
  // 
  butRoughness.setImageIndex(14);
  butRoughness.setToolTipText("Roughness Sign");
// 
  // butPlusMinus
  // 
  butPlusMinus.setImageIndex(15);
  butPlusMinus.setToolTipText("Plus\\Minus Sign");
// 
  // butDegree
  // 
  butDegree.setImageIndex(16);
  butDegree.setToolTipText("Degree Sign");
// 
  // butSep6
  // 
  butSep6.setStyle(3);
// 
  // mnuS_Backslash
  // 
  mnuS_Backslash.setMergeOrder(26);
  mnuS_Backslash.setText("Backslash");
  mnuS_Backslash.addOnClick(new EventHandler(this, "mnuS_Backslash_click"));
// 
  // mnuSymbol
  // 
  mnuSymbol.setMenuItems(new MenuItem[] {
                                mnuS_Diameter, mnuS_Roughness, mnuS_PlusMin, mnuS_Degree, mnuS_Backslash});
  mnuSymbol.setText("Symbol");
// 
  // butBackslash
  // 
  butBackslash.setImageIndex(17);
  butBackslash.setToolTipText("Backslash");
// 
  // mnuP_Left
  // 
  mnuP_Left.setMergeOrder(17);
  mnuP_Left.setText("Align Left");
  mnuP_Left.addOnClick(new EventHandler(this, "mnuP_Left_click"));
// 
  // mnuP_Center
  // 
  mnuP_Center.setMergeOrder(18);
  mnuP_Center.setText("Center");
  mnuP_Center.addOnClick(new EventHandler(this, "mnuP_Center_click"));
// 
  // mnuP_Right
  // 
  mnuP_Right.setMergeOrder(19);
  mnuP_Right.setText("Align Right");
  mnuP_Right.addOnClick(new EventHandler(this, "mnuP_Right_click"));
// 
  // mnuP_Options
  // 
  mnuP_Options.setText("Options");
  mnuP_Options.addOnClick(new EventHandler(this, "mnuP_Options_click"));
// 
  // mnuPropertes
  // 
  mnuPropertes.setMenuItems(new MenuItem[] {
                                   mnuP_Font, mnuP_Options, mnuSep5, mnuP_Left, mnuP_Center, mnuP_Right, mnuP_DownIn, mnuP_UpIn});
  mnuPropertes.setText("Propertes");
// 
  // mnuF_FromDrawing
  // 
  mnuF_FromDrawing.setText("Get from bCAD");
  mnuF_FromDrawing.addOnClick(new EventHandler(this, "mnuF_FromDrawing_click"));
// 
  // mnuFile
  // 
  mnuFile.setMenuItems(new MenuItem[] {
                              mnuF_New, mnuF_Open, mnuF_Save, mnuF_SaveAs, mnuSep1, mnuF_Draw, mnuF_FromDrawing, mnuSep2, mnuF_Exit});
  mnuFile.setText("File");
// 
  // butFromDrawing
  // 
  butFromDrawing.setImageIndex(18);
  butFromDrawing.setToolTipText("Read Multiline text from bCAD drawing");
// 
  // toolBar
  // 
  toolBar.setSize(new Point(632, 26));
  toolBar.setTabIndex(0);
  toolBar.setAppearance(1);
  toolBar.setButtons(new com.ms.wfc.ui.ToolBarButton[] {
                                  butNew, butOpen, butSave, butSep1, butDraw, butFromDrawing, butSep2, butCut, butCopy, butPaste, butSep3, butLeft, butCenter, butRight, butSep4, butDownIndex, butUpIndex, butSep5, butFont, butSep6, butDiameter, butRoughness, butPlusMinus, butDegree, butBackslash});
  toolBar.setButtonSize(new Point(24, 22));
  toolBar.setDropDownArrows(true);
  toolBar.setImageList(imageList);
  toolBar.setShowToolTips(true);
  toolBar.addOnButtonClick(new ToolBarButtonClickEventHandler(this, "toolBar_buttonClick"));
// 
  // mnuHelp
  // 
  mnuHelp.setText("?");
  mnuHelp.addOnClick(new EventHandler(this, "mnuHelp_click"));
// 
  // mainMenu
  // 
  mainMenu.setMenuItems(new MenuItem[] {
                               mnuFile, mnuEdit, mnuPropertes, mnuSymbol, mnuHelp});
// 
  // this
  // 
  this.setText("Multiline text");
  this.setAutoScaleBaseSize(new Point(5, 13));
  this.setClientSize(new Point(632, 433));
  this.setIcon((Icon)(resources.getObject("this_icon")));
  // Key preview lets the form see key events before the edit box does. The same handler is
  // attached to key down and key up, so the Cut and Copy buttons follow selection changes made
  // with the keyboard.
  this.setKeyPreview(true);
  this.setMenu(mainMenu);
  this.setMinimizeBox(false);
  this.setStartPosition(1);
  this.addOnKeyDown(new KeyEventHandler(this, "edtData_keyDown"));
  this.addOnKeyUp(new KeyEventHandler(this, "edtData_keyDown"));

  this.setNewControls(new Control[] {
                              edtData, toolBar});

  // </MS_FORMDESIGNER>
}
/**
 * Clears `filename` so that `saveFile` always opens the save dialog. If the file was not saved
 * (dialog cancelled, empty text or a write error), the previous name is put back.
 */
private void saveFileAs () {
	String temp = null;
	if (filename != null) {
		temp = new String(filename);
		filename = null;
	}
	if (saveFile(mnuF_SaveAs.getText()) != 1) 
		filename = temp;
}
/**
 * Appends `newID` to `objID` by writing the old ints and the new one to a memory stream and
 * reading them all back. With three IDs, a 16-byte stream yields four ints. It does nothing until
 * `readStringFromDrawing` has created `findF`; when that found no text, the list starts empty.
 */
private void setNewID(int newID) {
	if (!find)
		return;
	if (objID == null)
		objID = new int[0];
	MemoryStream ms = new MemoryStream((objID.length+1)*4);
	ms.writeInts(objID);
	ms.writeInt(newID);
	ms.setPosition(0);
	objID = ms.readInts((int)ms.getLength()/4);
	findF.setObjID(objID);
}
/**
 * Moves the check mark from the old alignment's button and menu item to the new one, sets the
 * drawing code `strAlign`, and aligns the edit box. Calling it with the current value does
 * nothing. Since `align` starts at -1, the constructor's `setAlign(0)` always takes effect.
 */
private void setAlign(int value) {

	if (value == align)
		return;

	switch(align) {
		case 0:
			setCheck(butLeft,mnuP_Left,false);
			break;
		case 1:
			setCheck(butRight,mnuP_Right,false);
			break;
		case 2:
			setCheck(butCenter,mnuP_Center,false);
			break;
	}

	align = value;

	switch(align) {
		case 0:
			setCheck(butLeft,mnuP_Left,true);
			strAlign = 1;
			break;
		case 1:
			setCheck(butRight,mnuP_Right,true);
			strAlign = 3;
			break;
		case 2:
			setCheck(butCenter,mnuP_Center,true);
			strAlign = 2;
			break;
	}

	edtData.setTextAlign(value);
	edtData.focus();
}
/**
 * Enables each Edit menu item just before the menu opens, based on the live state. Undo asks the
 * edit control through `EM_CANUNDO`. Cut, Copy and Delete need a non-empty selection. Paste needs
 * string data on the clipboard.
 */
private void mnuEdit_popup(Object sender, Event e) {

	boolean undo = false;
	boolean sel = false;
	boolean clip = false;

	// 198 = EM_CANUNDO
	if (User32.SendMessage(this.edtData.getHandle(), 198, 0, 0) > 0)
		undo = true;

	if (edtData.getSelectionStart() != edtData.getSelectionEnd())
		sel = true;

	if (Clipboard.getDataObject().getDataPresent(String.class))
		 clip = true;

	mnuE_Undo.setEnabled(undo);
	mnuE_Cut.setEnabled(sel);
	mnuE_Copy.setEnabled(sel);
	mnuE_Past.setEnabled(clip);
	mnuE_Delete.setEnabled(sel);
}
/**
 * On every activation, the Cut, Copy and Paste buttons are refreshed, since the selection or
 * clipboard may have changed while another window was active. The code after the `m_inited` check
 * runs only on the first activation.
 */
protected void onActivate(Event e) {

	super.onActivate(e);

	boolean sel = false;
	boolean clip = false;

	if (edtData.getSelectionStart() != edtData.getSelectionEnd())
		sel = true;

	if (Clipboard.getDataObject().getDataPresent(String.class))
		 clip = true;

	butCut.setEnabled(sel);
	butCopy.setEnabled(sel);
	butPaste.setEnabled(clip);

	if (m_inited)
		return;

  if (m_registered)
    m_topWindow = false;
  else if (!m_registered)	{
    m_topWindow = true;
    m_registered = true;
    bCAD.registerRootWindow(this.getHandle());
  }

	m_inited = true;
}
/**
 * Starts the message loop with this window, created with a fixed context value.
 */
public static void main(String args[]) {

      Application.run(new MultiLineMainWind(0x7B8));
 }
private void setCheck(ToolBarButton button, MenuItem menu, boolean b){
	button.setPushed(b);
	menu.setChecked(b);
}
/**
 * A dialog result of 1 (OK) takes the new width and space count. Any other result pushes the
 * current values back into the dialog, so edits the user abandoned do not reappear next time.
 */
private void mnuP_Options_click(Object sender, Event e) {
	if (optF.showDialog() == 1) {
		textWidth = optF.getTextWidth();
		spaces = optF.getSpacesCount();
	}
	else
		optF.setParameters(spaces, textWidth);
}
private void mnuF_Open_click(Object sender, Event e) {
	openFile();
}
private void mnuF_SaveAs_click(Object sender, Event e) {
	saveFileAs();
}
private void mnuF_Exit_click(Object sender, Event e) {
	this.close();
}
private void mnuE_Past_click(Object sender, Event e) {
	edtData.paste();
}
private void mnuS_Roughness_click(Object sender, Event e) {
	copyTo(edtData,"\\3");
}
private void mnuS_PlusMin_click(Object sender, Event e) {
	copyTo(edtData,"\\2");
}
private void mnuHelp_click(Object sender, Event e) {
	Help.showHelp(this,"Support\\MultiLineText.chm");
}
/**
 * Asks about unsaved text with Yes/No/Cancel. Cancel stops here. Yes saves first, and the open
 * stops if `saveFile` returns 2. The chosen file is read whole as ANSI text. `saved` is set only
 * after the text change, because setting the text fires the handler that clears it. Read errors
 * are ignored, leaving the old file name and title.
 */
private void openFile() {
	// 7 = No, 6 = Yes, 2 = Cancel, 1 = OK
	int answer = 7;
	int answ = 1;
	if (!saved) 
		answer = MessageBox.show(this,mes1+name+mes2,title,51);
	if (answer == 2)
		return;
	else if (answer == 6)
		answ = saveFile(mnuF_Save.getText());

	if (answ != 2)
		if (openFileDialog.showDialog() == 1) {
			try {
				file = File.openRead(openFileDialog.getFileName());
				edtData.setText(file.readStringCharsAnsi((int)file.getLength()));
				file.close();
				filename = openFileDialog.getFileName();
				name = File.getName(filename);
				this.setText(header+name);
				saved = true;
			}
			catch(Exception e){}
		}
}
/**
 * Works in two modes. With `change` set, it rebuilds the selected object in place and keeps the
 * form visible. Otherwise it hides the form and lets the user place a new object in the drawing.
 */
private void createMultiLineText () {

	String stringVar = edtData.getText();
	if (change) {
		bCAD.setTformByView(ctxt);
		Tform tform = bCAD.getTform(ctxt);
		// Coordinates 15 to 17 of the old object's vertex array give the position for the new
		// text. They are passed through the view transform before use.
		double[] point = bCAD.getObjectVertices(ctxt,objID[changeObjIndex],MultiLineText.vertGUID);
		point = new double[] {point[15],point[16],point[17]};
		tform.tform_Vector(point,point,false);
		OBJECT obj = OBJECT.attach(ctxt,objID[changeObjIndex]);
		// The new object takes the old object's color. The previous drawing color is restored at
		// the end whether or not creation succeeded.
		int oldColor = bCAD.setColor(ctxt,obj.color);
		int newObjID = MultiLineText.createMultiLineText(ctxt,point,stringVar,fParam,textWidth,strAlign,spaces);
		// Only after a successful creation are the old object and its highlight deleted. The new
		// ID then takes the old one's slot in `objID`, and a new highlight is drawn in color 58,
		// solid, width 3.
		if (newObjID != -1) {
			bCAD.deleteObject(ctxt, objID[changeObjIndex]);
			bCAD.deleteObject(ctxt, rectID);
			rectID = -1;
			objID[changeObjIndex] = newObjID;
			findF.setObjID(objID);
			bCAD.fixState(ctxt,0);
			bCAD.setTformIdentity(ctxt);
			bCAD.setColor(ctxt,58);
			bCAD.setLinePattern(ctxt, "Solid");
			bCAD.setLineWidth(ctxt, 3);
			rectID = findF.selectObject(bCAD.getObjectVertices(ctxt, newObjID, MultiLineText.vertGUID));
			saved = true;
		}
		bCAD.setColor(ctxt,oldColor);
		return;
	}
	this.hide();
	bCAD.setTformByView(ctxt);
	// Placement mode: the text is built at (-1000, -1000, 0) and attached to the cursor as a
	// phantom. The local `objID` array shadows the field and holds only the new ID.
	double[] point = new double[3];
	point[0] = -1000;
	point[1] = -1000;
	int [] objID = {-1};
	objID[0] = MultiLineText.createMultiLineText(ctxt,point,stringVar,fParam,textWidth,strAlign,spaces);
	if (objID[0] == -1) {
		this.show();
		return;
	}
	bCAD.setFantom(ctxt,point,objID);

	double[] plabs = new double[3];
	// `getCoord` returns 0 when the user picks a point. The object is then moved from the build
	// position to that point, and its ID is added to `findF`'s list. Any other result deletes the
	// object.
	if(bCAD.getCoord(ctxt,bCAD.stringTable.getString(MTextString.ID_BASE), plabs, 0) == 0) {
		bCAD.translate(ctxt,objID,objID,false,point,plabs);
		bCAD.fixState(ctxt,0);
		setNewID(objID[0]);
		saved = true;
	}
	else {
		bCAD.clearFantom(ctxt);
		bCAD.deleteObject(ctxt,objID[0]);
	}
	bCAD.clearFantom(ctxt);
	this.show();
}
/**
 * Refuses empty text with a warning and returns 2. When no file name is set, `name` becomes the
 * save dialog's title, and any result other than 1 is returned as is. A written file returns 1.
 * Callers treat a result of 2 as "stop". A write error also returns 2 and leaves `saved` unchanged.
 */
private int saveFile(String name) {
	
	int answer = 2;

	if (edtData.getText().length() == 0) {
		MessageBox.show(this,mes3,headerMes,48);
		return answer;
	}

	if (filename == null) {
		saveFileDialog.setTitle(name);
		answer = saveFileDialog.showDialog();
		if (answer != 1)
			return answer;
		else
			filename = saveFileDialog.getFileName();
	}

	try {
		file = File.create(filename);
		file.writeStringCharsAnsi(edtData.getText());
		this.name = File.getName(filename);
		this.setText(header+this.name);
		file.close();
		saved = true;
		return 1;
	}
	catch(Exception e) {return 2;}
}
/**
 * Keeps Cut and Copy enabled only while the edit box has a non-empty selection, because dragging a
 * selection with the mouse sends no text-change event. The button is only touched when its state
 * must flip.
 */
private void edtData_mouseMove(Object sender, MouseEvent e) {
	if (edtData.getSelectionStart() != edtData.getSelectionEnd()) {
		if (butCut.getEnabled() == false) {
			this.butCut.setEnabled(true);
			this.butCopy.setEnabled(true);
		}
	}
	else if (butCut.getEnabled() == true) {
		this.butCut.setEnabled(false);
		this.butCopy.setEnabled(false);
	}
}
/**
 * Writes nine `key=value` lines ending in CRLF, in `INIITEMS` order, for example `FontHeight=2.5`.
 * The font file is written as `null` for the `DEFAULT` font, or as the font name plus `.plf`. File
 * errors are ignored.
 */
private void writeINI() {

	String path = bCAD.getAppletDir()+INIFILENAME;
	try{
		file = File.create(path);
		file.writeStringCharsAnsi(INIITEMS[0]+DELIM+fParam.fontName+ENDLINE);
		file.writeStringCharsAnsi(INIITEMS[1]+DELIM);
		if(fParam.fontName.compareTo("DEFAULT")==0)
			file.writeStringCharsAnsi("null");
		else
			file.writeStringCharsAnsi(fParam.fontName+".plf");
		file.writeStringCharsAnsi(ENDLINE);
		file.writeStringCharsAnsi(INIITEMS[2]+DELIM+fParam.fontHeight+ENDLINE);
		file.writeStringCharsAnsi(INIITEMS[3]+DELIM+fParam.fontWidth+ENDLINE);
		file.writeStringCharsAnsi(INIITEMS[4]+DELIM+fParam.fontLineWidth+ENDLINE);
		file.writeStringCharsAnsi(INIITEMS[5]+DELIM+fParam.fontRotate+ENDLINE);
		file.writeStringCharsAnsi(INIITEMS[6]+DELIM+fParam.fontItalic+ENDLINE);
		file.writeStringCharsAnsi(INIITEMS[7]+DELIM+spaces+ENDLINE);
		file.writeStringCharsAnsi(INIITEMS[8]+DELIM+textWidth+ENDLINE);
		file.close();
	}
	catch (Exception e) {}
}
/**
 * Reads the file as one string and splits it on CR and LF characters, so blank lines are skipped.
 * If any of the first nine keys is out of order, it returns before changing any setting. A missing
 * line or an empty value throws and is ignored in the same way. The `FontFileName` value is read
 * but not used.
 */
private void readINI() {

	String path = bCAD.getAppletDir()+INIFILENAME;
	if (File.exists(path)) {
	
		String[] strLine = new String[INIITEMS.length];
		String[] strItem = new String[INIITEMS.length];
		String[] parameter = new String[INIITEMS.length];
		StringTokenizer stringTok;
		String inPutText;

		try { 
		
			file = File.openRead(path);
			inPutText = file.readStringCharsAnsi((int)file.getLength());
			file.close();
			StringTokenizer token = new StringTokenizer(inPutText,ENDLINE);
			 
			for (int i=0;i<INIITEMS.length;i++) 
				strLine[i] = token.nextToken();
			
			for (int i=0;i<INIITEMS.length;i++) {
				stringTok = new StringTokenizer(strLine[i],DELIM);
				strItem[i] = stringTok.nextToken();
				if (strItem[i].compareTo(INIITEMS[i])!=0) 
					return;
				parameter[i] = stringTok.nextToken();
			}

			fParam.fontName = parameter[0];
			fParam.fontHeight = Double.valueOf(parameter[2]).doubleValue();
			fParam.fontWidth = Double.valueOf(parameter[3]).doubleValue();
			fParam.fontLineWidth = Double.valueOf(parameter[4]).doubleValue();
			fParam.fontRotate = Double.valueOf(parameter[5]).doubleValue();
			fParam.fontItalic = Double.valueOf(parameter[6]).doubleValue();
			spaces = Integer.valueOf(parameter[7]).intValue();
			textWidth = Double.valueOf(parameter[8]).doubleValue();
			
			optF.setParameters(spaces,textWidth);
			// Registry values then override the height, width, angle, italic and line width read
			// above. `setFont` replaces the font name with the one bCAD gives a probe text. The
			// font path is built from that final name.
			fromRegistry();
			setFont();

			if(fParam.fontName.compareTo("DEFAULT")==0)
				fParam.fontPath = null;
			else
				fParam.fontPath = bCAD.getbCADDir()+"fonts\\"+fParam.fontName+".plf";
			
			fontP.setFontParameters(fParam);
		}
		catch (Exception e) {}
	}
}
/**
 * The form is hidden while the font dialog is open. OK takes the dialog's parameters. Cancel
 * resets the dialog to the current ones.
 */
private void getFontParam() {
	this.hide();
	if (fontP.showDialog() == 1)
		fParam = fontP.getFontParameters();
	else
		fontP.setFontParameters(fParam);
	this.show();
}
/**
 * Creates `findF` on first use and takes its list of object IDs. Any earlier highlight is removed
 * before the search dialog opens.
 */
private void readStringFromDrawing() {
	if (findF == null) {
		findF = new FindTextForm(ctxt,null);
		findF.setOwner(this);
		find = true;
		objID = findF.getObjID();
	}
	if (findF.needShow()) {
		if (rectID != -1) {
			bCAD.deleteObject(ctxt, rectID);
			rectID = -1;
			change = false;
		}
		this.hide();
		int answer = findF.showDialog();
		this.show();
		// For any result other than 2 (Cancel), the found text replaces the document through
		// `createNewDoc`. If the user cancels that prompt, `saved` stays false and nothing else is
		// taken over.
		if (answer != 2) {
			createNewDoc(findF.getMultiLineText());
			if (!saved) 
				return;
			fontP.setFontParameters(findF.getFontParameters());
			fParam = fontP.getFontParameters();
			textWidth = findF.getTextWidth();
			optF.setParameters(optF.getSpacesCount(),textWidth);
			// text align: 1 = left, 2 = center, 3 = right
			switch (findF.getTextAlign()) {
				case 1:
					setAlign(0);
					break;
				case 2:
					setAlign(2);
					break;
				case 3:
					setAlign(1);
					break;
			}

			// Result 4 enters edit mode: the selected object is outlined in color 58, and the next
			// insert replaces it. Any other accepted result clears the selection index, so the
			// next insert places a new object.
			if (answer == 4) {
				 bCAD.setTformIdentity(ctxt);
				 int oldColor = bCAD.setColor(ctxt,58);
				 bCAD.setLinePattern(ctxt, "Solid");
				 bCAD.setLineWidth(ctxt, 3);
				 change = true;
				 changeObjIndex = findF.getSelectedObjectIndex();
				 rectID = findF.selectObject(bCAD.getObjectVertices(ctxt, objID[changeObjIndex], MultiLineText.vertGUID));
				 bCAD.setColor(ctxt,oldColor);
				 return;
			}

			changeObjIndex = -1;
		}
		else if (changeObjIndex != -1) {
			change = true;
			int oldColor = bCAD.setColor(ctxt,58);
			rectID = findF.selectObject(bCAD.getObjectVertices(ctxt, objID[changeObjIndex], MultiLineText.vertGUID));
			bCAD.setColor(ctxt,oldColor);
		}
	}
}
/**
 * The order matters: `readINI` uses `fParam`, `fontP` and `optF`, so it runs after they are
 * created. `createNewDoc` runs last, with `saved` still true, so no prompt appears.
 */
public MultiLineMainWind(long ctx) {

	initForm();

	ctxt = ctx;

	setLanguage();

	fParam = new FontParam();
	fontP = new FontParamForm(ctxt);
	fontP.setOwner(this);
	optF = new OptionForm();
	optF.setOwner(this);
	readINI();
	setAlign(0);	
	createNewDoc(null);
}
/**
 * Unregisters from bCAD only when `m_topWindow` is set. An `Error` is thrown if the registration
 * flag is already clear at that point.
 */
protected void onClosing(CancelEvent e) {
  if (m_topWindow)  {
    if (!m_registered)
      throw new Error("Error in bCADForm");
    m_registered = false;
    bCAD.unregisterRootWindow(this.getHandle());
  }
  super.onClosing(e);
}
/**
 * `EM_REPLACESEL` replaces the selection, or inserts at the caret, with `var`. A `wParam` of 1
 * makes the change undoable. The symbol menu items and toolbar buttons insert the same escape
 * sequences, such as backslash-0 for Diameter.
 */
private void copyTo(Edit edt, String var) {

	// 194 = EM_REPLACESEL
	User32.SendMessage(edt.getHandle(),194,1,var);	
	saved = false;
}
/**
 * Replaces the designer texts with strings from bCAD's string table by fixed index. Some indexes
 * are shared, such as 25 to 27 for both the Cut, Copy and Paste menu items and their buttons.
 */
private void setLanguage() {

	title = bCAD.stringTable.getString(MTextString.ID_NAME);
	header = title+"- ";

	headerMes = bCAD.stringTable.getString(MTextString.ID_NAME);
	mes1 = bCAD.stringTable.getString(MTextString.ID_FILEMES_FIRST);
	mes2 = bCAD.stringTable.getString(MTextString.ID_FILEMES_SECOND);
	mes3 = bCAD.stringTable.getString(MTextString.ID_FILEMES_THIRD);
	mnuF_New.setText(bCAD.stringTable.getString(MTextString.ID_NEW));
	mnuF_Open.setText(bCAD.stringTable.getString(MTextString.ID_OPEN));
	mnuF_Save.setText(bCAD.stringTable.getString(MTextString.ID_SAVE));
	mnuF_SaveAs.setText(bCAD.stringTable.getString(MTextString.ID_SAVE_AS));
	mnuF_Draw.setText(bCAD.stringTable.getString(MTextString.ID_INSERT_MT));
	mnuF_Exit.setText(bCAD.stringTable.getString(MTextString.ID_EXIT));
	mnuE_Undo.setText(bCAD.stringTable.getString(MTextString.ID_UNDO));
	mnuE_Cut.setText(bCAD.stringTable.getString(MTextString.ID_CUT));
	mnuE_Copy.setText(bCAD.stringTable.getString(MTextString.ID_COPY));
	mnuE_Past.setText(bCAD.stringTable.getString(MTextString.ID_PASTE));
	mnuE_Delete.setText(bCAD.stringTable.getString(MTextString.ID_DELETE));
	mnuE_SelAll.setText(bCAD.stringTable.getString(MTextString.ID_SEL_ALL));
	mnuEdit.setText(bCAD.stringTable.getString(MTextString.ID_EDIT));
	mnuP_Font.setText(bCAD.stringTable.getString(MTextString.ID_FONT));
	butNew.setToolTipText(bCAD.stringTable.getString(MTextString.ID_NEW_FILE));
	butOpen.setToolTipText(bCAD.stringTable.getString(MTextString.ID_OPEN_FILE));
	butSave.setToolTipText(bCAD.stringTable.getString(MTextString.ID_SAVE_FILE));
	butDraw.setToolTipText(bCAD.stringTable.getString(MTextString.ID_CREATE_MT));
	butCut.setToolTipText(bCAD.stringTable.getString(MTextString.ID_CUT));
	butCopy.setToolTipText(bCAD.stringTable.getString(MTextString.ID_COPY));
	butPaste.setToolTipText(bCAD.stringTable.getString(MTextString.ID_PASTE));
	butLeft.setToolTipText(bCAD.stringTable.getString(MTextString.ID_ALIGN_L));
	butCenter.setToolTipText(bCAD.stringTable.getString(MTextString.ID_ALIGN_C));
	butRight.setToolTipText(bCAD.stringTable.getString(MTextString.ID_ALIGN_R));
	butFont.setToolTipText(bCAD.stringTable.getString(MTextString.ID_FONT_PRP));
	mnuP_UpIn.setText(bCAD.stringTable.getString(MTextString.ID_UP_IDX));
	mnuP_DownIn.setText(bCAD.stringTable.getString(MTextString.ID_DW_IDX));
	mnuS_Diameter.setText(bCAD.stringTable.getString(MTextString.ID_DIAM));
	mnuS_Roughness.setText(bCAD.stringTable.getString(MTextString.ID_ROUGH));
	mnuS_PlusMin.setText(bCAD.stringTable.getString(MTextString.ID_PL_MIN));
	mnuS_Degree.setText(bCAD.stringTable.getString(MTextString.ID_DEGREE));
	butDiameter.setToolTipText(bCAD.stringTable.getString(MTextString.ID_DIAM_SGN));
	butRoughness.setToolTipText(bCAD.stringTable.getString(MTextString.ID_ROUGH_SGN));
	butPlusMinus.setToolTipText(bCAD.stringTable.getString(MTextString.ID_PL_MIN_SGN));
	butDegree.setToolTipText(bCAD.stringTable.getString(MTextString.ID_DEGREE_SGN));
	mnuS_Backslash.setText(bCAD.stringTable.getString(MTextString.ID_BSLASH));
	mnuSymbol.setText(bCAD.stringTable.getString(MTextString.ID_SYMBOL));
	butBackslash.setToolTipText(bCAD.stringTable.getString(MTextString.ID_BSLASH));
	mnuP_Left.setText(bCAD.stringTable.getString(MTextString.ID_ALIGN_L));
	mnuP_Center.setText(bCAD.stringTable.getString(MTextString.ID_ALIGN_C));
	mnuP_Right.setText(bCAD.stringTable.getString(MTextString.ID_ALIGN_R));
	saveFileDialog.setFilter(bCAD.stringTable.getString(MTextString.ID_TEXT_DOC_S));
	saveFileDialog.setTitle(bCAD.stringTable.getString(MTextString.ID_SAVE_CAP));
	openFileDialog.setFilter(bCAD.stringTable.getString(MTextString.ID_TEXT_DOC_O));
	openFileDialog.setTitle(bCAD.stringTable.getString(MTextString.ID_OPEN_CAP));
	mnuP_Options.setText(bCAD.stringTable.getString(MTextString.ID_OPTIONS));
	mnuPropertes.setText(bCAD.stringTable.getString(MTextString.ID_PROPERTES));
	mnuF_FromDrawing.setText(bCAD.stringTable.getString(MTextString.ID_GET_F_BCAD));
	mnuFile.setText(bCAD.stringTable.getString(MTextString.ID_FILE));
	butFromDrawing.setToolTipText(bCAD.stringTable.getString(MTextString.ID_READ_F_BCAD));
	this.setText(bCAD.stringTable.getString(MTextString.ID_MT_CAP));
}
/**
 * Finds bCAD's current text font by creating a one-character text at the origin, reading its
 * `font`, and deleting it. If the text cannot be created, `fontName` is left unchanged.
 */
private void setFont() {
	double[] point = new double[3];
	int ID = bCAD.createText2D(ctxt,point,".");
	if (ID == -1) return;
	TEXT2 obj = (TEXT2)(Object)WIRE.attach(ctxt,ID,32);
	fParam.fontName = obj.font;
	bCAD.deleteObject(ctxt,ID);
}
/**
 * Dispatches on the clicked button's image index, not on the button object, so changing an index
 * in `initForm` changes what the button does. Cut and Copy enable Paste, since the clipboard now
 * holds text.
 */
private void toolBar_buttonClick(Object sender, ToolBarButtonClickEvent e) {
	switch(e.button.getImageIndex()) {
			case 0 : createNewDoc(null);
			break;
			case 1 : openFile();
			break;
			case 2 : saveFile("Save");
			break;
			case 3 : createMultiLineText ();
			break;
			case 4 : edtData.cut();
			butPaste.setEnabled(true);
			break;
			case 5 : edtData.copy();
			butPaste.setEnabled(true);
			break;
			case 6 : edtData.paste();
			break;
			case 7 : setAlign(0);
			break;
			case 8 : setAlign(2);
			break;
			case 9 : setAlign(1);
			break;
			case 12 : getFontParam ();
			break;
			case 13 : copyTo(edtData,"\\0");
			break;
			case 14 : copyTo(edtData,"\\3");
			break;
			case 15 : copyTo(edtData,"\\2");
			break;
			case 16 : copyTo(edtData,"\u00b0");
			break;
			case 17 : copyTo(edtData,"\\\\");
			break;
			case 18 : readStringFromDrawing();
			break;
	}
}
private void mnuP_Center_click(Object sender, Event e) {
	setAlign(2);
}
private void mnuF_Save_click(Object sender, Event e) {
	saveFile(mnuF_Save.getText());
}
private void mnuE_Cut_click(Object sender, Event e) {
	edtData.cut();
	butPaste.setEnabled(true);
}
private void mnuS_Degree_click(Object sender, Event e) {
	copyTo(edtData,"\u00b0");
}
/**
 * Any text change marks the document unsaved. This includes changes made by `setText`, which is
 * why callers set `saved` back to true after loading text.
 */
private void edtData_textChanged(Object sender, Event e) {

	saved = false;

	if (edtData.getSelectionStart() != edtData.getSelectionEnd()) {
		if (butCut.getEnabled() == false) {
			this.butCut.setEnabled(true);
			this.butCopy.setEnabled(true);
		}
	}
	else if (butCut.getEnabled() == true) {
		this.butCut.setEnabled(false);
		this.butCopy.setEnabled(false);
	}
}
private void mnuP_Font_click(Object sender, Event e) {
	getFontParam();
}
/**
 * Clean up any resources being used.
 */
public void dispose() {

	// Runs only when `saved` is true. It clears the flag, so a second call does nothing. It saves
	// the settings, removes the highlight rectangle from the drawing, releases the form and ends
	// the application.
	if (saved) {
		writeINI();
		saved = false;
		if (rectID != -1)
			bCAD.deleteObject(ctxt,rectID);
		super.dispose();
		components.dispose();
		Application.exit();
	}
}
private void mnuE_Copy_click(Object sender, Event e) {
	edtData.copy();
	butPaste.setEnabled(true);
}
/**
 * `WM_CLEAR` deletes the selection without touching the clipboard. Nothing is selected afterwards,
 * so Cut and Copy are disabled.
 */
private void mnuE_Delete_click(Object sender, Event e) {
	// 771 = WM_CLEAR
	User32.SendMessage(this.edtData.getHandle(), 771, 0, 0);
	butCut.setEnabled(false);
	butCopy.setEnabled(false);
}
private void mnuS_Diameter_click(Object sender, Event e) {
	copyTo(edtData,"\\0");
}
private void mnuS_Backslash_click(Object sender, Event e) {
	copyTo(edtData,"\\\\");
}
private void edtData_keyDown(Object sender, KeyEvent e) {
	if (edtData.getSelectionStart() != edtData.getSelectionEnd()) {
		if (butCut.getEnabled() == false) {
			this.butCut.setEnabled(true);
			this.butCopy.setEnabled(true);
		}
	}
	else if (butCut.getEnabled() == true) {
		this.butCut.setEnabled(false);
		this.butCopy.setEnabled(false);
	}
}
/**
 * Asks about unsaved text the same way `openFile` does. If the user goes on, the edit box gets
 * `text` (null for a new empty document), the file name is cleared, and `saved` is set after the
 * text change. Any highlight rectangle is deleted, and edit mode is left.
 */
private void createNewDoc(String text) {

	int answer = 7;
	int answ = 1;

	if (!saved) 
		answer = MessageBox.show(this,mes1+name+mes2,headerMes,51);
	if (answer == 2)
		return;
	else if (answer == 6)
		answ = saveFile(mnuF_Save.getText());

	if (answ != 2) {
		name = "Untitled";
		edtData.setText(text);		
		this.setText(header+name);
		filename = null;
		saved = true;

		if (rectID != -1) {
			bCAD.deleteObject(ctxt,rectID);
			rectID = -1;
			change = false;
			changeObjIndex = -1;
		}
	}
}
}
