/*
 * Swaps a static Typeface field of the platform class for a typeface loaded from the app's assets,
 * using reflection. setDefaultFont only forwards to overrideFont.
 */
package com.minofen.investasik.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of the platform's static default typefaces (such as MONOSPACE) with a font from the
 * assets, so that every view that uses that typeface draws with the app's font.
 */
public final class FontUtil {
    private static final String TAG = "FontUtil";

    private FontUtil() {
    }

    public static void overrideFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        // Loaded before the try, so a missing or unreadable asset is not caught by the handler
        // below.
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            // The receiver is null because the field is static.
            field.set(null, customFont);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // If the field does not exist or cannot be set, this is only logged and the platform
            // typeface stays as it was.
            Log.e(TAG, "Cannot replace the typeface " + staticTypefaceFieldName, e);
        }
    }

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        overrideFont(context, staticTypefaceFieldName, fontAssetName);
    }
}
