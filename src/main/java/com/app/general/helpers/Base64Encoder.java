package com.app.general.helpers;

import android.util.Base64;

import com.jalvono.generalbase.DebugLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The type Base64 encoder.
 * A utility class for encoding an image into Base64 format.
 */

@Singleton
public class Base64Encoder {

    /**
     * Instantiates a new Base64Encoder.
     */
    @Inject
    Base64Encoder() {
    }


    /**
     * Encodes and returns a string of the specified image from the given image path.
     *
     * @param image_path - the path to the image to be encoded.
     * @return String encoded from the given image file
     * @throws IOException - if error occurs while reading the file.
     */
    public String encodeImage(String image_path) throws IOException {
        DebugLog.d("encodeImage() called with: image_path = [" + image_path + "]");
        InputStream in = new FileInputStream(new File(image_path));
        // The buffer is sized from in.available() before any read. For an empty file it has length
        // 0, and the method returns an empty string.
        byte buf[] = new byte[in.available()];
        // an empty buffer makes read() return 0 forever, so stop on anything but a positive count
        while (in.read(buf) > 0) ;
        in.close();
        // Base64.DEFAULT wraps the output with line breaks and ends it with a newline, so the
        // result is not one unbroken line. Every 3 input bytes become 4 output characters.
        String encodedImage = Base64.encodeToString(buf, Base64.DEFAULT);
        // 5000 is only the starting capacity. The builder grows as needed, and the returned text
        // equals encodedImage.
        StringBuilder mStringBuilder = new StringBuilder(5000);
        mStringBuilder.append(encodedImage);
        return mStringBuilder.toString();
    }
}
