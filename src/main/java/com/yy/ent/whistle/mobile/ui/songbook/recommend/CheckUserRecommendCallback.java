/*
 * Supplies the loader that checks whether the current user has already recommended a given song in
 * a song book, and reports the outcome to RecommendsFragment.checkRecommend. A successful result
 * passes its data through. An error, a null holder or an unsuccessful result passes null, so the
 * fragment treats all of these the same as "not recommended".
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.ent.whistle.api.result.musicgroup.RemarkExistVo;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.CheckUserRecommendLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class CheckUserRecommendCallback extends ResultLoaderCallback<RemarkExistVo> {

    private Context context;
    private String songBookId;
    private String songId;
    final RecommendsFragment fragment;

    public CheckUserRecommendCallback(RecommendsFragment recommendsFragment, Context context, String songBookId,
            String songId) {
        this.fragment = recommendsFragment;
        this.context = context;
        this.songBookId = songBookId;
        this.songId = songId;
    }

    @Override
    public Loader<LoaderResult<ResultHolder<RemarkExistVo>>> onCreateLoader(int id, Bundle args) {
        // The loader is built only while the fragment holds a song; otherwise null is returned
        // instead of a loader.
        return fragment.song != null ? new CheckUserRecommendLoader(context, songBookId, songId) : null;
    }

    @Override
    public void onLoaderReset() {

    }

    @Override
    public void handleError(Loader<LoaderResult<ResultHolder<RemarkExistVo>>> loader, CoreError error) {
        super.handleError(loader, error);
        // Passing null still lets the fragment show the guide bar and re-enable the recommend
        // input after a failure.
        fragment.checkRecommend(null);
    }

    @Override
    public void handleData(ResultHolder<RemarkExistVo> data) {
        // The success flag is checked because a non-null holder can still carry a failed result.
        if (data != null && data.isSuccess()) {
            fragment.checkRecommend(data.getData());
        } else {
            fragment.checkRecommend(null);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

}
