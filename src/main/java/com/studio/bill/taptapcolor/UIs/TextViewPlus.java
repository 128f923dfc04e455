/*
 * Applies the FontUtils typeface at index 0 when the view is inflated from XML. Only the
 * two-argument constructor exists.
 */
package com.studio.bill.taptapcolor.UIs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.studio.bill.taptapcolor.Utils.FontUtils;

/**
 * A TextView that shows its text in the game font.
 */
public class TextViewPlus extends TextView {
    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontUtils.getInstance().getTypeface(context, 0));
    }
}
