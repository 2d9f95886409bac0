/*
 * Lets UserManager retry fetching a guest id whenever the network comes back. Losing the
 * connection is ignored, and the retry does nothing once an id exists.
 */
package com.yy.android.yymusic.core.common;

import com.yy.ent.whistle.mobile.receiver.connective.ConnectiveListener;

final class UserManagerNetworkListener implements ConnectiveListener {

    final UserManager manager;

    UserManagerNetworkListener(UserManager manager) {
        this.manager = manager;
    }

    @Override
    public final void change2NoConnection() {

    }

    @Override
    public final void connectNet() {
        manager.fetchGuestId();
    }
}
