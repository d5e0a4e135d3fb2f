/**
 * Fills a StringTable with the Russian texts of the multiline text editor, one putString call for
 * each integer key from 0 through 69. The static init keeps no state of its own and only writes
 * into the table it is given. Key 0 holds the same code that ends the class name. The keys line up
 * one for one with bMultiLine0426, which fills the same numbers with the matching Latvian texts.
 */
public class bMultiLine0419 extends MTextString
{	public static void init(StringTable st)
	{	st.putString(0,"0419");

		st.putString(1 ,"Базовая точка");
		st.putString(2 ,"Угол");
		st.putString(3 ,"Многострочный текст ");
		// The bounds 0.000 and 128.000 exist only in this message text; nothing in this method
		// checks any input against them.
		st.putString(4 ,"Пожалуйста введите число между 0.000 и 128.000");
		st.putString(5 ,"Пожалуйста введите число");
		st.putString(6 ,"Используйте полосы прокрутки для перемещения изображения, щёлкните правой кнопкой мыши для возврата.");
		st.putString(7 ,"Текст в ");
		// The \r\n pair puts the save question on its own line, and the leading space keeps it
		// apart from whatever text comes before it.
		st.putString(8 ," файле был изменён.\r\n Сохранить изменения?");
		st.putString(9 ,"Нельзя сохранять пустой документ.");
		st.putString(10,"Поиск многострочного текста");
		st.putString(11,"Заменить TAB на");
        st.putString(12,"пробелов");
        st.putString(13,"Длина текста");
        st.putString(14,"мм");
        // Keys 13 and 14 hold the label and unit for the length that this note describes, where
        // zero or less turns off the line length check.
        st.putString(15,"Длина текста меньше или равная нулю означает что длина строк не проверяется");

		st.putString(16,"OK");
		st.putString(17,"Отмена");
		st.putString(18,"Новый");
		st.putString(19,"Открыть");
		st.putString(20,"Сохранить");
		st.putString(21,"Сохранить как ...");
		st.putString(22,"Вставить в чертёж");
		st.putString(23,"Выход");
		st.putString(24,"Отменить");
		st.putString(25,"Вырезать");
		st.putString(26,"Копировать");
		st.putString(27,"Вставить");
		st.putString(28,"Удалить");
		st.putString(29,"Выделить всё");
		st.putString(30,"Правка");
		st.putString(31,"Шрифт");
		st.putString(32,"Создать");
		st.putString(33,"Открыть");
		st.putString(34,"Сохранить");
		st.putString(35,"Вставить текст в чертёж");
		st.putString(36,"По левому краю");
		st.putString(37,"По центру");
		st.putString(38,"По правому краю");
		st.putString(39,"Параметры шрифта");
		st.putString(40,"Верхний индекс");
		st.putString(41,"Нижний индекс");
		st.putString(42,"Диаметр");
		st.putString(43,"Чистота");
		st.putString(44,"Плюс/Минус");
		st.putString(45,"Градус");
		st.putString(46,"Знак диаметра");
		st.putString(47,"Знак чистоты");
		st.putString(48,"Плюс/Минус");
		st.putString(49,"Знак градус");
		st.putString(50,"Backslash");
		st.putString(51,"Символ");
		// Each filter string pairs a description with a pattern, separated by |; key 54 holds two
		// such pairs, key 52 only one.
		st.putString(52,"Текстовые документы (*.txt)|*.txt");
		st.putString(53,"Сохранить");
		st.putString(54,"Текстовые документы (*.txt)|*.txt|Все файлы (*.*)|*.*");
		st.putString(55,"Открыть");
		st.putString(56,"Параметры");
		st.putString(57,"Свойства");
		st.putString(58,"Прочитать из чертёжа");
		st.putString(59,"Файл");
		st.putString(60,"Прочитать текст из чертежа");
		st.putString(61,"Многострочный текст");
		st.putString(62,"Стиль");
		st.putString(63,"&H");
		st.putString(64,"&W");
		st.putString(65,"Многострочный текст - Шрифт");
		st.putString(66,"Шрифты bCAD (*.plf)|*.plf");
		st.putString(67,"Прочитать");
		st.putString(68,"Многострочный текст - Поиск");
		st.putString(69,"Изменить");
	}
}
