package com.app.general.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.general.R;
import com.app.general.general.AbstractListAdapter;
import com.app.general.views.CustomTextView;

import java.util.List;

/**
 * The type General spinner adapter.
 *
 * @param <T> the type parameter
 */
public class GeneralSpinnerAdapter<T extends IData> extends AbstractListAdapter<T> {

    /**
     * Instantiates a new General spinner adapter.
     *
     * @param mContext the context
     * @param mList    the list
     */
    public GeneralSpinnerAdapter(Context mContext, List<T> mList) {
        super(mContext, mList);
    }

    /**
     * The row view is reused when one is passed in, but a new ViewHolder is built on every call,
     * so both lookups run each time.
     */
    @Override
    public View getView(int i, View mView, ViewGroup viewGroup) {

        if (mView == null) {
            // R.layout.notification_raw must contain txt_price and txt_status. The holder uses
            // both without a null check.
            mView = mInflater.inflate(R.layout.notification_raw, viewGroup, false);
        }
        final ViewHolder mViewHolder = new ViewHolder(mView);

        final T mT = getItem(i);

        // Only IData.getData() is shown. The status view is always hidden by the holder.
        mViewHolder.txtPrice.setText(mT.getData());

        return mView;
    }


    /**
     * The type View holder.
     */
    static class ViewHolder {
        /**
         * The Txt price.
         */
        CustomTextView txtPrice;
        /**
         * The Txt status.
         */
        CustomTextView txtStatus;

        /**
         * Instantiates a new View holder.
         *
         * @param view the view
         */
        ViewHolder(View view) {
            txtPrice = (CustomTextView) view.findViewById(R.id.txt_price);
            txtStatus = (CustomTextView) view.findViewById(R.id.txt_status);
            txtStatus.setVisibility(View.GONE);
        }
    }
}
