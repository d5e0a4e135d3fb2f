/**
 * Font settings with defaults, overwritten when FindTextForm reads an object's stored data.
 */
class FontParam {


    String fontPath = null;
    String fontName = "DEFAULT";

    double fontHeight = 10.0;
    double fontWidth = 10.0;
    double fontLineWidth = 0.5;
    double fontRotate = 0.0;
    double fontItalic = 0.0;
    

}
