/*
 * Shows and hides the soft keyboard through InputMethodManager. The Activity overload picks a view
 * and defers to the Context and View overload, and the delayed show posts the immediate show onto
 * the view's message queue. A null context or view makes each method return without doing
 * anything.
 */
package com.yy.android.bass.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public final class InputMethodUtils {

    /**
     * 收起当前获得焦点的视图弹出的软键盘。
     */
    public static void hideSoftInput(Activity activity) {
        if (activity != null) {
            View focus = activity.getCurrentFocus();
            // With nothing focused, the decor view still supplies a window token, so the keyboard
            // can still be closed.
            hideSoftInput(activity, focus != null ? focus : activity.getWindow().getDecorView());
        }
    }

    /**
     * 收起view弹出的软键盘。
     */
    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token identifies which window's keyboard to hide; flag 0 adds no hide
            // conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 让view获得焦点并弹出软键盘。
     */
    public static void showSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Focus is requested first because the input method is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 延时delayMillis毫秒后弹出软键盘（等界面布局完成后才能弹出）。
     */
    public static void showSoftInput(final Context context, final View view, long delayMillis) {
        if (context == null || view == null) {
            return;
        }
        // The null checks run before posting, so the Runnable never sees null arguments.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(context, view);
            }
        }, delayMillis);
    }
}
