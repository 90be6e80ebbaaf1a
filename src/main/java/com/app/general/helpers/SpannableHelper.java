/*
 * Built through the @Inject constructor from whatever Context binding the graph provides; it does
 * nothing beyond storing that context.
 */
package com.app.general.helpers;

import android.content.Context;

import javax.inject.Inject;

/**
 * Spannable text helper, bound to a Context (see SpannableHelper_Factory).
 */
public class SpannableHelper {

    private final Context mContext;

    @Inject
    public SpannableHelper(Context context) {
        this.mContext = context;
    }
}
