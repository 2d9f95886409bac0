/*
 * Converts dp to pixels by multiplying by the display density; for example, 16 dp at density 3.0
 * gives 48.0 px, with no rounding.
 */
package com.yy.android.bass.util;

import android.content.Context;

/**
 * 屏幕密度和尺寸单位换算工具类
 */
public final class DisplayUtils {

    /**
     * 屏幕密度，即1dp对应的像素数。
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * dp换算为像素。
     */
    public static float dipToPx(float dip, Context context) {
        return dip * getDensity(context);
    }
}
