/*
 * Picasso transformation that turns a bitmap of any shape into a square ARGB_8888 bitmap. The
 * output holds a centred circle of the source and is transparent outside it, with the circle
 * shrunk by the margin.
 */
package com.jalvono.generalpicasso.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Crops the centre square of the image to a circle, inset by a transparent margin given in dp.
 */
public class CircleTransform implements Transformation {

    private final int marginPx;
    private final int marginDp;

    public CircleTransform(Context context, int marginDp) {
        this.marginDp = marginDp;
        // Converts dp to pixels at the device density and rounds. For example, 4 dp at density 2.0
        // gives 8 px.
        this.marginPx = Math.round(marginDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // A margin too large for the image leaves at least a one-pixel circle.
        int margin = Math.min(marginPx, (size - 1) / 2);
        // Worked example: a 100x60 source gives size 60. The margin cap is (60-1)/2 = 29, so an 8
        // px margin stays, and the radius becomes 30 - 8 = 22.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the shader so the source's centre square lines up with the output. For a 100x60
        // source the shift is (-20, 0). CLAMP only matters outside that square.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        float r = size / 2f;
        canvas.drawCircle(r, r, r - margin, paint);
        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // The key includes the margin, so Picasso caches circles with different margins as
        // separate entries.
        return "circle(marginDp=" + marginDp + ")";
    }
}
