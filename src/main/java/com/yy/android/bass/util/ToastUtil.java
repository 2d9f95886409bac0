/*
 * Shows short or timed Toasts; the resource and text overloads all funnel into the three-argument
 * show, which does nothing for a null context.
 */
package com.yy.android.bass.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public final class ToastUtil {

    /**
     * 短时显示字符串资源。
     */
    public static void show(Context context, int resId) {
        if (context != null) {
            // The resource id is resolved here, inside the null check, so getString is never
            // called on a null context.
            show(context, context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    /**
     * 短时显示文字。
     */
    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 以指定时长（Toast.LENGTH_SHORT或Toast.LENGTH_LONG）显示文字；context为null时不显示。
     */
    public static void show(Context context, CharSequence text, int duration) {
        if (context != null) {
            // Built on the application context, not on the passed context, which may be an
            // Activity.
            Toast.makeText(context.getApplicationContext(), text, duration).show();
        }
    }
}
