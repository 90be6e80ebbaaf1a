/*
 * The three ways ImagePickerFragment reports a request: a finished image uri, a screen the user
 * left without a result, or an error with a message to show and the throwable that caused it.
 */
package com.jalvono.generalimagepicker;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Receives the outcome of one ImagePickerFragment request.
 */
public interface ImagePickerCallback {

    /**
     * isCropped tells whether the image went through the crop screen.
     */
    void onCompleteTakingImage(@Nullable Uri uri, boolean isCropped);

    void onCancelTakingImage();

    void onErrorTakingImage(@NonNull String messageToShow, @NonNull Throwable t);
}
