/*
 * Creates MediaPlayer instances from raw resource names and starts them, restarting from the
 * beginning if one is already playing.
 */
package com.studio.bill.taptapcolor.Utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

public class SoundUtils{

    public static void playSound(MediaPlayer pMedia) {
        if(pMedia != null) {
            try {
                if (pMedia.isPlaying()) {
                    // A stopped player must be prepared again before start, so a sound that is
                    // already playing restarts from the beginning.
                    pMedia.stop();
                    pMedia.prepare();

                }
                pMedia.start();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("media", String.valueOf(ex.getMessage()));
            }
        }
    }


    public static MediaPlayer getMediaFromRawName(Context pContext, String pRawFileName)
    {

        // An unknown name yields id 0 and creation then fails, leaving null, which playSound
        // ignores.
        int mediaId = pContext.getResources().getIdentifier(pRawFileName, "raw", pContext.getPackageName());
        MediaPlayer media = null;
        try {
            media = MediaPlayer.create(pContext, mediaId);
        } catch (Exception ex) {
            Log.e("getMedia", ex.getMessage());
        }
        return media;
    }
}
