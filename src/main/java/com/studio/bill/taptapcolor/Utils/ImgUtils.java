/*
 * Loads a drawable resource as a bitmap of an exact pixel size.
 */
package com.studio.bill.taptapcolor.Utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImgUtils {
    /**
     * Decodes the drawable and scales it to width x height pixels.
     */
    public static Bitmap scale(Resources pResources, int pResId, int pWidth, int pHeight) {
        Bitmap bitmap = BitmapFactory.decodeResource(pResources, pResId);
        // With filter set to true, the resize is smoothed instead of taking the nearest pixels.
        return Bitmap.createScaledBitmap(bitmap, pWidth, pHeight, true);
    }
}
