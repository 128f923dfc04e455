/*
 * Sizes in pixels, converted from dp once when the class loads, plus the bullet speed cap, two
 * text keys and the separators for key=value entries.
 */
package com.studio.bill.taptapcolor.Commons;

import com.studio.bill.taptapcolor.Utils.NumberUtils;

public class Constants {
    public static final int RotorWH = NumberUtils.convertDpToPixel(100);
    public static final int BulletWH = NumberUtils.convertDpToPixel(15);
    public static final int RotorMarginBottom = NumberUtils.convertDpToPixel(70);
    public static final int BulletMarginTop = NumberUtils.convertDpToPixel(50);
    public static final int MaxDy = 6;
    public static final String SCORE = "score";
    public static final String SOUND = "sound";
    public static final String splitEach = ";";
    public static final String splitKeyValue = "=";
}
