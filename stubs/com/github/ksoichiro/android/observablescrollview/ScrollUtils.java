/*
 * Stand-in for android-observablescrollview's ScrollUtils: clamping, colour mixing and a
 * one-shot layout callback.
 */
package com.github.ksoichiro.android.observablescrollview;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ScrollUtils {

    private ScrollUtils() {
    }

    /**
     * value clamped to [minValue, maxValue].
     */
    public static float getFloat(float value, float minValue, float maxValue) {
        return Math.min(maxValue, Math.max(minValue, value));
    }

    /**
     * fromColor at ratio 0, toColor at ratio 1, each channel mixed linearly in between.
     */
    public static int mixColors(int fromColor, int toColor, float toAlpha) {
        float fromAlpha = 1 - toAlpha;
        return Color.argb(
                (int) (Color.alpha(fromColor) * fromAlpha + Color.alpha(toColor) * toAlpha),
                (int) (Color.red(fromColor) * fromAlpha + Color.red(toColor) * toAlpha),
                (int) (Color.green(fromColor) * fromAlpha + Color.green(toColor) * toAlpha),
                (int) (Color.blue(fromColor) * fromAlpha + Color.blue(toColor) * toAlpha));
    }

    /**
     * Runs the task once, after the view's next layout.
     */
    public static void addOnGlobalLayoutListener(final View view, final Runnable runnable) {
        final ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runnable.run();
            }
        });
    }
}
