/*
 * Extends the image-and-title gallery item with an integer resource id, which is set at
 * construction and only read afterwards.
 */
package com.studio.bill.taptapcolor.Adapters;

import android.graphics.Bitmap;

public class ImageItemResource extends ImageItem {
    private int resId;

    public ImageItemResource(Bitmap image, int resId, String title) {
        super(image, title);
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
