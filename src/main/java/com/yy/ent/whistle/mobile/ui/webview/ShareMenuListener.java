package com.yy.ent.whistle.mobile.ui.webview;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

/**
 * Maps action bar clicks by position. 0 closes the activity, 1 shares, and any other position,
 * negatives included, opens the comment list.
 */
final class ShareMenuListener implements ActionBarListener {
    final JsSupportWebAcitivity activity;

    ShareMenuListener(JsSupportWebAcitivity activity) {
        this.activity = activity;
    }

    @Override public final void onActionClick(final int position) {
        if (position == 0) {
            activity.finish();
        } else if (position == 1) {
            activity.onShare();
        } else {
            activity.toCommentList();
        }
    }
}
