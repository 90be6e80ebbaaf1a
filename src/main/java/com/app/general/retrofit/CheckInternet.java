/*
 * One static query; nothing is cached, so each call reflects the network state at that moment.
 */
package com.app.general.retrofit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check against the active network.
 */
public class CheckInternet {

    /**
     * True when there is an active network that is connected (or connecting).
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and no default network both yield null, which is reported as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Connecting counts as available, so this can return true before traffic can actually
        // flow.
        return info != null && info.isConnectedOrConnecting();
    }
}
