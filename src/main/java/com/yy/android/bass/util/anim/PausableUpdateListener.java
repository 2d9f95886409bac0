/*
 * Forwards each frame to the owner's updateListener unless paused; the first frame after a pause
 * records the play time that resume seeks back to.
 */
package com.yy.android.bass.util.anim;

import android.animation.ValueAnimator;

import com.yy.android.bass.util.log.Logger2;

final class PausableUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final PausableAnimator owner;

    PausableUpdateListener(PausableAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {

        // pause sets pausedPlayTime to -1, so only the first paused frame records it and later
        // paused frames leave it untouched.
        if (!owner.paused) {

            if (owner.updateListener != null) {
                owner.updateListener.onAnimationUpdate(animation);
            }
        } else if (owner.pausedPlayTime < 0) {
            // remember the play time at which the animation was paused
            owner.pausedPlayTime = animation.getCurrentPlayTime();
            Logger2.debug(this, "mAnimPauseTime: %d", owner.pausedPlayTime);
        }
    }
}
