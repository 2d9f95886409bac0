/*
 * Loads the user's live sign-on list as a song book and fills the sign-on list fragment with it.
 * Creating the loader shows the loading state and disables the action bar's right button. A reset
 * empties the adapter and hides the progress bar. An error or an unusable result shows the fail
 * view. A good result passes the book info, song statuses and book type to fillSongBookDetails.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.listen.SignOnListGetLoader;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.songbook.result.SongbookLoadResult;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class SignOnListGetCallback extends ResultLoaderCallback<SongbookLoadResult> {
    final SignOnListFragment signOnListFragment;
    
    SignOnListGetCallback(final SignOnListFragment signOnListFragment) {
        this.signOnListFragment = signOnListFragment;
    }

    SignOnListGetCallback(final SignOnListFragment signOnListFragment, final byte unused) {
        this(signOnListFragment);
    }
    
    @Override
    public final Loader<LoaderResult<ResultHolder<SongbookLoadResult>>> onCreateLoader(final int id, final Bundle arg) {
        signOnListFragment.showLoading();
        signOnListFragment.customActionBar.setRightEnabled(false);
        // The list id comes from UserManager and is turned into its string form for the loader.
        return new SignOnListGetLoader(signOnListFragment.getActivity(), String.valueOf(UserManager.getInstance().getLivingListId()));
    }

    @Override
    public final void onLoaderReset() {
        // The adapter is cleared and notified together, so the list view stops showing rows the
        // adapter no longer holds.
        signOnListFragment.adapter.clearItems();
        signOnListFragment.adapter.notifyDataSetChanged();
        signOnListFragment.hideProgressBar();
    }

    @Override
    public final void handleError(final Loader<LoaderResult<ResultHolder<SongbookLoadResult>>> loader, final CoreError coreErr) {
        // Unlike AlbumStatusLoaderCallback, the error is not handed to the base class first. Only
        // the fail view is shown.
        signOnListFragment.showLoadFail();
    }

    @Override
    public final void handleData(final ResultHolder<SongbookLoadResult> result) {
        if (result == null || result.getData() == null || !result.isSuccess()) {
            signOnListFragment.showLoadFail();
            return;
        }
        List<SongStatus> songs = result.getData().getSongStatuses();
        signOnListFragment.fillSongBookDetails(result.getData().getSongBookInfo(), songs, result.getData().getSongBookType());
    }

    @Override
    public final Context getContext() {
        return signOnListFragment.getActivity();
    }
}
