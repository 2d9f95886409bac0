/*
 * Loader callback that fetches the comment count for one target and writes it into the activity's
 * comment text view. The loader is built from the activity, the targetId and app id "4000".
 * Results arrive in handleData.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;
import com.yy.ent.whistle.mobile.ui.webview.loader.ReqCommentsCountLoader;

final class CommentCountCallback extends ResultLoaderCallback<Integer> {

    final JsSupportWebAcitivity activity;

    public CommentCountCallback(JsSupportWebAcitivity activity, String targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    private String targetId;

    @Override
    public final Loader<LoaderResult<ResultHolder<Integer>>> onCreateLoader(int id, Bundle args) {
        return new ReqCommentsCountLoader(activity, targetId, "4000");
    }

    @Override
    public final void onLoaderReset() { }

    @Override
    public final void handleData(ResultHolder<Integer> data) {
        // A null result changes nothing; so does a failed one, or a missing commentText view.
        if (data == null) {
            return;
        }
        if (data.isSuccess() && activity.commentText != null) {
            // The count fills the placeholder of subject_comment_num, so a count of 12 is
            // formatted into that string as 12.
            activity.commentText.setText(String.format(activity.getString(
                    R.string.subject_comment_num),
                data.getData()));
        }
    }

    @Override
    public final Context getContext() {
        return activity;
    }
}
