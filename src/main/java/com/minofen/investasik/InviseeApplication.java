/*
 * Sets up process-wide state once when the app starts and exposes it through a static instance.
 * onCreate first fixes the locale, then publishes the instance and builds the ApiClient, the
 * default Realm configuration and a private SharedPreferences file, and finally calls
 * FontUtil.overrideFont. The getters return null until onCreate has reached the matching step, so
 * callers must run after application start.
 */
package com.minofen.investasik;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.minofen.investasik.network.ApiClient;
import com.minofen.investasik.util.FontUtil;
import com.minofen.investasik.util.LocaleHelper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Locale;

public class InviseeApplication extends Application {
    private static InviseeApplication instance;
    private ApiClient dataManager;
    private SharedPreferences preferences;

    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static InviseeApplication getInstance() {
        return instance;
    }

    /**
     * Makes a default Realm configuration for this context the one Realm.getDefaultInstance() opens.
     */
    private void initRealm() {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(this)
                .build());
    }

    private void initPreferences() {
        preferences = getSharedPreferences(InviseeApplication.class.getSimpleName(), MODE_PRIVATE);
    }

    private void initDataManager() {
        dataManager = new ApiClient(this);
    }

    public ApiClient getDataManager() {
        return dataManager;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hands each new configuration to the same LocaleHelper call that onCreate makes with the
        // startup configuration.
        LocaleHelper.applyLocaleLegacy(this, newConfig);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes kept in secondary dex files can be loaded by the
        // startup code.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LocaleHelper.setLocale(new Locale("ID"));
        LocaleHelper.applyLocaleLegacy(this, getBaseContext().getResources().getConfiguration());
        // The instance is published before the init steps, so code reached through getInstance
        // during them sees it. getDataManager and getPreferences still return null until their own
        // step runs.
        instance = this;
        initPlaceholder();
        initDataManager();
        initRealm();
        initPreferences();

        FontUtil.overrideFont(this, "MONOSPACE", "fonts/HelveticaNeueLts.otf");
    }

    private void initPlaceholder() {

    }
}
