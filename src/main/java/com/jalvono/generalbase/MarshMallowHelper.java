/*
 * Stateless permission helper: check with hasPermissions, ask with requestPermissions from a
 * fragment, then pass the callback's results to isGranted.
 */
package com.jalvono.generalbase;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runtime permission checks and requests (API 23 and up; below that the manifest grants all).
 */
@Singleton
public class MarshMallowHelper {

    /**
     * It has no fields, so separate instances behave the same.
     */
    @Inject
    public MarshMallowHelper() {
    }

    /**
     * Stops at the first permission not granted; with no permissions given the loop is skipped and
     * true is returned.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The answer reaches fragment.onRequestPermissionsResult. requestCode must fit in 8 bits.
     */
    public void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * True only when there is at least one result and every one is granted; a cancelled request
     * comes back empty.
     */
    public boolean isGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        // Example: {GRANTED, DENIED} returns false at the second entry, and {GRANTED, GRANTED}
        // returns true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
