/*
 * Each call fetches the preferences again from InviseeApplication.getInstance() and stores each
 * value under its PrefKey's name. Writes use apply, which updates memory at once and saves to disk
 * in the background.
 */
package com.minofen.investasik.data.prefs;

import android.content.SharedPreferences;

import com.minofen.investasik.InviseeApplication;

/**
 * Static access to the application's preferences.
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

    /**
     * Stored as an int, so reading the same key through getString throws ClassCastException.
     */
    public static void setInt(PrefKey key, int value) {
        prefs().edit().putInt(key.name(), value).apply();
    }

    public static void remove(PrefKey key) {
        prefs().edit().remove(key.name()).apply();
    }
}
