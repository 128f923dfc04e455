package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner view: layouts inflate it, and the ad service is not
 * rebuilt, so loadAd loads nothing and destroy has nothing to free.
 */
public class AdView extends View {
    /**
     * This is a plain View, unlike the real banner, which is a ViewGroup.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
