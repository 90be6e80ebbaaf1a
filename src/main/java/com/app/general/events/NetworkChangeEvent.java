/*
 * Immutable value carrying one connectivity flag; subscribers read it through
 * isNetworkAvailable(), and it cannot change after posting.
 */
package com.app.general.events;

/**
 * Posted on the bus by NetworkChangeReceiver whenever connectivity changes.
 */
public class NetworkChangeEvent {

    private final boolean isNetworkAvailable;

    public NetworkChangeEvent(boolean isNetworkAvailable) {
        this.isNetworkAvailable = isNetworkAvailable;
    }

    public boolean isNetworkAvailable() {
        return isNetworkAvailable;
    }
}
