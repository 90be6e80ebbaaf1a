/*
 * Screen contract for toggling a loader, showing an error, exposing a Context and handling back.
 */
package com.app.general.base.view;

import android.content.Context;

public interface BaseView {

    void showLoader();

    void hideLoader();

    void showError(String mError);

    Context getContext();

    void onBackPress();

}
