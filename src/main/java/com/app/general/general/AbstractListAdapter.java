/*
 * Count and items are read live from the list given to the constructor.
 */
package com.app.general.general;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView / Spinner adapter over a caller-supplied list; subclasses build the rows with
 * mInflater in getView.
 */
public abstract class AbstractListAdapter<T> extends BaseAdapter {

    protected LayoutInflater mInflater;
    private List<T> mList;

    public AbstractListAdapter(Context mContext, List<T> mList) {
        // Stored as given, not copied: edits to the caller's list show after notifyDataSetChanged,
        // and a null list fails at getCount.
        this.mList = mList;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }
}
