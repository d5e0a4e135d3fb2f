/**
 * Integer ids passed to bCAD.stringTable.getString to fetch localized texts for captions, buttons,
 * dialogs and messages. The seventy constants run from 0 to 69 with no gaps or repeats, so a new
 * string needs the next free number and the string table must hold an entry at that index.
 */
public class MTextString {

    protected static final int ID_LANG              = 0;
    protected static final int ID_BASE              = 1;
    protected static final int ID_ANGLE             = 2;
    protected static final int ID_NAME              = 3;
    protected static final int ID_NUMBER_BETWEEN    = 4;
    protected static final int ID_NUMBER            = 5;
    protected static final int ID_SCROLL            = 6;
    protected static final int ID_FILEMES_FIRST     = 7;
    protected static final int ID_FILEMES_SECOND    = 8;
    protected static final int ID_FILEMES_THIRD     = 9;
    protected static final int ID_ML_TEXT_SEARCH    = 10;
    protected static final int ID_REPLACE_TAB       = 11;
    protected static final int ID_SPACES            = 12;
    protected static final int ID_TEXT_W            = 13;
    protected static final int ID_MM                = 14;
    protected static final int ID_TEXT_W_MSG        = 15;
    protected static final int ID_OK                = 16;
    protected static final int ID_CANCEL            = 17;
    protected static final int ID_NEW               = 18;
    protected static final int ID_OPEN              = 19;
    protected static final int ID_SAVE              = 20;
    protected static final int ID_SAVE_AS           = 21;
    protected static final int ID_INSERT_MT         = 22;
    protected static final int ID_EXIT              = 23;
    protected static final int ID_UNDO              = 24;
    protected static final int ID_CUT               = 25;
    protected static final int ID_COPY              = 26;
    protected static final int ID_PASTE             = 27;
    protected static final int ID_DELETE            = 28;
    protected static final int ID_SEL_ALL           = 29;
    protected static final int ID_EDIT              = 30;
    protected static final int ID_FONT              = 31;
    protected static final int ID_NEW_FILE          = 32;
    protected static final int ID_OPEN_FILE         = 33;
    protected static final int ID_SAVE_FILE         = 34;
    protected static final int ID_CREATE_MT         = 35;
    protected static final int ID_ALIGN_L           = 36;
    protected static final int ID_ALIGN_C           = 37;
    protected static final int ID_ALIGN_R           = 38;
    protected static final int ID_FONT_PRP          = 39;
    protected static final int ID_UP_IDX            = 40;
    protected static final int ID_DW_IDX            = 41;
    protected static final int ID_DIAM              = 42;
    protected static final int ID_ROUGH             = 43;
    protected static final int ID_PL_MIN            = 44;
    protected static final int ID_DEGREE            = 45;
    protected static final int ID_DIAM_SGN          = 46;
    protected static final int ID_ROUGH_SGN         = 47;
    protected static final int ID_PL_MIN_SGN        = 48;
    protected static final int ID_DEGREE_SGN        = 49;
    protected static final int ID_BSLASH            = 50;
    protected static final int ID_SYMBOL            = 51;
    protected static final int ID_TEXT_DOC_S        = 52;
    protected static final int ID_SAVE_CAP          = 53;
    protected static final int ID_TEXT_DOC_O        = 54;
    protected static final int ID_OPEN_CAP          = 55;
    protected static final int ID_OPTIONS           = 56;
    protected static final int ID_PROPERTES         = 57;
    protected static final int ID_GET_F_BCAD        = 58;
    protected static final int ID_FILE              = 59;
    protected static final int ID_READ_F_BCAD       = 60;
    protected static final int ID_MT_CAP            = 61;
    protected static final int ID_FONT_STYLE        = 62;
    protected static final int ID_FONT_H            = 63;
    protected static final int ID_FONT_W            = 64;
    protected static final int ID_MT_FONT_CAP       = 65;
    protected static final int ID_BCAD_FONT         = 66;
    protected static final int ID_READ_TEXT         = 67;
    protected static final int ID_MT_FIND_CAP       = 68;
    protected static final int ID_CHANGE            = 69;
}
