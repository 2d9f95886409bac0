/*
 * Tapping the status row restarts loader 0 with the fragment's shared callback, the same call
 * onReloadData makes.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

    final GloryDetailsFragment fragment;

    ReloadClickListener(final GloryDetailsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(final View v) {
        fragment.restartLoader(true, 0, null, fragment.loaderCallback);
    }

}
