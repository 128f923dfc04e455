/*
 * Converts dp to whole pixels.
 */
package com.studio.bill.taptapcolor.Utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class NumberUtils {
    /**
     * For example, 3 dp at density 1.5 gives 4.5, which becomes 4.
     */
    public static int convertDpToPixel(int dp) {
        // Uses system display metrics, and the result is truncated.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
