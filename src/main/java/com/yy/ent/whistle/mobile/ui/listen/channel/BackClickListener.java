/*
 * Click handler that sends the channel fragment back one step by calling its goBack whenever the
 * view is tapped.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final ChannelFragment fragment;

    BackClickListener(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.goBack();
    }
}
