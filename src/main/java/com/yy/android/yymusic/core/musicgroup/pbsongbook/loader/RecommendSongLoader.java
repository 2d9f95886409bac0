/*
 * Builds a RecommendSongList from the songs held by a RecommendSongObserver attached to this
 * loader. onCreateObserver creates and adds that observer. loadInBackground copies its current
 * songs into a new list wrapped in a LoaderResult, so onCreateObserver must run before loading or
 * songObserver is null. Clients are registered with both the base loader and EventBus.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.loaders.AsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.group.loader.RecommendSongList;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.observer.RecommendSongObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loader.LoaderObserver;

/**
 * @description:推荐歌曲的 加载器
 */
public class RecommendSongLoader extends AsyncDataLoader {

    private RecommendSongObserver songObserver;

    @Override
    public Object loadInBackground() {
        // A fresh list is built on each load, holding whatever getSong returns at that moment.
        RecommendSongList recommendSongList = new RecommendSongList();
        recommendSongList.setSongs(songObserver.getSong());
        return new LoaderResult<RecommendSongList>(recommendSongList);
    }

    @Override
    protected final void registerObserver(LoaderObserver client) {
        super.registerObserver(client);
        // The client goes to both the base loader and EventBus. The cast requires a
        // CoreClient.
        EventBus.register((CoreClient) client);
    }

    @Override
    protected final void onCreateObserver() {
        super.onCreateObserver();
        songObserver = new RecommendSongObserver(this);
        addObserver(songObserver);
    }

    @Override
    protected final void unregisterObserver(LoaderObserver client) {
        super.unregisterObserver(client);
        // The client is removed from the base loader and EventBus in the same order it was added.
        EventBus.unregister((CoreClient) client);
    }

    protected RecommendSongLoader() {
        super(null);
    }

}
