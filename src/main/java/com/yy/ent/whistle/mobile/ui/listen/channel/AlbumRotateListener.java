/*
 * Drives the spinning album background: on every animation frame it copies the animator's current
 * value into the fragment's album image rotation.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;

final class AlbumRotateListener implements ValueAnimator.AnimatorUpdateListener {
    final ChannelPlayHomeFragment fragment;

    AlbumRotateListener(ChannelPlayHomeFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float-valued animator; any other value type throws ClassCastException
        // here.
        fragment.mAlbumBgImg.setRotation((Float) animation.getAnimatedValue());
    }
}
