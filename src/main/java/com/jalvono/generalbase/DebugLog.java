/*
 * Thin wrappers over android.util.Log at error and debug level.
 */
package com.jalvono.generalbase;

import android.util.Log;

/**
 * Static logging helpers. Every message goes to logcat under the one tag below.
 */
public class DebugLog {

    private static final String TAG = "DebugLog";

    public static void e(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
