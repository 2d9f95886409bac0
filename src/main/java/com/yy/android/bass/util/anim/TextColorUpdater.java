/*
 * Applies each animated value as the TextView's text color; the cast needs an Integer value, such
 * as the ArgbEvaluator color animator supplies.
 */
package com.yy.android.bass.util.anim;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * 动画刷新监听器
 */
final class TextColorUpdater implements android.animation.ValueAnimator.AnimatorUpdateListener {

    final TextView view;
    
    TextColorUpdater(TextView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        this.view.setTextColor((Integer) animator.getAnimatedValue());
    }
}
