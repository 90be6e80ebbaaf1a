/*
 * Turns each received broadcast into a NetworkChangeEvent carrying the current connectivity,
 * posted on the injected bus, which hands it to subscribers on the main thread.
 */
package com.app.general.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvono.generalbase.DebugLog;
import com.app.general.General;
import com.app.general.di.component.NetworkComponent;
import com.app.general.events.NetworkChangeEvent;
import com.app.general.helpers.PostFromAnyThreadBus;
import com.app.general.retrofit.CheckInternet;

import javax.inject.Inject;

/**
 * The type Network change receiver.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Inject
    PostFromAnyThreadBus mBus;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        boolean isNetworkAvailable = checkInternet(context);
        NetworkComponent mComponent = General.getInstance().getInjector();
        if (isNetworkAvailable) {
            DebugLog.e("Connectivity Come");
        } else {
            DebugLog.e("Connectivity Gone");
        }
        // Injection runs on every broadcast and must come before the post, since mBus stays null
        // until the component fills it.
        mComponent.inject(this);
        mBus.post(new NetworkChangeEvent(isNetworkAvailable));
    }

    /**
     * Returns CheckInternet's answer for the given context, and the posted event carries exactly
     * this value.
     */
    boolean checkInternet(Context context) {
        return CheckInternet.isNetworkAvailable(context);
    }


}
