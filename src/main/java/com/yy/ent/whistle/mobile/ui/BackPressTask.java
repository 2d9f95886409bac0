/*
 * Runnable that forwards a back press to the fragment's base activity; when getBaseActivity
 * returns null it only logs a warning and does nothing.
 */
package com.yy.ent.whistle.mobile.ui;

import com.yy.android.bass.util.log.Logger2;

/**
 * <h1>Back press</h1>
 */
final class BackPressTask implements Runnable {

    final BaseFragment fragment;

    BackPressTask(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.getBaseActivity() != null) {
            fragment.getBaseActivity().onBackPressed();
        } else {
            Logger2.warn(this, "getBaseActivity is null for this fragment");
        }
    }
}
