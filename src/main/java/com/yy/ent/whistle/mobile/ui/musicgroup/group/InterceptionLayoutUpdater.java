/*
 * Runnable that makes the interception layout taller than the screen by the flexible space height,
 * applies that height, and refreshes the flexible space.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.widget.FrameLayout;

import com.yy.android.bass.util.ScreenUtil;

final class InterceptionLayoutUpdater implements Runnable {

    final GroupDetailFragment fragment;

    InterceptionLayoutUpdater(GroupDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragment.mInterceptionLayout
                .getLayoutParams();
        // Example: a 1920 px screen with 600 px of flexible space gives 2520 px.
        lp.height = ScreenUtil.getScreenHeight(fragment.getActivity()) + fragment.mFlexibleSpaceHeight;
        fragment.mInterceptionLayout.requestLayout();
        fragment.updateFlexibleSpace();
    }
}
