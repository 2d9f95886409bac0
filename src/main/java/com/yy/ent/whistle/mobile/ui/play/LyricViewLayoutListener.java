/*
 * Checks once, after the first layout pass, whether the lyric view got enough height, and hides
 * the view when it did not.
 */
package com.yy.ent.whistle.mobile.ui.play;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.R;

final class LyricViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PlayHomeFragment fragment;
    final View view;

    LyricViewLayoutListener(PlayHomeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first so the check runs only once. Below API 16 only the
        // older removeGlobalOnLayoutListener exists, so the removal call is chosen by SDK level.
        if (Build.VERSION.SDK_INT < 16) {
            view.getViewTreeObserver()
                    .removeGlobalOnLayoutListener(this);
        } else {
            view.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);
        }

        Logger2.debug(this, "h: %d w:%d", view.getHeight(), view.getWidth());

        // The limit is inclusive: if the dimension resolves to 40 px, a view exactly 40 px tall is
        // set to GONE and one 41 px tall is shown.
        if (view.getHeight() <= fragment.getResources()
                .getDimensionPixelSize(
                        R.dimen.lyric_min_fit_height)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
