package com.ralrilor.motorlisting.Helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view that is not attached to a window into a bitmap, for use as a map marker icon.
 */
public class LoadBitmapFromViewHelper {

    /**
     * Measures the view at its wrapped size, lays it out and draws it. A view that measures to
     * nothing gives a 1x1 bitmap.
     */
    public Bitmap loadBitMapFromView(View view) {
        // A detached view has no parent to size it, so UNSPECIFIED lets it take its content size.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // Bitmap.createBitmap throws for a zero width or height, hence at least 1.
        int width = Math.max(view.getMeasuredWidth(), 1);
        int height = Math.max(view.getMeasuredHeight(), 1);
        // Without a layout the bounds stay empty and draw paints nothing.
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
