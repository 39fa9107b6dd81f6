/*
 * Static helper that forwards each message to Log.d, at debug priority, under the fixed tag.
 */
package app.logging;

import android.util.Log;

/**
 * The app's log of payment call-backs: writes each message to the Android log under one tag.
 */
public final class AppLogger {
    private static final String TAG = "AppLogger";

    /**
     * Private, so the class is never instantiated.
     */
    private AppLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
