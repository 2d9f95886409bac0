/*
 * Runs on the UI thread after a failure. It blanks the list, then expands the status row and
 * notifies the adapter only if that changed it.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory;

final class ShowLoadFailRunnable implements Runnable {

    final GloryDetailsFragment fragment;

    ShowLoadFailRunnable(final GloryDetailsFragment frag) {
        fragment = frag;
    }

    @Override
    public void run() {
        fragment.showBlank();
        if (fragment.mLoadingItem.expand()) {
            fragment.mAdapter.notifyDataSetChanged();
        }
    }

}
