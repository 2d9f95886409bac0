/*
 * Loader callback that deletes the song book whose id the owning fragment holds in songGroupId.
 * Creating the loader shows the fragment's progress indicator. Every outcome handled here hides it
 * again: data arrival or an error. A successful result toasts success and navigates back. A null
 * or failed result toasts the failure tip and stays on the page.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.songbook.result.SongBookDeleteResult;
import com.yy.android.yymusic.core.songbook.loader.SongBookDelLoader;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SongBookDeleteCallback extends ResultLoaderCallback<SongBookDeleteResult> {

    final SongBookSongGroupFragment fragment;

    SongBookDeleteCallback(SongBookSongGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<LoaderResult<ResultHolder<SongBookDeleteResult>>> onCreateLoader(
            int action, Bundle args) {
        fragment.showProgress();
        // The id is read from the fragment when the loader is created, so songGroupId must already
        // be set before this loader starts.
        return new SongBookDelLoader(fragment.getActivity(), fragment.songGroupId, true);
    }

    @Override
    public Context getContext() {
        return fragment.getActivity();
    }

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public void handleData(ResultHolder<SongBookDeleteResult> result) {
        fragment.hideProgress();
        // A null holder counts as a failure, so the failure toast still shows and the fragment
        // does not navigate away.
        if (result == null || !result.isSuccess()) {
            ToastUtil.show(fragment.getActivity(), R.string.delete_songbook_fail_tip);
        } else {
            ToastUtil.show(fragment.getActivity(), R.string.delete_success_tip);
            fragment.goBack();
        }
    }

    @Override
    public void handleError(Loader<LoaderResult<ResultHolder<SongBookDeleteResult>>> loader,
            CoreError coreError) {
        // Base error handling runs first; progress is hidden afterwards so the indicator does not
        // stay up when the request fails.
        super.handleError(loader, coreError);
        fragment.hideProgress();
    }

    @Override
    public void onLoaderReset() {

    }
}
