/*
 * Reads and writes settings in the current user's registry hive. Numbers are stored as decimal
 * text and parsed back with Value, booleans as "1" or "0", and byte arrays as raw values. Every
 * setter returns false on any exception, and every getter falls back to its default when reading
 * or parsing throws. Overloads take either a path under ROOT or an already open RegistryKey, such
 * as one from getSubBCADKey. round and getAbsoluteAngle add number formatting and plane-angle
 * helpers.
 */
import com.ms.wfc.app.Registry;
import com.ms.wfc.app.RegistryKey;
import com.ms.wfc.util.Value;

public class MultiLineUtil
{
	private double delta = 0.0001;
	private static final RegistryKey ROOT = Registry.CURRENT_USER;
	/**
	 * Path below which getSubBCADKey creates or opens named subkeys.
	 */
	public static final String BCAD_KEY = "Software\\ProPro Group\\bCAD for 95/NT";

	public static boolean setDouble(RegistryKey key, String subK, double dv)
	{
		try
		{
			key.setValue(subK, ""+dv);
		}
		catch(Exception e)
		{
			return false;
		}
		return true;
	}

	/**
	 * Falls back to defValue when the stored value is null, not a string, or unparsable. Path
	 * getters open with getSubKey, while path setters use createSubKey, which creates missing
	 * keys.
	 */
	public static double getDouble(String keyName, String valueName, double defValue)
	{
		String res=null;
	 	try
		{
			// Открываем ключ
			RegistryKey key = Registry.CURRENT_USER.getSubKey(keyName);
			//Считываем строку
			res = (String)key.getValue(valueName);
			key.close();
			// преобразуем к числу и возвращаем результат
			if(res != null)
				defValue = Value.toDouble(res);
		}
		catch(Exception e)
		{
		}
		return defValue;
	}

	public static double getDouble(RegistryKey key, String valueName, double defValue)
	{
		String res=null;
	 	try
		{
			//Считываем строку
			res = (String)key.getValue(valueName);
			// преобразуем к числу и возвращаем результат
			if(res != null)
				defValue = Value.toDouble(res);
		}
		catch(Exception e)
		{
		}
		return defValue;
	}

	private MultiLineUtil()
	{
	}

	/**
	 * Creates the subkey path if needed, then writes the value as decimal text, e.g. 42 as "42".
	 */
	public static boolean setInt(String key, String subK, int dv)
	{
		try
		{
			RegistryKey rk = ROOT.createSubKey(key);
			rk.setValue(subK, ""+dv);
			rk.close();
		}
		catch(Exception e)
		{
			return false;
		}
		return true;
	}

	public static boolean setInt(RegistryKey key, String subK, int dv)
	{
		try
		{
			key.setValue(subK, ""+dv);
		}
		catch(Exception e)
		{
			return false;
		}
		return true;
	}

	public static int getInt(String keyName, String valueName, int defValue)
	{
		String res=null;
	 	try
		{
			// Открываем ключ
			RegistryKey key = Registry.CURRENT_USER.getSubKey(keyName);
			//Считываем строку
			res = (String)key.getValue(valueName);
			key.close();
			// преобразуем к целому и возвращаем результат
			if(res != null)
				defValue = Value.toInt(res);
		}
		catch(Exception e)
		{
		}
		return defValue;
	}

	public static boolean setString(String key, String subK, String ds)
	{
		try
		{
			RegistryKey rk = ROOT.createSubKey(key);
			rk.setValue(subK, ds);
			rk.close();
		}
		catch(Exception e)
		{
			return false;
		}
		return true;
	}

	public static boolean setString(RegistryKey key, String subK, String ds)
	{
		try
		{
			key.setValue(subK, ds);
		}
		catch(Exception e)
		{
			return false;
		}
		return true;
	}

	/**
	 * Returns true if text parses as a double; with isImmed the number must also be above zero.
	 * Only NumberFormatException is caught. Example: "0" passes normally but fails with isImmed.
	 */
	public static boolean convert(String text, boolean isImmed)
	{
		double num = 0.0;
		try
		{
			num = Value.toDouble(text);
		}
		catch(NumberFormatException e)
		{
			return false;
		}
		if(isImmed)
			if(num <= 0)
				return false;

		return true;
	}


	public static int getInt(RegistryKey key, String valueName, int defValue)
	{
		String res=null;
	 	try
		{
			//Считываем строку
			res = (String)key.getValue(valueName);
			// преобразуем к целому и возвращаем результат
			if(res != null)
				defValue = Value.toInt(res);
		}
		catch(Exception e)
		{
		}
		return defValue;
	}

	/**
	 * Returns the stored string, else a new copy of defValue; with no stored value and a null
	 * default the result is null.
	 */
	public static String getString(String keyName, String valueName, String defValue)
	{
		String rval = null;
	 	try
		{
			// Открываем ключ
			RegistryKey key = Registry.CURRENT_USER.getSubKey(keyName);
			//Считываем строку
			rval = (String)key.getValue(valueName);
			key.close();
		}
		catch(Exception e)
		{
		}

		if (rval == null && defValue != null)
			rval = new String(defValue);

		return rval;
	}

	public static String getString(RegistryKey key, String valueName, String defValue)
	{
		String rval = null;
	 	try
		{
			//Считываем строку
			rval = (String)key.getValue(valueName);
		}
		catch(Exception e)
		{
		}

		if (rval == null && defValue != null)
			rval = new String(defValue);

		return rval;
	}


	/**
	 * Opens or creates the named subkey under BCAD_KEY, returning null if that throws.
	 */
	public static RegistryKey getSubBCADKey(String name)
	{
		RegistryKey key = null;
		try
		{
			key = ROOT.createSubKey(BCAD_KEY+"\\"+name);
		}
		catch(Exception e)
		{
		}

		return key;
	}

	public static boolean setBoolean(String key, String subK, boolean dv)
	{
		try
		{
			RegistryKey rk = ROOT.createSubKey(key);
			if(dv)
				rk.setValue(subK, "1");
			else
				rk.setValue(subK, "0");
			rk.close();
		}
		catch(Exception e)
		{
			return false;
		}
		return true;
	}

	public static boolean setBoolean(RegistryKey key, String subK, boolean dv)
	{
		try
		{
			if(dv)
				key.setValue(subK, "1");
			else
				key.setValue(subK, "0");
		}
		catch(Exception e)
		{
			return false;
		}
		return true;
	}

	/**
	 * Any stored integer above zero reads as true, and zero or a negative value as false;
	 * unparsable text keeps defValue.
	 */
	public static boolean getBoolean(String keyName, String valueName, boolean defValue)
	{
		String res=null;
	 	try
		{
			// Открываем ключ
			RegistryKey key = Registry.CURRENT_USER.getSubKey(keyName);
			//Считываем строку
			res = (String)key.getValue(valueName);
			key.close();
			// преобразуем к целому и возвращаем результат
			if(res != null)
				defValue = Value.toInt(res) > 0;
		}
		catch(Exception e)
		{
		}
		return defValue;
	}

	public static boolean getBoolean(RegistryKey key, String valueName, boolean defValue)
	{
		String res=null;
	 	try
		{
			//Считываем строку
			res = (String)key.getValue(valueName);
			// преобразуем к целому и возвращаем результат
			if(res != null)
				defValue = Value.toInt(res) > 0;
		}
		catch(Exception e)
		{
		}
		return defValue;
	}

	public static boolean setBytes(String key, String subK, byte[] bv)
	{
		try
		{
			RegistryKey rk = ROOT.createSubKey(key);
			rk.setValue(subK, bv);
			rk.close();
		}
		catch(Exception e)
		{
			return false;
		}
		return true;
	}

	public static boolean setBytes(RegistryKey key, String subK, byte[] bv)
	{
		try
		{
			key.setValue(subK, bv);
		}
		catch(Exception e)
		{
			return false;
		}
		return true;
	}

	/**
	 * The stored value is cast to byte[], so a value of another type throws and keeps defValue.
	 */
	public static byte[] getBytes(String keyName, String valueName, byte[] defValue)
	{
		byte[] rval = defValue;
	 	try
		{
			// Открываем ключ
			RegistryKey key = Registry.CURRENT_USER.getSubKey(keyName);
			//Считываем строку
			rval = (byte[])key.getValue(valueName);
			key.close();
		}
		catch(Exception e)
		{
		}
		return rval;
	}

	/**
	 * Formats num with exactly n decimals, rounding half up by adding 5·10^-(n+1) and then
	 * emitting digits one by one from the fraction. Example: round(2.346, 2) gives 2.351, then
	 * "2.", "3", "5", so "2.35". Negatives use the magnitude with a "-" prefix, and n of zero
	 * leaves a trailing dot, e.g. "3." for 2.6.
	 */
	public static String round(double num, int n)
	{
		double d;
		double def_delta;

		def_delta = 5.0;

		for (int i=0; i<n+1; i++)
			def_delta /= 10;

		String str;
		if(num>=0)
			str = "";
		else
		{
			num = java.lang.Math.abs(num);
			str = "-";
		}

		num += def_delta;
		long g = (long)num;

		str += ""+g+".";

		d = num-g;
		for (int i=0; i<n; i++)
		{
			g = (long)(d*10);
			str += ""+g;
			d = d*10 - g;
		}

		return str;
	}

	public static byte[] getBytes(RegistryKey key, String valueName, byte[] defValue)
	{
		byte[] rval = defValue;
	 	try
		{
			//Считываем строку
			rval = (byte[])key.getValue(valueName);
		}
		catch(Exception e)
		{
		}
		return rval;
	}

	public static boolean setDouble(String key, String subK, double dv)
	{
		try
		{
			RegistryKey rk = ROOT.createSubKey(key);
			rk.setValue(subK, ""+dv);
			rk.close();
		}
		catch(Exception e)
		{
			return false;
		}
		return true;
	}

	/**
	 * Returns the direction from (x2,y2) to (x1,y1) in [0, 2π). The signs of sine and cosine pick
	 * a base and sign, which are combined with acos|cos|. Example: (-1,-1) from the origin gives π
	 * + π/4 = 5π/4. Equal points give zero length and a NaN result.
	 */
	public static double getAbsoluteAngle(double x1, double y1, double x2, double y2)
	{
		double l = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));

		double[] v = {x1 - x2, y1 - y2};
		double cos_fi = v[0] / l;
		double sin_fi = v[1] / l;

		double circle = 0.0;
		int sign      = 1;

		if ((sin_fi >= 0.0) && (cos_fi > 0))
   		{
      			circle = 0.0;
      			sign = 1;
			}
  		if ((sin_fi > 0.0) && (cos_fi <= 0))
   		{
      			circle = Math.PI;
      			sign = -1;
    		}
  		if ((sin_fi <= 0.0) && (cos_fi < 0))
   		{
      			circle = Math.PI;
      			sign = 1;
    		}
  		if ((sin_fi < 0.0) && (cos_fi >= 0))
   		{
      			circle = 2.0 * Math.PI;
      			sign = -1;
    		}

		return circle + sign * Math.acos(Math.abs(cos_fi));
	}

}
