/*
 * Relays a fragment's animation start, repeat and end events back to that fragment, passing along
 * the loadOnEnd flag it was built with. When the animation ends and the flag is set, the
 * fragment's loader is started before onAnimationEnded runs.
 */
package com.yy.ent.whistle.mobile.ui;

import android.view.animation.Animation;

import com.yy.android.bass.util.log.Logger2;

/**
 * <h1>Fragment animation listener</h1>
 */
final class FragmentAnimationListener implements Animation.AnimationListener {

    final BaseFragment fragment;
    /**
     * Whether the end of the animation should also call onInitLoader on the fragment.
     */
    final boolean loadOnEnd;

    FragmentAnimationListener(BaseFragment fragment, boolean loadOnEnd) {
        this.fragment = fragment;
        this.loadOnEnd = loadOnEnd;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Logger2.info(this, "Animation ended.");
        if (loadOnEnd) {
            fragment.onInitLoader();
        }
        fragment.onAnimationEnded(loadOnEnd);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Logger2.info(this, "Animation repeating.");
        fragment.onAnimationRepeated(loadOnEnd);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Logger2.info(this, "Animation started.");
        fragment.onAnimationStarted(loadOnEnd);
    }
}
