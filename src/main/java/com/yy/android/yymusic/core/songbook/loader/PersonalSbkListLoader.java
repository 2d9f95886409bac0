/*
 * Reads the cached songbook lists off the UI thread and delivers them as a map with keys 1 and 2,
 * one key per slot of the array returned by getCachedSongbooks. The load only reads that cached
 * array and makes no server request. A SongBookObserver is added when observers are created. Each
 * observer is registered both with the base loader and with the EventBus, and register and
 * unregister keep those two registrations paired.
 */
package com.yy.android.yymusic.core.songbook.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.SongbookApi;
import com.yy.android.yymusic.core.songbook.SongbookApiImpl;
import com.yy.android.yymusic.core.songbook.observer.SongBookObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于加载个人歌单列表
 */

public class PersonalSbkListLoader extends UIResponseAsyncDataLoader<Map<Integer, List<SongBookInfo>>> {

    /**
     * Looked up once from CoreManager in the constructor and reused by every background load.
     */
    private SongbookApi songBookService;

    public PersonalSbkListLoader(Context context) {
        super(context);
        songBookService = CoreManager.getCore(SongbookApiImpl.class);
    }

    @Override
    protected LoaderResult<ResultHolder<Map<Integer, List<SongBookInfo>>>> loadInBackgroundSafety() throws CoreException {
        // Keys 1 and 2 are put on every path, so consumers can rely on both keys being present,
        // though either value may be null.
        Map<Integer, List<SongBookInfo>> resultMap = new HashMap<Integer, List<SongBookInfo>>(2);
        Object[] dbResult = songBookService.getCachedSongbooks();
        // Only an array of exactly two elements is unpacked, with element 0 going to key 1 and
        // element 1 to key 2; a null array or any other length gives {1=null, 2=null}.
        if (dbResult != null && dbResult.length == 2) {
            if (dbResult[0] != null) {
                List<SongBookInfo> mySongbooks = (List<SongBookInfo>) dbResult[0];
                resultMap.put(1, mySongbooks);
            } else {
                resultMap.put(1, null);
            }
            if (dbResult[1] != null) {
                List<SongBookInfo> collectedSongbooks = (List<SongBookInfo>) dbResult[1];
                resultMap.put(2, collectedSongbooks);
            } else {
                resultMap.put(2, null);
            }
        } else {
            resultMap.put(1, null);
            resultMap.put(2, null);
        }

        ResultHolder<Map<Integer, List<SongBookInfo>>> resultHolder = ResultHolder.ofData(resultMap);
        return new LoaderResult<ResultHolder<Map<Integer, List<SongBookInfo>>>>(resultHolder);
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        addObserver(new SongBookObserver(this));
    }

    @Override
    protected void registerObserver(LoaderObserver loaderObserver) {
        super.registerObserver(loaderObserver);
        // Every observer added to this loader must also implement CoreClient, otherwise this cast
        // throws ClassCastException.
        EventBus.register((CoreClient) loaderObserver);
    }

    @Override
    protected void unregisterObserver(LoaderObserver loaderObserver) {
        super.unregisterObserver(loaderObserver);
        EventBus.unregister((CoreClient) loaderObserver);
    }

}
