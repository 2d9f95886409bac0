/*
 * Relays the wrapped animator's start, end, cancel and repeat callbacks to the owning
 * PausableAnimator's animatorListener, reading the owner's package-private fields directly. Each
 * callback is dropped while the owner is paused or when no listener is set.
 */
package com.yy.android.bass.util.anim;

import android.animation.Animator;

final class PausableAnimatorListener implements Animator.AnimatorListener {

    final PausableAnimator owner;

    PausableAnimatorListener(PausableAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
        // Events that arrive during a pause are discarded rather than delayed, so they are not
        // replayed after resume.
        if (!owner.paused && owner.animatorListener != null) {
            owner.animatorListener.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        if (!owner.paused && owner.animatorListener != null) {
            owner.animatorListener.onAnimationEnd(animation);
        }
    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {
        if (!owner.paused && owner.animatorListener != null) {
            owner.animatorListener.onAnimationRepeat(animation);
        }
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        if (!owner.paused && owner.animatorListener != null) {
            owner.animatorListener.onAnimationStart(animation);
        }
    }
}
