/*
 * Runs a camera or gallery request through up to three steps, each ending in a result that the
 * caller forwards back here. Permissions are checked first, then the camera or gallery screen is
 * launched, then the crop screen may follow. processActivityResult uses the request code to pick
 * the next step. The outputUri field carries the target uri from a launch to its result, so the
 * same instance that started a request must also process its results. Every outcome reaches the
 * callback through onComplete, onError or a direct cancel call, and all three do nothing once
 * removeCallbacks has run.
 */
package com.jalvono.generalimagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jalvono.generalbase.MarshMallowHelper;

/**
 * Takes a picture with the camera app or picks one from the gallery, optionally through the
 * platform crop screen. It is not added to any FragmentManager: every intent and permission
 * request is started from the calling fragment, which forwards its onActivityResult and
 * onRequestPermissionsResult to processActivityResult and processPermissionResults.
 */
public class ImagePickerFragment {

    /**
     * These codes are claimed by the filters in processActivityResult and
     * processPermissionResults, so the host's own requests must use other numbers or they would be
     * taken as picker results.
     */
    private static final int REQUEST_CAMERA = 11;
    private static final int REQUEST_GALLERY = 12;
    private static final int REQUEST_CROP = 13;
    private static final int PERMISSION_CAMERA = 14;
    private static final int PERMISSION_GALLERY = 15;

    /**
     * The camera path needs both permissions and the gallery path only storage write.
     * hasPermissions checks the whole array, so one missing entry triggers a new request.
     */
    private static final String[] CAMERA_PERMISSIONS =
            {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] GALLERY_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ImagePickerCallback callback;
    private MarshMallowHelper helper;
    /**
     * Checked after a camera or gallery result. When true, the image goes through crop() before
     * onComplete. It is false by default.
     */
    private boolean cropEnabled;
    /**
     * Sent to the crop screen as the aspectX and aspectY extras. The 1 and 1 defaults ask for a
     * square crop.
     */
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * Where the camera, or the crop screen, is asked to write its image.
     */
    private Uri outputUri;

    /**
     * Fields are set here, not through a constructor. A null callback silently drops every
     * outcome. helper is used by every launch and permission result, so it must be non-null.
     */
    public static ImagePickerFragment newInstance(ImagePickerCallback callback, MarshMallowHelper helper) {
        ImagePickerFragment picker = new ImagePickerFragment();
        picker.callback = callback;
        picker.helper = helper;
        return picker;
    }

    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    public void setCropAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public void captureImageFromCamera(Fragment fragment) {
        // The launch is postponed, not dropped: once the user grants, processPermissionResults
        // calls this method again, and it re-checks the permissions before going on.
        if (!helper.hasPermissions(fragment.getContext(), CAMERA_PERMISSIONS)) {
            helper.requestPermissions(fragment, PERMISSION_CAMERA, CAMERA_PERMISSIONS);
            return;
        }
        try {
            // The store entry is created before the intent so the camera app has a target to write
            // to. Any exception from this block, such as no camera app, ends in onError instead of
            // reaching the caller.
            outputUri = newImageUri(fragment);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            // Lets whichever camera app handles the intent write to outputUri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            fragment.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            onError("Unable to open the camera", e);
        }
    }

    public void selectImageFromGallery(Fragment fragment) {
        if (!helper.hasPermissions(fragment.getContext(), GALLERY_PERMISSIONS)) {
            helper.requestPermissions(fragment, PERMISSION_GALLERY, GALLERY_PERMISSIONS);
            return;
        }
        try {
            // ACTION_PICK on the shared images collection. The chosen image comes back as
            // data.getData() in processActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            fragment.startActivityForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            onError("Unable to open the gallery", e);
        }
    }

    /**
     * Request codes that are not the picker's are ignored.
     */
    public void processActivityResult(int requestCode, int resultCode, Intent data, Fragment fragment) {
        // The filter lets the host forward every result without checking codes first.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY && requestCode != REQUEST_CROP) {
            return;
        }
        // Any non-OK result from the camera, gallery or crop screen is reported as a cancel, never
        // as an error.
        if (resultCode != Activity.RESULT_OK) {
            if (callback != null) {
                callback.onCancelTakingImage();
            }
            return;
        }
        // The crop screen wrote to the outputUri set in crop(), so the returned intent is not
        // read.
        if (requestCode == REQUEST_CROP) {
            onComplete(outputUri, true);
            return;
        }
        // The camera image is at outputUri because EXTRA_OUTPUT was set. The gallery image comes
        // from the intent. For example, code 12 with a null intent gives picked == null, so the
        // error branch runs.
        Uri picked = requestCode == REQUEST_CAMERA ? outputUri : (data != null ? data.getData() : null);
        if (picked == null) {
            onError("No image was returned", new IllegalStateException("empty result"));
        } else if (cropEnabled) {
            // Cropping is another activity, so no callback fires now. Its outcome comes back later
            // under REQUEST_CROP.
            crop(fragment, picked);
        } else {
            onComplete(picked, false);
        }
    }

    /**
     * With every permission granted the pending camera or gallery request is started again.
     */
    public void processPermissionResults(int requestCode, int[] grantResults, Fragment fragment) {
        if (requestCode != PERMISSION_CAMERA && requestCode != PERMISSION_GALLERY) {
            return;
        }
        // A denial is reported as an error with a SecurityException, not as a cancel, and nothing
        // is launched.
        if (!helper.isGranted(grantResults)) {
            onError("Permission denied", new SecurityException("permission denied"));
        } else if (requestCode == PERMISSION_CAMERA) {
            // Calls the public entry point again instead of launching directly, so the permission
            // check runs once more first.
            captureImageFromCamera(fragment);
        } else {
            selectImageFromGallery(fragment);
        }
    }

    /**
     * Drops the callback, so results that arrive later reach nobody.
     */
    public void removeCallbacks() {
        callback = null;
    }

    /**
     * Without a crop screen on the device the image is delivered uncropped.
     */
    private void crop(Fragment fragment, Uri source) {
        // This action is not guaranteed to exist on a device, which is why resolveActivity is
        // checked before anything is launched or inserted.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) == null) {
            onComplete(source, false);
            return;
        }
        try {
            // A second store entry receives the cropped image, so the source uri is left as its
            // own entry.
            outputUri = newImageUri(fragment);
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            intent.putExtra("scale", true);
            // With return-data false, the cropped image is written to EXTRA_OUTPUT instead of
            // being sent back inside the result intent.
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            // Read access covers the source image and write access covers outputUri, both for the
            // crop activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            fragment.startActivityForResult(intent, REQUEST_CROP);
        } catch (Exception e) {
            onError("Unable to crop the image", e);
        }
    }

    /**
     * A new entry in the shared image store, so other apps can write to it without a file:// uri.
     */
    private Uri newImageUri(Fragment fragment) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The title is built from the current time in milliseconds. insert still creates a
        // separate row, with its own uri, on every call.
        values.put(MediaStore.Images.Media.TITLE, "IMG_" + System.currentTimeMillis());
        // The content uri returned by insert is the value that the launch code stores in outputUri
        // and passes as EXTRA_OUTPUT.
        return fragment.getActivity().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Both this method and onError check the callback first, so results that arrive after
     * removeCallbacks are dropped without a crash.
     */
    private void onComplete(Uri uri, boolean isCropped) {
        if (callback != null) {
            callback.onCompleteTakingImage(uri, isCropped);
        }
    }

    private void onError(String message, Throwable t) {
        if (callback != null) {
            callback.onErrorTakingImage(message, t);
        }
    }
}
