/*
 * Forwards a tap on the feedback bar's more view to the owning adapter's LackSongCallback, read at
 * click time; with no callback set, the tap does nothing.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import android.view.View;

final class FeedbackClickListener implements View.OnClickListener {
    final FeedbackAdapter owner;

    FeedbackClickListener(FeedbackAdapter parent) {
        this.owner = parent;
    }

    @Override
    public final void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onLackSong();
        }
    }
}
