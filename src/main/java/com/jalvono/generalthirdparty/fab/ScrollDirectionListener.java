/*
 * Callback pair for reporting upward and downward scrolling to a listener.
 */
package com.jalvono.generalthirdparty.fab;

public interface ScrollDirectionListener {
    void onScrollUp();

    void onScrollDown();
}
