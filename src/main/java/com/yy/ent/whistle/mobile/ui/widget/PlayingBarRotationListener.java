package com.yy.ent.whistle.mobile.ui.widget;

import android.animation.ValueAnimator;

/**
 * Rotates the playing bar's album image by each animated value.
 */
final class PlayingBarRotationListener implements ValueAnimator.AnimatorUpdateListener {
    final PlayingBar playingBar;

    PlayingBarRotationListener(PlayingBar playingBar) {
        this.playingBar = playingBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Float values.
        float value = (Float) animation.getAnimatedValue();
        playingBar.albumImage.setRotation(value);
    }
}
