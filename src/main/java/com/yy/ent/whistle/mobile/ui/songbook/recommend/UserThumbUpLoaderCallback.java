/*
 * Loads a UserThumbUpVo for one id on the recommend details page through ThumbRcmdPersonalLoader.
 * A successful result is stored in the fragment's userThumbUpVo before applyHeader runs, so the
 * header is rebuilt after the field is set; a null or failed result changes nothing.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.Loader;

import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.ThumbRcmdPersonalLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class UserThumbUpLoaderCallback extends ResultLoaderCallback<UserThumbUpVo> {
    private Context context;

    private String songId;

    private String songBookId;

    final RecommendDetailsFragment fragment;

    /**
     * The constructor's recommendId argument is kept in the songId field, and that value is what
     * the loader receives.
     */
    public UserThumbUpLoaderCallback(RecommendDetailsFragment fragment, Context context, String recommendId, String songBookId) {
        this.fragment = fragment;
        this.context = context;
        this.songId = recommendId;
        this.songBookId = songBookId;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<UserThumbUpVo>>> onCreateLoader(int id,
                                                                                Bundle args) {
        FragmentActivity activity = fragment.getActivity();
        UserManager.getInstance().getUserId();
        // The single id is wrapped in a one-element array, and the args bundle is not read, so
        // every created loader asks about the same id in the same song book.
        ThumbRcmdPersonalLoader loader = new ThumbRcmdPersonalLoader(activity,
                "1000", songBookId, new String[]{songId});
        return loader;
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleData(com.yy.android.yymusic.core.common.result.ResultHolder<com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo>
                                  data) {
        if (data != null && data.isSuccess()) {
            fragment.userThumbUpVo = data.getData();
            fragment.applyHeader();
        }
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }
}
