/*
 * Applies each frame of the rotation animator to PlayHomeFragment's background view, turning the
 * animated value into its rotation.
 */
package com.yy.ent.whistle.mobile.ui.play;

import android.animation.ValueAnimator;

final class RotateAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final PlayHomeFragment fragment;

    RotateAnimationListener(PlayHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        // The cast expects the animator from AnimUtils to produce Float values.
        Float value = (Float) valueAnimator.getAnimatedValue();

        fragment.mAlbumBgImg.setRotation(value);
    }
}
