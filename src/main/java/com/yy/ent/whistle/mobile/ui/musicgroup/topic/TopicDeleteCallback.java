/*
 * Deletes a topic for TopicFragment through a TopicDeleteLoader. Creating the loader shows a
 * deleting progress dialog. handleData dismisses that dialog and dispatches any error the holder
 * carries. It then either broadcasts the change to TopicClient listeners, toasts success and
 * leaves the page, or toasts failure.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.topic.loader.TopicDeleteLoader;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicDeleteResult;
import com.yy.android.yymusic.core.musicgroup.topic.observer.TopicClient;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;
import com.yy.ent.whistle.mobile.widget.dialog.DialogHelper;

final class TopicDeleteCallback extends ResultLoaderCallback<TopicDeleteResult> {

    final TopicFragment fragment;

    TopicDeleteCallback(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<TopicDeleteResult>>> onCreateLoader(int i, Bundle bundle) {
        DialogHelper dialogManager = this.fragment.getDialogManager();
        this.fragment.getActivity();
        dialogManager.showProgress(this.fragment.getString(R.string.dialog_data_deleting));
        // Without a bundle the loader receives a null id.
        String topciId = null;
        if (bundle != null) {
            topciId = bundle.getString(TopicFragment.TOPIC_ID);
        }
        return new TopicDeleteLoader(this.fragment.getActivity(), topciId);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleData(ResultHolder<TopicDeleteResult> resultHolder) {
        fragment.getDialogManager().dismiss();
        TopicDeleteResult result = null;
        if (resultHolder != null) {
            result = resultHolder.getData();
        }
        // The error is dispatched but the checks below still run, so an error with no result also
        // shows the failure toast.
        if (resultHolder != null && resultHolder.getError() != null) {
            ExceptionDispatcher.handle(fragment.getActivity(), resultHolder.getError());
        }
        // Only an explicit isDeleted result counts as success; a null holder or null data falls to
        // the failure branch.
        if (result != null && result.isDeleted()) {
            // Passes the deleted topic's group id so listeners can refresh that group; it reads
            // fragment.topic, which is set when the content loaded.
            EventBus.notifyClients(TopicClient.class, "onTopicChanged", fragment.topic.getGroupId());
            fragment.toast(R.string.topic_delete_success);
            fragment.goBack();
        } else {
            fragment.toast(R.string.topic_delete_fail);
        }

    }

    @Override
    public final Context getContext() {
        return fragment.getBaseActivity();
    }

}
