/*
 * Reads and writes string values in the default shared preferences file.
 */
package com.app.general.helpers;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String values kept in the application's default shared preferences.
 */
public class DataToPref {

    /**
     * Returns "" for a key that was never set.
     */
    public static String getSharedPreferanceData(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void setSharedPreferanceData(Context context, String key, String value) {
        // apply() writes to disk in the background, but the new value is visible to the next get
        // at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
