package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

import com.yy.android.yymusic.core.ClientRegistry;
import com.yy.android.yymusic.core.CoreClient;
import com.yy.android.yymusic.core.loaders.AsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.group.loader.RecommendSongList;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.observer.RecommendSongObserver;
import com.yy.ent.whistle.mobile.loader.LoadResult;
import com.yy.ent.whistle.mobile.loader.LoaderClient;

/**
 * @description:推荐歌曲的 加载器
 */
public class RecommendSongLoader extends AsyncDataLoader {

    private RecommendSongObserver songObserver;

    @Override
    public Object loadInBackground() {
        RecommendSongList recommendSongList = new RecommendSongList();
        // Songs are read from songObserver when the load runs. No request or database is involved.
        recommendSongList.setSongs(songObserver.getSong());
        return new LoadResult<RecommendSongList>(recommendSongList);
    }

    @Override
    protected final void registerClient(LoaderClient client) {
        super.registerClient(client);
        // The client goes to both the base loader and ClientRegistry. The cast requires a
        // CoreClient.
        ClientRegistry.addClient((CoreClient) client);
    }

    @Override
    protected final void registerObservers() {
        super.registerObservers();
        // Registers the same observer instance that loadInBackground reads songs from.
        addObserver(songObserver);
    }

    @Override
    protected final void unregisterClient(LoaderClient client) {
        super.unregisterClient(client);
        ClientRegistry.removeClient((CoreClient) client);
    }

    protected RecommendSongLoader() {
        super(null);
    }

}
