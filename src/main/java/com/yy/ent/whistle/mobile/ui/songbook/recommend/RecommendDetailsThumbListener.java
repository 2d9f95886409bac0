/*
 * Connects a VisibilityCallback to the thumb-up control: setVisible calls thumbUpOrCancel with the
 * flag, and isVisible returns true only when the network is usable and the user is logged in; the
 * login check runs only if the network is usable.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import com.yy.ent.whistle.mobile.ui.common.listener.VisibilityCallback;
import com.yy.ent.whistle.mobile.utils.AccessChecks;

final class RecommendDetailsThumbListener implements VisibilityCallback {
    final RecommendDetailsFragment fragment;

    RecommendDetailsThumbListener(RecommendDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void setVisible(boolean visible) {
        fragment.thumbUpOrCancel(visible);
    }

    @Override
    public final boolean isVisible() {
        return !(!AccessChecks.isNetworkUsable()
                || !AccessChecks.ensureLoggedIn(fragment.getActivity()));
    }
}
