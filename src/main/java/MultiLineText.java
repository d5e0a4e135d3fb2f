/*
 * Lays out a multi-line text block in a drawing addressed by a handle. The text is split into
 * lines, optionally word-wrapped to a width, and each line is given an X offset for the chosen
 * alignment. One 2D text object is created per output line, and all of them are rotated and
 * grouped. Three memory streams carry data between phases: stream holds raw lines, sdata the final
 * strings and fdata their offsets, each written in full, then rewound and read in the same order,
 * then cleared and reused to attach the frame vertices and layout parameters to the group.
 */
import com.ms.wfc.io.MemoryStream;

import java.util.StringTokenizer;

public class MultiLineText
{
  /**
   * Alignment codes; any value other than 2 or 3 lays lines out left-aligned, since only those two
   * change the offset factor.
   */
  public static final int LEFTALIGN = 1;
  public static final int CENTERALIGN = 2;
  public static final int RIGHTALIGN = 3;

  public static final String dataGUID = "{DA3C6110-1057-11d4-8AA3-0000E8DC4855}";
  public static final String vertGUID = "{DA3C6111-1057-11d4-8AA3-0000E8DC4855}";

	/**
	 * Returns text with every tab replaced by count spaces, or null for null input; a count of
	 * zero or less simply deletes the tabs.
	 */
	public static String changeTABbySPACE(String text, int count)
	{
		if(text == null)
			return null;
		final StringBuffer sb = new StringBuffer(text.length());
		String spaces = "";
		for(int i=0; i<count; i++)
			spaces = spaces+" ";

		for(int i=0; i<text.length();i++)
		{
			final char ch = text.charAt(i);
			if(text.charAt(i) != '\t')
				sb.append(ch);
			else
				sb.append(spaces);
		}
		return sb.toString();
	}


  /**
   * Rotates vertex in place about origin in the XY plane by the angle whose cosine and sine are
   * given, leaving Z alone. Example: vertex (1,0), origin (0,0), cos 0, sin 1 gives (0,1).
   */
  public static void rotate(double[] vertex, double[] origin, double cos_ang,
                            double sin_ang)
  {
    final double[] dv = new double[3];

    dv[0] = vertex[0] - origin[0];
    dv[1] = vertex[1] - origin[1];

    vertex[0] = dv[0] * cos_ang - dv[1] * sin_ang + origin[0];
    vertex[1] = dv[0] * sin_ang + dv[1] * cos_ang + origin[1];
  }

  /**
   * Derives an angle in radians from tr by mapping the unit X vector and a zero vector, building
   * inv_m from the transformed normal and mapping back. A non-negative Y in the difference gives
   * the negative arc cosine of its X part; Math.acos yields NaN if X leaves [-1, 1].
   */
  static double matr_z_angle(Tform tr)
  {
    final Tform inv_m = new Tform();
    double[] A = null;
    double[] Az = new double[3];

    Az[0] = 1.0;
    Az[1] = Az[2] = 0;

    A = new double[3];
    double[] Res = new double[3];
    tr.tform_Vector(Az, Az, true);
    tr.tform_Vector(A, A, true);
    double[] Izn = new double[3];
    VECT_get_normal(tr, Izn);
    Tform.matrNmatr(inv_m.inv, Res, Izn[0], Izn[1], Izn[2], true);
    inv_m.tform_Vector(Res, Az, true);
    inv_m.tform_Vector(Az, A, true);

    Res[0] -= Az[0];
    Res[1] -= Az[1];
    return (Res[1] >= 0.0) ? -Math.acos(Res[0]) : Math.acos(Res[0]);

  }


  /**
   * Writes into Izn the image of the Z axis under m1, found as mapped unit Z minus mapped zero
   * vector, so an offset added to both points cancels and only the direction remains.
   */
  static void VECT_get_normal(Tform m1, double[] Izn)
{
	double[] Iz = new double[3];
	Iz[0] = Iz[1] = 0;
	Iz[2] = 1;
	double[] Izz = new double[3];

	m1.tform_Vector(Iz, Iz, true);
	m1.tform_Vector(Izz, Izz, true);
	Izn[0] = Iz[0] - Izz[0];
	Izn[1] = Iz[1] - Izz[1];
	Izn[2] = Iz[2] - Izz[2];
}

  /**
   * Returns the group handle, or -1 for null or empty text, no lines, or a failed grouping, in
   * which case the created text objects are deleted first. A width at or below zero disables
   * wrapping. centerPos is passed as both source and destination of the final transform.
   */
  public static int createMultiLineText(long bCADHandle,
                                        double[] centerPos,
                                        String text,
                                        FontParam fp,
                                        double width,
                                        int align,
                                        int tab)
  {
    int ret = -1;

    if (text == null || text.length() == 0)
      return ret;

    /* Заменить табуляции на пробелы */
    String spaces = "";
    for (int i = 0; i < tab; i++)
      spaces = spaces + " ";

    /* Слить текст, табуляцию заменить пробелами */
    int lines = 0;
    int strings = 0;
    String line = "";
    StringBuffer buffer = new StringBuffer();
    MemoryStream stream = new MemoryStream();
    MemoryStream sdata = new MemoryStream();
    MemoryStream fdata = new MemoryStream();
    boolean isAddLine = false;

    // Splits on '\n' and drops '\r', so both line-ending styles give the same lines, and empty
    // lines between breaks are kept. Example: "ab\n\ncd" gives "ab", "", "cd".
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c == '\n')
      {
        stream.writeString(buffer.toString());
        buffer = new StringBuffer();
        isAddLine = false;
        lines++;
      }
      else if (c == '\r')
      {
        continue;
      }
      else if (c == '\t')
      {
        buffer.append(spaces);
        isAddLine = true;
      }
      else
      {
        buffer.append(c);
        isAddLine = true;
      }
    }

    // A trailing piece counts only if it has characters, so "ab\n" gives one line, not two.
    if (isAddLine)
    {
      stream.writeString(buffer.toString());
      lines++;
    }

    if (lines == 0)
      return ret;

    /* Загрузить шрифт, если необходимо */
    if (fp.fontPath != null)
      if (bCAD.loadFont(bCADHandle, fp.fontPath) != 0)
        fp.fontName = "DEFAULT";

    /* Использовать выравнивание */
    double min = 0.0;

    if (align == RIGHTALIGN)
      min = 1.0;
    else if (align == CENTERALIGN)
      min = 0.5;

    double maxWidth = 0.0;
    double maxTextLen;

    /* Если длина не задана, получить ее сразу и */
    /* вычислить длину строки */
    stream.setPosition(0);
    // Without a width, lines are kept as they are and the widest measured line becomes the block
    // width maxTextLen.
    if (width <= 0.0)
    {
      double[] dim = new double[lines];

      /* Получить размеры строк */
      for (int i = 0; i < lines; i++)
      {
        line = stream.readString();

        dim[i] = bCAD.textLength(bCADHandle, line,
                                 fp.fontName, fp.fontWidth);
        sdata.writeString(line);
      }

      /* Вычислить максимальную длину строки */
      for (int i = 0; i < dim.length; i++)
        if (dim[i] > maxWidth)
          maxWidth = dim[i];

      maxTextLen = maxWidth;

      /* Для всех строк выдать смещение */
      for (int i = 0; i < dim.length; i++)
      {
        double delta = maxWidth - dim[i];
        fdata.writeDouble(delta * min);
      }

      strings = dim.length;
    }
    else
    {
      // Italic text loses the lean of one font height from the usable width. Example: width 100,
      // height 10, italic 0.1 rad gives about 99.0.
      maxTextLen = width - fp.fontHeight * Math.sin(fp.fontItalic); /* Для курсивной - замена правой границы */
      double spaceWidth = bCAD.textLength(bCADHandle, " ", fp.fontName, fp.fontWidth);
      double lineWidth = 0.0;
      line = "";

      for (int i = 0; i < lines; i++)
      {
        String lineString = stream.readString();
        /* StringTokenizer не умеет считывать пустые строки */
        /* поэтому, оставлю себе признак :) */
        /* Получить все символы табуляции и пробелы в строке */
        {
          // Keeps the leading run of characters at or below code 32 as the start of the line,
          // because the tokenizer would drop this indentation; p jumps to the end at the first
          // visible character to stop the loop.
          StringBuffer sb = new StringBuffer("");
          int p = 0;
          while (p < lineString.length())
          {
            char symb = lineString.charAt(p);
            if (symb > 32) /* Пробелы и табуляции */
              p = lineString.length();
            else
            {
              sb.append(symb);
              p++;
            }
          }
          line = sb.toString();
        }

        /* Создадим стандартный токенайзер */
        StringTokenizer stringTokens = new StringTokenizer(lineString);

        /* Считать его слова */
        while (stringTokens.hasMoreTokens())
        {
          // Greedy wrap: if the line plus the next word exceeds maxTextLen, the line is emitted
          // and the word starts the next one. A word too wide by itself is never split: the words
          // before it are emitted and it stands alone; as a line's first word it stays on that line.
          String token = stringTokens.nextToken();
          String lineWithSpace = line + token;
          if (line.trim().length() > 0 && bCAD.textLength(bCADHandle, lineWithSpace, fp.fontName, fp.fontWidth) > maxTextLen)
          {
            /* Позиционировать текст */
            lineWidth = bCAD.textLength(bCADHandle, line, fp.fontName, fp.fontWidth) - spaceWidth;
            // Offsets are taken from maxTextLen, not the widest line, and spaceWidth is subtracted
            // because each built line ends with one space.
            fdata.writeDouble((maxTextLen - lineWidth) * min);

				/* Записать подстроку, исключить последний пробел!!!*/
            sdata.writeString(line.length() > 0 ? line.substring(0, line.length() - 1) : line);
            strings++;
            line = token + " ";
          }
          else
            line = line + token + " ";
        }

        /* Добавить последнюю строку */
        strings++;

			/* Позиционировать текст */
        lineWidth = bCAD.textLength(bCADHandle, line, fp.fontName, fp.fontWidth) - spaceWidth;
        // Each source line ends with one more output string even without words, so blank lines
        // stay as vertical gaps. The trailing space is cut, so a line of indentation only loses
        // its last whitespace character.
        fdata.writeDouble((maxTextLen - lineWidth) * min);

			/* Записать подстроку, исключить последний пробел!!!*/
        sdata.writeString(line.length() > 0 ? line.substring(0, line.length() - 1) : line);

        line = ""; /* Перейти на новую строку */
      }
    }

    /* Вывести строки текста */
    int[] arg = new int[strings];
    sdata.setPosition(0);
    fdata.setPosition(0);

    Tform mainTr = bCAD.getTform(bCADHandle);

    bCAD.setLineWidth(bCADHandle, fp.fontLineWidth);

    double rotateZ = -matr_z_angle(mainTr);
    double[] real_center_on_origin = {centerPos[0], centerPos[1], centerPos[2]};  //центр относительно текущей СК
    // Y drops one font height before each line, so the first baseline lies one height below
    // centerPos[1] and the last baseline is left in real_center_on_origin[1] for the frame.
    for (int i = 0; i < strings; i++)
    {
      real_center_on_origin[1] -= fp.fontHeight;
      real_center_on_origin[0] = centerPos[0] + fdata.readDouble();

      arg[i] = bCAD.createText2D(bCADHandle, real_center_on_origin, sdata.readString(),
                                 fp.fontWidth, fp.fontHeight, rotateZ, fp.fontItalic, fp.fontName);

    }

    {
      // A frame with a 5-unit margin runs from centerPos across maxTextLen and down to the last
      // baseline, and is turned by fontRotate about centerPos to follow the text.
      final double[] vertex1 = {centerPos[0] - 5.0, centerPos[1] + 5.0, centerPos[2]};
      final double[] vertex2 = {centerPos[0] + maxTextLen + 5.0, centerPos[1] + 5.0, centerPos[2]};
      final double[] vertex3 = {centerPos[0] + maxTextLen + 5.0, real_center_on_origin[1] - 5.0, centerPos[2]};
      final double[] vertex4 = {centerPos[0] - 5.0, real_center_on_origin[1] - 5.0, centerPos[2]};

      double sin_ang = Math.sin(fp.fontRotate);
      double cos_ang = Math.cos(fp.fontRotate);

      rotate(vertex1, centerPos, cos_ang, sin_ang);
      rotate(vertex2, centerPos, cos_ang, sin_ang);
      rotate(vertex3, centerPos, cos_ang, sin_ang);
      rotate(vertex4, centerPos, cos_ang, sin_ang);

      fdata.setLength(0);
      sdata.setLength(0);
      stream.setLength(0);


      // Axis through centerPos parallel to Z, mapped by the current transform, about which all
      // text objects are turned by fontRotate.
      double[] pos = {centerPos[0], centerPos[1], centerPos[2]};
      double[] pos2 = {centerPos[0], centerPos[1], centerPos[2] + 10};

      mainTr.tform_Vector(pos, pos, true);
      mainTr.tform_Vector(pos2, pos2, true);

      bCAD.rotate(bCADHandle, arg, arg, false, pos, pos2,
                  fp.fontRotate);

      /* Сгруппировать объекты */
      ret = bCAD.makeGroup(bCADHandle, arg);

      if(ret == -1) /* Дальше не идем, если группу не создали */
      {
        for(int i=0;i<arg.length;i++)
          bCAD.deleteObject(bCADHandle, arg[i]);

        return ret;
      }



      mainTr.tform_Vector(centerPos, centerPos, true);
      mainTr.tform_Vector(vertex1, vertex1, true);
      mainTr.tform_Vector(vertex2, vertex2, true);
      mainTr.tform_Vector(vertex3, vertex3, true);
      mainTr.tform_Vector(vertex4, vertex4, true);

      // Six points, the first corner repeated to close the outline and then the centre: 18
      // doubles, which readDoubles(18) takes back.
      stream.writeDoubles(vertex1);
      stream.writeDoubles(vertex2);
      stream.writeDoubles(vertex3);
      stream.writeDoubles(vertex4);
      stream.writeDoubles(vertex1);
      stream.writeDoubles(centerPos);

      stream.setPosition(0);

      bCAD.setObjectVertices(bCADHandle, ret, vertGUID,
                             stream.readDoubles(18));

      // Parameters and the original text go in this fixed order, with the given width rather than
      // maxTextLen; a reader of the dataGUID data must use the same order.
      fdata.writeInt(align);
      fdata.writeDouble(width);//Размер блока

      fdata.writeString(fp.fontName);
      fdata.writeDouble(fp.fontHeight);
      fdata.writeDouble(fp.fontWidth);
      fdata.writeDouble(fp.fontLineWidth);
      fdata.writeDouble(fp.fontRotate);
      fdata.writeDouble(fp.fontItalic);

      fdata.writeString(text);
      fdata.setPosition(0);

      bCAD.setObjectData(bCADHandle, ret, dataGUID,
                         fdata.readBytes((int) fdata.getLength()));
    }
    return ret;
	}

}
