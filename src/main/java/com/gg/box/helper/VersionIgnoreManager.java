/*
 * Stores the ignored update in its own preferences file through the application context. Only one
 * version code is kept; ignoring a newer version replaces the old one.
 */
package com.gg.box.helper;

import android.app.Activity;
import android.content.SharedPreferences;

import com.gg.box.application.GGApp;

/**
 * Remembers the version code the user chose to ignore in the update dialog; the silent update
 * check skips that version.
 */
public class VersionIgnoreManager {

    private static final VersionIgnoreManager instance = new VersionIgnoreManager();

    private static final String NAME = "VersionIgnore";
    private static final String KEY = "ignore_version";

    public static VersionIgnoreManager getInstance() {
        return instance;
    }

    private SharedPreferences getPreferences() {
        return GGApp.instance.getSharedPreferences(NAME, Activity.MODE_PRIVATE);
    }

    public void ignoreVersion(int versionCode) {
        // Overwrites any earlier ignored version.
        getPreferences().edit().putInt(KEY, versionCode).apply();
    }

    public boolean isIgnored(int versionCode) {
        // With nothing stored, the default 0 is compared.
        return getPreferences().getInt(KEY, 0) == versionCode;
    }
}
