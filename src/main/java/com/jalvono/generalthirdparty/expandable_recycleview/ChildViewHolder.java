/*
 * RecyclerView view holder for child rows; it only passes the row view to the base holder.
 */
package com.jalvono.generalthirdparty.expandable_recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }

}
