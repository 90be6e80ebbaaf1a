/*
 * Subclasses fetch a page in callWs, hand the whole list to setAdapter and a single item to
 * notifyAdapter.
 */
package com.app.general.general;

import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

/**
 * A fragment that loads a list (callWs) and shows it through an adapter, with a progress bar and
 * an empty-list text that the subclass's layout supplies.
 */
public abstract class AbstractAdapterFragment<T> extends AbstractFragment {

    /**
     * Protected and unset here, so null until the subclass assigns them from its layout.
     */
    protected ProgressBar pbLoading;
    protected TextView empty;

    /**
     * Loads the given page; the result goes to setAdapter.
     */
    public abstract void callWs(int page, int totalItemCount);

    public abstract void setAdapter(List<T> mObject);

    public abstract void notifyAdapter(T mObject);
}
