package com.yy.android.bass.util.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.yy.android.bass.util.log.Logger2;

/**
 * Description: 可暂停的 {@link ValueAnimator}
 * <p/>
 */
public final class PausableAnimator {

    private ValueAnimator animator;
    /**
     * The two package listeners read this flag and drop callbacks while it is set.
     */
    boolean paused;
    /**
     * A value of -1 means the play time at pause has not been recorded yet.
     */
    long pausedPlayTime;
    ValueAnimator.AnimatorUpdateListener updateListener;
    Animator.AnimatorListener animatorListener;

    /**
     * 创建可暂停的{@link ValueAnimator}
     * 
     * @param animator 动画对象 
     * @throws IllegalArgumentException
     */
    public PausableAnimator(ValueAnimator animator) {

        if (animator == null) {
            throw new IllegalArgumentException("valueAnimator should not be null");
        }

        this.animator = animator;
        this.animator.addUpdateListener(new PausableUpdateListener(this));
        this.animator.addListener(new PausableAnimatorListener(this));
    }

    public final void start() {
        this.animator.start();
    }

    public final void setUpdateListener(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * pause animation {@link ValueAnimator}
     */
    public final void pause() {
        // Pausing leaves the animator running. The next frame records the play time, and frames
        // from then on are not forwarded.
        if (this.animator != null && this.animator.isRunning()) {
            this.paused = true;
            this.pausedPlayTime = -1;
        }
    }

    /**
     * resume animation {@link ValueAnimator}
     */
    public final void resume() {
        if (this.paused) {
            Logger2.debug(this, "resumed: %d", pausedPlayTime);
            // Seeks back to the recorded time, if one was recorded, so the paused interval is skipped.
            if (this.pausedPlayTime != -1) {
                this.animator.setCurrentPlayTime(this.pausedPlayTime);
            }
            this.paused = false;
        }
    }

    public final void finish() {
        // Ends at the final value. The end callback is forwarded only if not paused.
        this.animator.end();
    }
}
