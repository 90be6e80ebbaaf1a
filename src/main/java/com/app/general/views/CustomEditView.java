/*
 * Reuses CustomTextView.applyFont, so the fontName attribute works the same way on edit fields.
 */
package com.app.general.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that takes its typeface from the asset named by the fontName attribute, when given.
 */
public class CustomEditView extends EditText {

    public CustomEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor, so previews show the default typeface.
        if (!isInEditMode()) {
            CustomTextView.applyFont(this, attrs);
        }
    }
}
