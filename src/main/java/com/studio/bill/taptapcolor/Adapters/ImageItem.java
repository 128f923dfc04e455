/*
 * Holds a bitmap and its title for one GallaryViewAdapter cell, both kept as given, null included,
 * with no setters.
 */
package com.studio.bill.taptapcolor.Adapters;

import android.graphics.Bitmap;

/**
 * A grid cell's picture and its title.
 */
public class ImageItem {
    private Bitmap image;
    private String title;

    public ImageItem(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
