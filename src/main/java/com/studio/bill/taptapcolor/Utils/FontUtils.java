/*
 * Loads the custom typefaces from assets on first request and hands them out from a shared static
 * array. Also converts sp to pixels.
 */
package com.studio.bill.taptapcolor.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;

public class FontUtils {

    private static final String TAG = "Typefaces";

    private static final int NUM_OF_CUSTOM_FONTS = 1;

    private static boolean fontsLoaded = false;

    private static Typeface[] fonts = new Typeface[NUM_OF_CUSTOM_FONTS];

    private static FontUtils instance;

    /**
     * Entries here must match NUM_OF_CUSTOM_FONTS, since loadFonts indexes both with the same
     * counter.
     */
    private static String[] fontPath = {
            "fonts/PressStart2P.ttf",
    };


    private FontUtils(){}


    public static synchronized FontUtils getInstance() {
        if ( instance == null ) {
            instance = new FontUtils();
        }
        return instance;
    }

    public Typeface getTypeface(Context context, int fontIdentifier) {
        synchronized ( fonts ) {
            // Loading happens once. A font that failed to load stays null and is not retried,
            // because fontsLoaded is set either way.
            if ( !fontsLoaded ) {
                loadFonts(context);
            }
            return fonts[fontIdentifier];
        }
    }


    private static void loadFonts(Context context) {
        for ( int i = 0; i < NUM_OF_CUSTOM_FONTS; i++ ) {
            try {
                fonts[i] = Typeface.createFromAsset(context.getAssets(), fontPath[i]);
            }
            catch ( Exception e ) {
                Log.e(TAG, "Unable to load typeface: " + e.getMessage());

            }

        }
        fontsLoaded = true;
    }


    /**
     * Uses the system display metrics and truncates: with a scale factor of 2, 12.3 sp gives 24.6
     * and returns 24.
     */
    public static int spToPixel(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

}
