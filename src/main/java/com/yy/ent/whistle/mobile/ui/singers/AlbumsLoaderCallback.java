/*
 * Drives the album load for an artist's albums page. Creating the loader shows the fragment's
 * loading state, and reset, error and delivered data each hide it again. A successful result goes
 * to the fragment's loadAlbums, while an unsuccessful result holder shows the network error view
 * instead.
 */
package com.yy.ent.whistle.mobile.ui.singers;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.ent.whistle.api.vo.base.AlbumVo;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.singer.loader.AlbumsLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class AlbumsLoaderCallback extends ResultLoaderCallback<List<AlbumVo>> {
    final ArtistAlbumsFragment fragment;

    AlbumsLoaderCallback(ArtistAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<List<AlbumVo>>>> onCreateLoader(int id, Bundle args) {
        this.fragment.showLoading();
        // The loader gets the application context and the artist id that the fragment read in
        // initParams, so that id must already be set when the loader is created.
        return new AlbumsLoader(this.fragment.getActivity().getApplicationContext(), this.fragment.artistId);
    }

    @Override
    public final void onLoaderReset() {
        this.fragment.hideStatus();
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<List<AlbumVo>>>> loader, CoreError coreError) {
        // The base class handles the error first, and the status view is hidden afterwards.
        super.handleError(loader, coreError);
        this.fragment.hideStatus();
    }

    @Override
    public final void handleData(ResultHolder<List<AlbumVo>> data) {
        this.fragment.hideStatus();
        if (data.isSuccess()) {
            this.fragment.loadAlbums(data.getData());
        } else {
            this.fragment.showNetworkErr();
        }
    }

    @Override
    public final Context getContext() {
        return this.fragment.getActivity();
    }
}
