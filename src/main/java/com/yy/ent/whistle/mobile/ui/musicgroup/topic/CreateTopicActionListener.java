/*
 * Routes clicks on the create-topic action bar to the fragment: position 0 runs goBackAction, and
 * any other position runs publishAction.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class CreateTopicActionListener implements ActionBarListener {
    final CreateTopicFragment fragment;

    CreateTopicActionListener(CreateTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int position) {
        if (position == 0)
            this.fragment.goBackAction();
        else
            this.fragment.publishAction();
    }
}
