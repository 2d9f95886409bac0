/*
 * Loads one song book's summary from the local database in the background and watches for changes
 * through a SongBookObserver that is registered on the EventBus. registerObserver and
 * unregisterObserver are final, so subclasses cannot change how observers are added to or removed
 * from the EventBus.
 */
package com.yy.android.yymusic.core.songbook.loader;

import android.content.Context;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.bass.db.DbResult;
import com.yy.android.yymusic.core.loaders.AsyncDataLoader;
import com.yy.android.yymusic.core.loaders.LoginManager;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.db.SongBookCache;
import com.yy.android.yymusic.core.songbook.db.SongBookDbService;
import com.yy.android.yymusic.core.songbook.model.SongBookResponse;
import com.yy.android.yymusic.core.songbook.observer.SongBookObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loader.LoaderObserver;

public class SongBookSummaryLoader extends AsyncDataLoader<SongBookResponse> {

    /**
     * Holds the instance DbManager returns for SongBookDbService; the constructor's cast needs
     * that instance to be a SongBookCache.
     */
    private SongBookCache songBookApi;

    private String songBookId;

    public SongBookSummaryLoader(Context context, String songBookId) {
        super(context);
        this.songBookId = songBookId;
        songBookApi = (SongBookCache) DbManager.getInstance(SongBookDbService.class);
    }

    @Override
    protected final void registerObserver(LoaderObserver client) {
        // The cast needs every LoaderObserver passed here to also be a CoreClient; otherwise it
        // throws ClassCastException.
        EventBus.register((CoreClient) client);
    }

    @Override
    protected final void onCreateObserver() {
        addObserver(new SongBookObserver(this));

    }

    @Override
    protected final void unregisterObserver(LoaderObserver client) {
        // Must mirror registerObserver, so that each observer registered on the EventBus is
        // removed the same way.
        EventBus.unregister((CoreClient) client);
    }

    @Override
    public LoaderResult<SongBookResponse> loadInBackground() {
        LoaderResult<SongBookResponse> result = null;

        if (songBookId != null) {
            // A logged-out user gets the no-arg response without touching the database, the same
            // result as a null songBookId.
            if (!LoginManager.getInstance().isLoggedIn()) {
                result = new LoaderResult<SongBookResponse>(new SongBookResponse());
                return result;
            }

            DbResult dbResult = songBookApi.query(songBookId);
            // A null DbResult or a failed query gives SongBookResponse(false, null). On success,
            // dbResult.data is cast to SongBookInfo, so the query must store that type there.
            if (dbResult != null && dbResult.isSuccess()) {
                SongBookInfo info = (SongBookInfo) dbResult.data;
                result = new LoaderResult<SongBookResponse>(new SongBookResponse(true, info));
            } else {
                result = new LoaderResult<SongBookResponse>(new SongBookResponse(false, null));
            }
        } else {
            result = new LoaderResult<SongBookResponse>(new SongBookResponse());
        }

        return result;
    }

}
