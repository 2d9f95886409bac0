/*
 * Answers the dialog shown when leaving topic creation: negative dismisses it and stays on the
 * page, positive dismisses it first and then calls goBack.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class PublishExitDialogCallback implements DialogActionListener {
    final CreateTopicFragment fragment;

    PublishExitDialogCallback(CreateTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNegative() {
        fragment.getDialogManager().dismiss();
    }

    @Override
    public final void onPositive() {
        fragment.getDialogManager().dismiss();
        fragment.goBack();
    }
}
