/*
 * Resolves a picked uri to a readable file path: file uris pass straight through, content uris are
 * first looked up in the media store, and only if that yields no path is the stream copied into
 * app storage.
 */
package com.app.general.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * The file path behind a file:// uri, or the media store's DATA path of a content:// uri. A
     * content:// uri without one (a photo app's own provider) is copied into the app's files
     * folder, and that copy's path is returned. null when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        // uri must not be null, since getScheme is called on it here.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other scheme, such as http, has no local file, so null is returned without touching
        // the resolver.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex gives -1 when the provider has no DATA column, and an empty
                // cursor fails moveToFirst; both leave path null and fall through to the copy.
                String path = index >= 0 && cursor.moveToFirst() ? cursor.getString(index) : null;
                if (path != null) {
                    return path;
                }
            } finally {
                cursor.close();
            }
        }
        return copyToFiles(context, uri);
    }

    private static String copyToFiles(Context context, Uri uri) {
        // The name comes from the uri string's hash, so picking the same uri again overwrites the
        // earlier copy.
        File file = new File(context.getFilesDir(), "picked_" + uri.toString().hashCode());
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int count;
                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the count bytes just read.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } finally {
                in.close();
                out.close();
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
