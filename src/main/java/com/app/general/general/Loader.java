/*
 * Dialog used as the activity's loading overlay: when first created it drops the title bar, makes
 * its window background transparent, shows R.layout.loader and turns cancellation off.
 */
package com.app.general.general;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.app.general.R;

public class Loader extends Dialog{

    protected Loader(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public Loader(Context context, int themeResId) {
        super(context, themeResId);
    }

    public Loader(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs before
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.loader);
        // Overrides whatever cancelable value the constructor got, so back presses cannot dismiss
        // it.
        setCancelable(false);
    }
}
