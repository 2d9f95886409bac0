/*
 * Loads a song's base info by id and shows its album cover in the artist image of the recommend
 * music fragment. The song id is fixed at construction and the args bundle is ignored, so every
 * loader created by this callback fetches the same song.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.base.loaders.SongDetailsLoader;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

final class SongDetailsLoaderCallback extends ResultLoaderCallback<SongBaseInfo> {
    private String songId;

    final RecommendMusicFragment fragment;

    public SongDetailsLoaderCallback(RecommendMusicFragment fragment, String songId) {
        this.fragment = fragment;
        this.songId = songId;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SongBaseInfo>>> onCreateLoader(int id,
                                                                               Bundle args) {
        return new SongDetailsLoader(fragment.getActivity(), songId);
    }

    @Override
    public final void onLoaderReset() {

    }

    @Override
    public final void handleData(ResultHolder<SongBaseInfo> data) {
        // The holder and its data must both be non-null, and the holder's success flag is not
        // consulted; without data, the image is left unchanged.
        if (data != null && data.getData() != null) {
            ImageLoaders.displayImage(data.getData().getSongAlbumCover(), fragment.artistImage);
        }
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }
}
