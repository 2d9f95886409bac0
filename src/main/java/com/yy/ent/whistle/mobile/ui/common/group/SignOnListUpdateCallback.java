/*
 * Sends an edited sign-on song list to the server through a loader and reports the outcome. The
 * songs travel as a serializable list under the "songs" argument. While the request runs, the
 * progress bar shows and the action bar's right button is disabled. On an error or an unsuccessful
 * result, the list is redrawn from the fragment's saved songBook, songs and songBookType. On
 * success only a completion toast is shown.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.listen.SignOnListUpdateLoader;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.songbook.song.SongbookSyncResult;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class SignOnListUpdateCallback extends ResultLoaderCallback<SongbookSyncResult> {
    final SignOnListFragment signOnListFragment;
    
    SignOnListUpdateCallback(final SignOnListFragment signOnListFragment) {
        this.signOnListFragment = signOnListFragment;
    }

    SignOnListUpdateCallback(final SignOnListFragment signOnListFragment, final byte unused) {
        this(signOnListFragment);
    }
    
    @Override
    public final Loader<LoaderResult<ResultHolder<SongbookSyncResult>>> onCreateLoader(final int id, final Bundle args) {
        signOnListFragment.showProgressBar();
        signOnListFragment.customActionBar.setRightEnabled(false);
        
        List<SongBookSongsInfo> songStatuses = null;
        // Without arguments the loader is given a null list.
        if (args != null) {
            songStatuses = (List<SongBookSongsInfo>) args.getSerializable("songs");
        }
        return new SignOnListUpdateLoader(signOnListFragment.getActivity(), songStatuses);
    }

    @Override
    public final void onLoaderReset() {}

    @Override
    public final void handleError(final Loader<LoaderResult<ResultHolder<SongbookSyncResult>>> loader, final CoreError coreErr) {
        super.handleError(loader, coreErr);
        // The base class handles the error first. The list is then redrawn from the saved fields,
        // the same recovery a failed result gets below.
        signOnListFragment.fillSongBookDetails(signOnListFragment.songBook, signOnListFragment.songs, signOnListFragment.songBookType);
        signOnListFragment.hideProgressBar();
    }

    @Override
    public final void handleData(final ResultHolder<SongbookSyncResult> result) {
        if (result == null || result.getData() == null || !result.isSuccess()) {
            signOnListFragment.toast(R.string.topic_toast_sign_on_failed);
            signOnListFragment.fillSongBookDetails(signOnListFragment.songBook, signOnListFragment.songs, signOnListFragment.songBookType);
        } else {
            signOnListFragment.toast(R.string.topic_toast_sign_on_completed);
        }
        // Runs on success and failure alike, ending the progress shown in onCreateLoader.
        signOnListFragment.hideProgressBar();
    }

    @Override
    public final Context getContext() {
        return signOnListFragment.getActivity();
    }
    
    @Override
    public final int getDisplayMode() {
        return 1;
    }
}
