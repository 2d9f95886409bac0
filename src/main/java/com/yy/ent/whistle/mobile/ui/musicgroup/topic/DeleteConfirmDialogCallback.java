/*
 * Answers the topic delete confirmation dialog: negative only dismisses it; positive starts
 * requestDeleteTopic without dismissing, because TopicDeleteCallback shows its own progress dialog
 * and dismisses it in handleData.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class DeleteConfirmDialogCallback implements DialogActionListener {
    final TopicFragment fragment;

    DeleteConfirmDialogCallback(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNegative() {
        fragment.getDialogManager().dismiss();
    }

    @Override
    public final void onPositive() {
        fragment.requestDeleteTopic();
    }
}
