package com.yy.android.bass.util.anim;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

public final class AnimUtils {

    /**
     * One full turn every 15 seconds at constant speed, repeating until the caller cancels or ends
     * it.
     */
    public static ValueAnimator createRotationAnimator() {
        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(0f, 360f);
        rotationAnimator.setDuration(15 * 1000);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        return rotationAnimator;
    }

    /**
     * Create the color animations for text
     *
     * @param fromColor the from color
     * @param toColor   the to color
     * @return the animator animation
     */
    public static Animator animateTextColor(TextView view, int fromColor, int toColor) {
        // ArgbEvaluator blends each color channel separately. No duration is set, so the animator
        // default applies, and the caller must start it.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        colorAnimation.addUpdateListener(new TextColorUpdater(view));
        return colorAnimation;
    }
}
