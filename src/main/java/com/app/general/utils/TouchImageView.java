/*
 * Only the (Context, AttributeSet) constructor exists, so the view is created by layout inflation,
 * not by new TouchImageView(context).
 */
package com.app.general.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView used from layouts (the home screen's second die).
 */
public class TouchImageView extends ImageView {

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
