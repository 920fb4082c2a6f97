/*
 * Wraps one Android SharedPreferences file in static typed getters and setters for persistent game
 * values. All writes go through a single shared editor, and each setter calls commit, which writes
 * synchronously before returning. The preferences are opened when the class initializes, so
 * AG.context must already be set at its first use.
 */
package ZaltaZa;

import RalnoLix.AG;

import ElveVik.ElveVik_2;

import android.content.SharedPreferences;

public class AGInformationManager {
	static final String IMInitGame = "InitGameVariables";

	// ******************************************************************************************************
	// *********************************************Valores persistentes*************************************
	// ******************************************************************************************************

	public static final SharedPreferences saver = AG.context.getSharedPreferences(ElveVik_2.PREFS_NAME, 0);
	/**
	 * One editor is shared by every setter, so calls from different threads share the same pending
	 * edits.
	 */
	public static final SharedPreferences.Editor editor = saver.edit();

	public static void saveBoolean(String anIndentifier, boolean aValue) {
		editor.putBoolean(anIndentifier, aValue);
		editor.commit();
	}
	
	public static void saveInt(String anIndentifier, int aValue) {
		editor.putInt(anIndentifier, aValue);
		editor.commit();
	}
	
	public static void saveFloat(String anIndentifier, float aValue) {
		editor.putFloat(anIndentifier, aValue);
		editor.commit();
	}
	
	public static void saveDouble(String anIndentifier, double aValue) {
	    // SharedPreferences has no double type, so the raw 64-bit pattern is stored as a long and
	    // decoded again by getDouble.
	    editor.putLong(anIndentifier, Double.doubleToRawLongBits(aValue));
	    editor.commit();
	}
	
	public static void saveString(String anIndentifier, String aValue) {
		editor.putString(anIndentifier, aValue);
		editor.commit();
	}
	
	/**
	 * Stored exactly like saveString; the caller passes the object already encoded as a string.
	 */
	public static void saveObject(String anIndentifier, String aValue) {
		editor.putString(anIndentifier, aValue);
		editor.commit();
	}
	
	public static void saveLong(String anIndentifier, long aValue) {
		editor.putLong(anIndentifier, aValue);
		editor.commit();
	}

	public static boolean getBoolean(String anIndentifier, boolean aDefaultValue) {
		return saver.getBoolean(anIndentifier, aDefaultValue);
	}
	
	public static int getInt(String anIndentifier, int aDefaultValue) {
		return saver.getInt(anIndentifier, aDefaultValue);
	}

	public static float getFloat(String anIndentifier, float aDefaultValue) {
		return saver.getFloat(anIndentifier, aDefaultValue);
	}
	
	public static double getDouble(String anIndentifier, double aDefaultValue) {
		// A missing key is written with the default on its first read, so later reads return that
		// stored value even if they pass a different default.
		if (!saver.contains(anIndentifier)) {
            saveDouble(anIndentifier, aDefaultValue);
            return aDefaultValue;
        } else {
            // The 0 fallback is never used here because the key is known to exist.
            return Double.longBitsToDouble(saver.getLong(anIndentifier, 0));
        }
	}
	
	public static String getString(String anIndentifier, String aDefaultValue) {
		return saver.getString(anIndentifier, aDefaultValue);
	}

	public static String getObject(String anIndentifier, String aDefaultValue) {
		return saver.getString(anIndentifier, aDefaultValue);
	}

	public static long getLong(String anIndentifier, long aDefaultValue) {
		return saver.getLong(anIndentifier, aDefaultValue);
	}

	public static void removeObject(String anIndentifier) {
		// Removal takes effect only on commit, like every write here.
		editor.remove(anIndentifier);
		editor.commit();
	}
}
