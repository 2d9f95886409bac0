/*
 * Reports the screen size, action bar height and status bar height in pixels, using the context's
 * resources and theme.
 */
package com.yy.android.bass.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具类，单位为像素
 */
public final class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 标题栏（ActionBar）的高度，取主题的actionBarSize；主题没有定义时按56dp计。
     */
    public static int getTitleBarHeight(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        try {
            // Default 0 marks a theme without actionBarSize, which then falls through to the 56 dp
            // fallback below.
            int height = a.getDimensionPixelSize(0, 0);
            if (height > 0) {
                return height;
            }
        } finally {
            // The finally recycles the TypedArray on both paths, including the early return of
            // height.
            a.recycle();
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Rounds to the nearest pixel: at density 2.625, 56 * 2.625 + 0.5 = 147.5, which truncates
        // to 147.
        return (int) (56 * dm.density + 0.5f);
    }

    /**
     * 状态栏的高度；系统没有定义时为0。
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which maps to a height of 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
