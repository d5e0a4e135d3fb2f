/**
 * Fills a StringTable with the English texts of the multiline text tool, keyed by fixed integer
 * index: entry 0 holds "0409" and entries 1 to 69 hold prompts, messages, labels, button, menu and
 * toolbar texts, and file dialog filters. Readers fetch them by the MTextString ids, for example
 * OptionForm reads 3, 5, 11 to 17 and 56, and Progress_Form reads 10, so an index must keep its
 * meaning. The filters at 52 and 54 alternate description and pattern, separated by "|". Entries 7
 * and 8 are fragments with spaces at their edges, and 8 holds a "\r\n" line break.
 */
public class bMultiLine0409 extends MTextString {

    //-----------------------------------------------------------------------
    public static void init(StringTable stringTable) {
        stringTable.putString(0, "0409");
        stringTable.putString(1, "Set base point");
        stringTable.putString(2, "Angle");
        stringTable.putString(3, "Multiline text ");
        stringTable.putString(4, "Please input a value between 0.000 and 128.000");
        stringTable.putString(5, "Please input a number");
        stringTable.putString(6, "Use scroll bars to move drawing, right mouse click when done");
        stringTable.putString(7, "The text in ");
        stringTable.putString(8, " file has changed.\r\n Do you want to save the changes?");
        stringTable.putString(9, "Before saving type some text.");
        stringTable.putString(10, "Multyline text searsh");
        stringTable.putString(11, "Replace TAB by");
        stringTable.putString(12, "spaces");
        stringTable.putString(13, "Text width");
        stringTable.putString(14, "mm");
        stringTable.putString(15, "Text width less or equal to zero implies that strings draws in his original width");
        stringTable.putString(16, "OK");
        stringTable.putString(17, "Cancel");
        stringTable.putString(18, "New");
        stringTable.putString(19, "Open");
        stringTable.putString(20, "Save");
        stringTable.putString(21, "Save As ...");
        stringTable.putString(22, "Insert to drawing");
        stringTable.putString(23, "Exit");
        stringTable.putString(24, "Undo");
        stringTable.putString(25, "Cut");
        stringTable.putString(26, "Copy");
        stringTable.putString(27, "Paste");
        stringTable.putString(28, "Delete");
        stringTable.putString(29, "Select All");
        stringTable.putString(30, "Edit");
        stringTable.putString(31, "Font");
        stringTable.putString(32, "New File");
        stringTable.putString(33, "Open File");
        stringTable.putString(34, "Save File");
        stringTable.putString(35, "Create Multiline text in bCAD");
        stringTable.putString(36, "Align Left");
        stringTable.putString(37, "Align Center");
        stringTable.putString(38, "Align Right");
        stringTable.putString(39, "Font Propertes");
        stringTable.putString(40, "Up index");
        stringTable.putString(41, "Down index");
        stringTable.putString(42, "Diameter");
        stringTable.putString(43, "Roughness");
        stringTable.putString(44, "Plus/Minus");
        stringTable.putString(45, "Degree");
        stringTable.putString(46, "Diameter Sign");
        stringTable.putString(47, "Roughness Sign");
        stringTable.putString(48, "Plus\\Minus Sign");
        stringTable.putString(49, "Degree Sign");
        stringTable.putString(50, "Backslash");
        stringTable.putString(51, "Symbol");
        stringTable.putString(52, "Text document (*.txt)|*.txt");
        stringTable.putString(53, "Save");
        stringTable.putString(54, "Text Documents (*.txt)|*.txt|All files (*.*)|*.*");
        stringTable.putString(55, "Open");
        stringTable.putString(56, "Options");
        stringTable.putString(57, "Propertes");
        stringTable.putString(58, "Get from bCAD");
        stringTable.putString(59, "File");
        stringTable.putString(60, "Read Multiline text from bCAD drawing");
        stringTable.putString(61, "Multiline text");
        stringTable.putString(62, "Font style");
        stringTable.putString(63, "&H");
        stringTable.putString(64, "&W");
        stringTable.putString(65, "Multiline text - Font");
        stringTable.putString(66, "bCAD fonts (*.plf)|*.plf");
        stringTable.putString(67, "Read text");
        stringTable.putString(68, "Multiline text - Find");
        stringTable.putString(69, "Change text");
    } //-----------------------------------------------------------------------

}
