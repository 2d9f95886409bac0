/*
 * Loads one topic's detail for TopicFragment through a TopicContentLoader and updates the page
 * from the result. The loader is created with the topic id taken from the bundle. Errors go to the
 * base handler and then reveal the main view. Delivered data stores the topic, rebuilds the action
 * bar menu and sets up the comment area.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.topic.loader.TopicContentLoader;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicDetail;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class TopicContentCallback extends ResultLoaderCallback<TopicDetail> {

    final TopicFragment fragment;

    TopicContentCallback(TopicFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 获取话题内容
     */
    @Override
    public final Loader<LoaderResult<ResultHolder<TopicDetail>>> onCreateLoader(int i, Bundle bundle) {
        fragment.showLoadingView();
        // A missing bundle or key leaves the id as an empty string rather than null.
        String topicId = "";
        if (bundle != null) {
            topicId = bundle.getString(TopicFragment.TOPIC_ID, "");
        }
        return new TopicContentLoader(fragment.getActivity(), topicId);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<TopicDetail>>> loader, CoreError error) {
        super.handleError(loader, error);
        fragment.showMainView();
    }

    @Override
    public final void handleData(ResultHolder<TopicDetail> resultHolder) {
        // A null holder is ignored, which leaves the loading view showing.
        if (resultHolder != null) {
            fragment.hideStatus();
            fragment.topic = resultHolder.getData();
            // This must come after the assignment above, because it reads topic.getUserId().
            fragment.initCustomActionbarView();
            fragment.showMainView();

            // 初始化评论区域
            fragment.initCommentView();
        }
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }
}
