/**
 * Fills a StringTable with the Latvian texts of the multiline text editor, writing one string for
 * each integer key from 0 through 69 in the static init. Key 0 holds the code that ends the class
 * name, and the rest are prompts, messages, menu entries and dialog titles. The keys match those
 * of bMultiLine0419 one for one, so a change to what a key means has to be made in both tables.
 */
public class bMultiLine0426 extends MTextString
{	
    public static void init(StringTable st)
	{
        st.putString(0,"0426");
		st.putString(1,"Bāzes punkts");
		st.putString(2,"Leņķis");
        st.putString(3, "Daudzrindu teksts ");
		// The bounds 0.000 and 128.000 are only written into the text; nothing in this method
		// checks input against them, and key 4 of the Russian table states the same range.
		st.putString(4,"Lūdzu, ievadiet skaitli starp 0.000 un 128.000");
		st.putString(5,"Lūdzu, ievadiet skaitli");
		st.putString(6,"Izmantojiet ritjoslas attēla pārvietošanai, lai atgrieztos, nospiediet ar peles labo pogu.");
		st.putString(7,"Teksts ");
		st.putString(8," faila tika izmainīts.\r\n Saglabāt izmaiņas?");
        st.putString(9, "Nevar saglabāt tukšo dokumentu.");
		st.putString(10,"Daudzrindu teksta meklēšana");
		st.putString(11,"Aizvietot TAB uz");
		st.putString(12,"atstarpju");

        st.putString(13, "Teksta garums");
        st.putString(14, "mm");
        // Keys 13 to 15 hold the length label, its unit and the note that a length at or below
        // zero skips the line length check.
        st.putString(15, "Teksta garums, kas mazāks vai līdzīgs nullei nozīmē, ka rindu garums netiek pārbaudīts");        

		st.putString(16,"OK");
		st.putString(17,"Atcelšana");
		st.putString(18,"Jauns");
		st.putString(19,"Atvērt");
		st.putString(20,"Saglabāt");
		st.putString(21,"Saglabāt kā ...");
		st.putString(22,"Pievienot rasējumam");
		st.putString(23,"Izeja");
		st.putString(24,"Atcelt");
		st.putString(25,"Izgriezt");
		st.putString(26,"Kopēt");
		st.putString(27,"Ielikt");
		st.putString(28,"Dzēst");
		st.putString(29,"Izcelt visu");
		st.putString(30,"Labošana");
		st.putString(31,"Fonts");
		st.putString(32,"Izveidot");
		// Keys 19 and 33 hold the same word, as do 20 and 34 and also 44 and 48; they stay
		// separate keys, so each can be changed alone.
		st.putString(33,"Atvērt");
		st.putString(34,"Saglabāt");
		st.putString(35,"Pievienot tekstu rasējumam");
		st.putString(36,"Pēc kreisās malas");
		st.putString(37,"Pēc centra");
		st.putString(38,"Pēc labās malas");
		st.putString(39,"Fonta parametri");
		st.putString(40,"Augšējs indekss");
		st.putString(41,"Apakšējs indekss");
		st.putString(42,"Diametrs");
		st.putString(43,"Gludums");
		st.putString(44,"Pluss/mīnuss");
		st.putString(45,"Grāds");
		st.putString(46,"Diametra zīme");
		st.putString(47,"Gluduma zīme");
		st.putString(48,"Pluss/mīnuss");
		st.putString(49,"Grāda zīme");
		st.putString(50,"Backslash");
		st.putString(51,"Simbols");
		st.putString(52,"Teksta dokumenti (*.txt)|*.txt");
		st.putString(53,"Saglabāt");
		st.putString(54,"Teksta dokumenti (*.txt)|*.txt|Visi faili (*.*)|*.*");
		st.putString(55,"Atvērt");
		st.putString(56,"Parametri");
		st.putString(57,"Īpašības");
		st.putString(58,"Lasīt no rasējuma");
		st.putString(59,"Fails");
		st.putString(60,"Lasīt tekstu no rasējuma");
		st.putString(61,"Daudzrindu teksts");
		st.putString(62,"Stils");
		st.putString(63,"&H");
		st.putString(64,"&W");
		st.putString(65,"Daudzrindu teksts - Fonts");
		// This filter uses the same description|pattern form as keys 52 and 54, with a single
		// pair.
		st.putString(66,"bCAD fonti (*.plf)|*.plf");
		st.putString(67,"Lasīt");
		st.putString(68,"Daudzrindu teksts - Meklēšana");
		st.putString(69,"Mainīt");
	}
}
