/*
 * Runs the loader that fetches an album's status and songs for the fragment's songGroupId, and
 * feeds the outcome back into the fragment. Creating the loader puts the fragment in its loading
 * state. A load error or an unusable result switches it to the fail view. A good result stores the
 * album on the fragment and fills the song list.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.album.model.AlbumStatusData;
import com.yy.android.yymusic.core.album.loaders.AlbumStatusSongsLoader;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class AlbumStatusLoaderCallback extends ResultLoaderCallback<AlbumStatusData> {
    final AlbumsSongGroupFragment albumsFragment;
    
    AlbumStatusLoaderCallback(final AlbumsSongGroupFragment albumsFragment) {
        this.albumsFragment = albumsFragment;
    }

    AlbumStatusLoaderCallback(final AlbumsSongGroupFragment albumsFragment, final byte unused) {
        this(albumsFragment);
    }
    
    @Override
    public final Loader<LoaderResult<ResultHolder<AlbumStatusData>>> onCreateLoader(final int id, final Bundle arg) {
        albumsFragment.showLoading();
        return new AlbumStatusSongsLoader(albumsFragment.getActivity(), albumsFragment.songGroupId);
    }

    @Override
    public final void onLoaderReset() {}
    
    @Override
    public final void handleError(final Loader<LoaderResult<ResultHolder<AlbumStatusData>>>
    	loader, final CoreError coreErr) {
        super.handleError(loader, coreErr);
        albumsFragment.showLoadFail();
    }

    @Override
    public final void handleData(final ResultHolder<AlbumStatusData> result) {
        // A null holder, a holder without data and one flagged unsuccessful all end in the same
        // fail view, and the fragment's albumVo keeps its previous value.
        if (result == null || result.getData() == null || !result.isSuccess()) {
            
            albumsFragment.showLoadFail();
            return;
        }
        // albumVo is stored before the list is filled, and that stored value is what
        // AlbumShareListener later reads when sharing.
        albumsFragment.albumVo = result.getData().getAlbumVo();
        albumsFragment.fillSongsDetails(albumsFragment.albumVo, result.getData().getSongs());
    }

    @Override
    public final Context getContext() {
        return albumsFragment.getActivity();
    }
    
    @Override
    public final int getDisplayMode() {
        // The title and update callbacks return the same value, while SignOnListGetCallback keeps
        // the base class value.
        return 1;
    }
}
