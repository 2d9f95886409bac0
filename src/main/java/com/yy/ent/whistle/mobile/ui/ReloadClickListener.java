/*
 * Click handler that asks its fragment to reload its data through onReloadData, for use on a
 * reload button.
 */
package com.yy.ent.whistle.mobile.ui;

import android.view.View;

/**
 * <h1>Reload button</h1>
 */
final class ReloadClickListener implements View.OnClickListener {

    final BaseFragment fragment;

    ReloadClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onReloadData();
    }
}
