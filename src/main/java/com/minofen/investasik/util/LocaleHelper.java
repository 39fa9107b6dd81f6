/*
 * Keeps an app-chosen Locale in a static field and applies it to resources. setLocale must run
 * first, since both apply methods do nothing while the locale is null. applyLocaleLegacy handles
 * APIs below 17 by updating the application's base resources. applyLocaleOverride handles API 17
 * and up by applying an override configuration to a context.
 */
package com.minofen.investasik.util;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.ContextThemeWrapper;

import java.util.Locale;

public class LocaleHelper {
    private static Locale locale;

    public static void setLocale(Locale _locale) {
        locale = _locale;
        // Also makes it the JVM default locale, which affects String.format and NumberFormat
        // elsewhere.
        if (locale != null) Locale.setDefault(locale);
    }

    public static void applyLocaleLegacy(Application app, Configuration config) {
        if (locale != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration conf = new Configuration(config);
            conf.locale = locale;
            Resources res = app.getBaseContext().getResources();
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
    }

    /**
     * applyOverrideConfiguration throws IllegalStateException if the context's resources were
     * already obtained, so this must be called early, before they are used.
     */
    public static void applyLocaleOverride(ContextThemeWrapper context) {
        if (locale != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration conf = new Configuration();
            conf.setLocale(locale);
            context.applyOverrideConfiguration(conf);
        }
    }
}
