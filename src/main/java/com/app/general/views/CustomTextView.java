/*
 * The font is resolved once at construction from the inflation attributes; there is no setter, so
 * it cannot change afterward through this class.
 */
package com.app.general.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.general.R;

/**
 * TextView that takes its typeface from the asset named by the fontName attribute, when given.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            applyFont(this, attrs);
        }
    }

    /**
     * Shared with CustomEditView, which reads the same CustomTextView styleable.
     */
    static void applyFont(TextView view, AttributeSet attrs) {
        TypedArray typedArray = view.getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String fontName = typedArray.getString(R.styleable.CustomTextView_fontName);
        // Recycled right after reading, since the font name has already been copied into a String.
        typedArray.recycle();
        if (fontName != null) {
            // The name is a path inside the assets folder; each view loads the asset anew, with no
            // typeface cache.
            view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), fontName));
        }
    }
}
