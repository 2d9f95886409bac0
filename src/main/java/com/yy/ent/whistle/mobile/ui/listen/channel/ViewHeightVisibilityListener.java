/*
 * Checks a view's height once after layout, hiding it when it is no taller than a set dimension
 * and showing it otherwise.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.R;

@SuppressLint("NewApi")
final class ViewHeightVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ChannelPlayHomeFragment fragment;

    final View view;

    ViewHeightVisibilityListener(ChannelPlayHomeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {

        // Unregistering first makes this a one-shot check; API levels below 16 only offer the
        // older removal method.
        if (Build.VERSION.SDK_INT < 16) {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        Logger2.debug(this, "h: %d w:%d", view.getHeight(), view.getWidth());

        // The test is inclusive: a view exactly as tall as margin_9 in pixels is hidden, and one a
        // pixel taller is shown.
        if (view.getHeight() <= fragment.getResources().getDimensionPixelSize(R.dimen.margin_9)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

    }
}
