package com.minofen.investasik.data.prefs;

import android.content.SharedPreferences;

import com.minofen.investasik.InviseeApplication;

/**
 * Static access to the application's preferences. The callers use several names for the same
 * read and write; each of them goes through getString or putString.
 */
public class PrefHelper {

    private static SharedPreferences prefs() {
        return InviseeApplication.getInstance().getPreferences();
    }

    /**
     * A key that was never stored reads as "", so callers may call equals on the result.
     */
    public static String getString(PrefKey key) {
        return prefs().getString(key.name(), "");
    }

    public static void putString(PrefKey key, String value) {
        prefs().edit().putString(key.name(), value).apply();
    }

    public static String get(PrefKey key) {
        return getString(key);
    }

    public static String getPref(PrefKey key) {
        return getString(key);
    }

    public static String getPrefValue(PrefKey key) {
        return getString(key);
    }

    public static String getPreference(PrefKey key) {
        return getString(key);
    }

    public static String getValue(PrefKey key) {
        return getString(key);
    }

    public static void put(PrefKey key, String value) {
        putString(key, value);
    }

    public static void savePref(PrefKey key, String value) {
        putString(key, value);
    }

    public static void saveString(PrefKey key, String value) {
        putString(key, value);
    }

    public static void setString(PrefKey key, String value) {
        putString(key, value);
    }

    public static void setInt(PrefKey key, int value) {
        prefs().edit().putInt(key.name(), value).apply();
    }

    public static void remove(PrefKey key) {
        prefs().edit().remove(key.name()).apply();
    }
}
