/*
 * RecyclerView view holder that keeps its row view for getView and has a field t of its type
 * parameter.
 */
package com.app.general.general;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CustomHolder<T> extends RecyclerView.ViewHolder {
    View mView;
    T t;

    public CustomHolder(View itemView) {
        super(itemView);
        mView=itemView;
    }

    public View getView() {
        return mView;
    }

}
