/*
 * Handles the topic options menu by action id: 0 opens the share screen for the loaded topic, 1
 * shows the delete confirmation dialog, and any other id is ignored.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;
import com.yy.ent.whistle.mobile.ui.share.model.UMengShareModel;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class TopicOptionsListener implements ActionListener {
    final TopicFragment fragment;

    TopicOptionsListener(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction(ActionEvent event) {
        switch (event.getId()) {
            default:
                return;
            case 0:
                // Share does nothing until the topic has loaded, because the share model needs the
                // topic's title and text.
                if (this.fragment.topic != null)
                    AppNavigator.openShare(this.fragment.getActivity(), UMengShareModel.createTopicShareModel(
                            this.fragment.topicId, null, this.fragment.topic.getTitle(), this.fragment.topic.getText()), "Topic", this.fragment.topicId);
                break;

            case 1:
                fragment.showDeleteDialog();
        }
    }
}
