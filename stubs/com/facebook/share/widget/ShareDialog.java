package com.facebook.share.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.facebook.share.model.SharePhotoContent;

/**
 * Stand-in for the sharing service's dialog. The service is not rebuilt: canShow answers true so
 * that the game's own share code runs, and show logs what it was given and hands nothing on.
 */
public class ShareDialog {
    /**
     * The activity is ignored here, while the real dialog keeps it to launch its share screen.
     */
    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<?> contentType) {
        return true;
    }

    public void show(SharePhotoContent content) {
        Bitmap first = content.getPhotos().get(0).getBitmap();
        Log.i("ShareDialog", content.getPhotos().size() + " photo(s), first "
                + first.getWidth() + "x" + first.getHeight());
    }
}
