/*
 * Holds a row click and the clicked view. When the running animation ends, it unhooks itself and
 * then calls the click listener with that view.
 */
package com.yy.ent.whistle.mobile.widget.listView;

import android.view.View;
import android.view.animation.Animation;

/**
 * Replays a click that came while the row was still animating, once the animation ends.
 */
final class DeferredClickAnimationListener implements Animation.AnimationListener {
    final ItemClickListener clickListener;
    final View view;

    DeferredClickAnimationListener(ItemClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Unhooking first keeps a later run of the same animation from replaying the click again.
        animation.setAnimationListener(null);
        clickListener.onClick(view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
