/*
 * Click listener for ReloadFragment's reload control that does nothing while reloading is
 * disabled. When enabled, it shows a no-network notice if the device is offline. Otherwise it
 * forwards the click to the fragment's own reload listener, if one is set.
 */
package com.yy.ent.whistle.mobile.ui.common;

import android.view.View;

import com.yy.android.bass.util.NetworkUtils;

final class ReloadClickListener implements View.OnClickListener {
    final ReloadFragment fragment;

    ReloadClickListener(ReloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.isReloadEnabled()) {
            if (!NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                ReloadFragment.showNetworkUnavailable();
            } else {
                if (fragment.getOnReloadClickListener() != null) {
                    fragment.getOnReloadClickListener().onClick(v);
                }
            }
        }
    }
}
