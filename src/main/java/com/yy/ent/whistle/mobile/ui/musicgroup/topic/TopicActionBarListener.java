/*
 * Routes clicks on the topic page action bar: position 0 goes back, and any other position opens
 * the options menu through showOptionsMenu.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class TopicActionBarListener implements ActionBarListener {

    final TopicFragment fragment;

    TopicActionBarListener(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int i) {
        if (i == 0) {
            fragment.goBack();
        } else {
            fragment.showOptionsMenu();
        }
    }
}
