/*
 * Answers purchase and restore through the listener, reporting a purchase only after
 * setPurchased(true) and otherwise giving a fixed message.
 */
package com.jalvono.billing;

/**
 * Stand-in for in-app billing (the store's purchase service), which is not rebuilt here. It
 * answers as a store where the full version was never bought: a purchase does not go through and
 * there is nothing to restore. Only a test's own call to setPurchased(true) makes it answer paid.
 */
public class InAppBilling {

    public interface Listener {
        /** The store holds a purchase of productId. */
        void onPurchased(String productId);

        /** Nothing was bought or restored; message says why. */
        void onNotPurchased(String message);
    }

    private static boolean purchased;

    /** For tests only: what the store answers from now on. */
    public static void setPurchased(boolean isPurchased) {
        purchased = isPurchased;
    }

    private final Listener listener;

    public InAppBilling(Listener listener) {
        this.listener = listener;
    }

    public void purchase(String productId) {
        if (purchased)
            listener.onPurchased(productId);
        else
            listener.onNotPurchased("In-app billing is not available");
    }

    public void restore(String productId) {
        if (purchased)
            listener.onPurchased(productId);
        else
            listener.onNotPurchased("No purchase to restore");
    }
}
