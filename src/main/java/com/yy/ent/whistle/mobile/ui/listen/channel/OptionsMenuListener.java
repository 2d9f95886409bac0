/*
 * Handles the channel play action bar: action id 0 goes back, and every other id opens the options
 * menu.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class OptionsMenuListener implements ActionBarListener {
    final ChannelPlayFragment fragment;

    OptionsMenuListener(ChannelPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int id) {
        if (id == 0) {
            fragment.goBack();
        } else {
            fragment.showOptionsMenu();
        }
    }
}
