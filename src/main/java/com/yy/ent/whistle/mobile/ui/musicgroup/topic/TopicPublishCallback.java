/*
 * Publishes a new topic for CreateTopicFragment through a TopicPublishLoader. Creating the loader
 * shows a sending progress dialog and reads the serialized request from the bundle. An error
 * toasts failure. Delivered data broadcasts the group change, toasts success and leaves the page.
 * handleError, handleData and onLoaderReset each dismiss the progress dialog.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.topic.loader.TopicPublishLoader;
import com.yy.android.yymusic.core.musicgroup.topic.model.PublishResult;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicPublishRequest;
import com.yy.android.yymusic.core.musicgroup.topic.observer.TopicClient;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;
import com.yy.ent.whistle.mobile.widget.dialog.DialogHelper;

final class TopicPublishCallback extends ResultLoaderCallback<PublishResult> {
    final CreateTopicFragment fragment;

    TopicPublishCallback(CreateTopicFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 新建话题
     */
    @Override
    public final Loader<LoaderResult<ResultHolder<PublishResult>>> onCreateLoader(int i, Bundle bundle) {
        DialogHelper dialogManager = fragment.getDialogManager();
        fragment.getActivity();
        dialogManager.showProgress(fragment.getString(R.string.dialog_data_topic_sending));

        // 获取request
        TopicPublishRequest request = null;
        if (bundle != null) {
            // The request is stored under the key "request"; without a bundle the loader receives
            // null.
            request = (TopicPublishRequest) bundle.getSerializable("request");
        }

        return new TopicPublishLoader(fragment.getActivity(), request);
    }

    @Override
    public final void onLoaderReset() {
        // Dismissing here too keeps the progress dialog from outliving a reset loader.
        fragment.getDialogManager().dismiss();
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<PublishResult>>> loader, CoreError coreError) {
        super.handleError(loader, coreError);
        fragment.getDialogManager().dismiss();
        fragment.toast(R.string.topic_send_fail);
    }

    /**
     * Treats any delivered result as success without inspecting the holder, and broadcasts
     * onTopicChanged with the fragment's groupId before leaving.
     */
    @Override
    public final void handleData(ResultHolder<PublishResult> resultHolder) {
        // 通知界面某个圈子更新了，包括发表新话题
        EventBus.notifyClients(TopicClient.class, "onTopicChanged", fragment.groupId);
        fragment.toast(R.string.topic_send_success);
        fragment.getDialogManager().dismiss();
        fragment.goBack();
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }

    /**
     * Returns 1 as the display mode to the base class.
     */
    @Override
    public final int getDisplayMode() {
        return 1;
    }
}
