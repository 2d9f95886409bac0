/*
 * Loader callbacks that send a song book rename. onCreateLoader shows progress and builds an
 * SbkNameUpdateLoader from the "songBookId" and "songBookName" entries in the args bundle.
 * Progress is hidden on error, on data and on reset. A toast reports failure or success, and
 * success also returns to the previous screen.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.songbook.result.SongbookUpdateResult;
import com.yy.android.yymusic.core.songbook.loader.SbkNameUpdateLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SongBookNameUpdateCallbacks extends ResultLoaderCallback<SongbookUpdateResult> {
    final SongBookNameFragment fragment;

    private SongBookNameUpdateCallbacks(SongBookNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SongbookUpdateResult>>> onCreateLoader(int id, Bundle args) {
        fragment.showProgress();
        // With null args, both values stay null and are still passed to the loader, so callers
        // must supply both keys.
        String songBookId = null, songBookName = null;
        if (args != null) {
            songBookId = args.getString("songBookId");
            songBookName = args.getString("songBookName");
        }
        return new SbkNameUpdateLoader(fragment.getActivity(), songBookId, songBookName);
    }

    @Override
    public final void onLoaderReset() {
        fragment.hideProgress();
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<SongbookUpdateResult>>> loader, CoreError e) {
        super.handleError(loader, e);
        fragment.hideProgress();
        ToastUtil.show(fragment.getActivity(), "修改失败");
    }

    @Override
    public final void handleData(ResultHolder<SongbookUpdateResult> result) {
        // Any delivered result counts as success, because the result's contents are never
        // inspected.
        fragment.hideProgress();
        ToastUtil.show(fragment.getActivity(), "修改成功");
        fragment.goBack();
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }

    /**
     * Package-visible constructor that delegates to the private one. The byte parameter is ignored
     * and only makes the signature distinct.
     */
    SongBookNameUpdateCallbacks(SongBookNameFragment songBookNameFragment, byte param) {
        this(songBookNameFragment);
    }
}
