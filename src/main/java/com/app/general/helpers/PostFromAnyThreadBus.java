package com.app.general.helpers;

import android.os.Handler;
import android.os.Looper;

import com.jalvono.generalbase.DebugLog;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The type Post from any thread bus.
 */
public class PostFromAnyThreadBus extends Bus {

    /**
     * Instantiates a new Post from any thread bus.
     */
    public PostFromAnyThreadBus() {
        // ThreadEnforcer.ANY turns off Otto's thread check. post() itself moves delivery onto the
        // main thread.
        super(ThreadEnforcer.ANY);
    }

    @Override
    public void post(final Object event) {
        // Off the main thread, post() returns before any subscriber runs. On the main thread,
        // subscribers run before post() returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            //if this method is not called in UI thread then thread handler will call.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    DebugLog.e("" + event.toString());
                    PostFromAnyThreadBus.super.post(event);
                }
            });
        } else {
            //calling PostFromAnyThreadBus.super.post(event); on UI thread.
            super.post(event);
        }
    }

    /**
     * Otto throws IllegalArgumentException for an object that is not registered. Here it is only
     * logged, so unregistering twice does no harm.
     */
    @Override
    public void unregister(Object object) {
        try {
            super.unregister(object);
        } catch (IllegalArgumentException e) {
            DebugLog.e("" + e);
        }
    }
}
