/*
 * Pulls the personal songbook list from the server and stores it through SongbookApi, reporting
 * only whether saveMySongbooks succeeded. The fetch is skipped entirely when LoginSDK reports no
 * login. A UserLoginObserver is attached, and observers are registered on the EventBus only; the
 * base register and unregister methods are not called.
 */
package com.yy.android.yymusic.core.songbook.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.api.result.musicgroup.PersonalSbkList;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.auth.obsevers.UserLoginObserver;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.songbook.SongbookApi;
import com.yy.android.yymusic.core.songbook.SongbookApiImpl;

/**
 * 用于同步个人歌单列表
 */

public class PersonalSbkListSyncLoader extends UIResponseAsyncDataLoader<Boolean> {

    private SongbookApi songBookService;

    public PersonalSbkListSyncLoader(Context context) {
        super(context, true);
        songBookService = CoreManager.getCore(SongbookApiImpl.class);
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        addObserver(new UserLoginObserver(this));
    }

    @Override
    protected LoaderResult<ResultHolder<Boolean>> loadInBackgroundSafety() throws CoreException {
        // only load personal songbook when user has been logged in.
        PersonalSbkList result = null;
        // Without a login, result stays null and the load reports false without contacting the
        // server.
        if (LoginSDK.INSTANCE.isLogin()) {
            result = songBookService.fetchPersonalSbkList();
        }

        // false is the default for both the not-logged-in case and a null fetch result; only a
        // non-null result replaces it with the outcome of saveMySongbooks.
        ResultHolder<Boolean> holder = ResultHolder.ofData(false);
        if (result != null) {
            boolean syncResult = result != null ? songBookService.saveMySongbooks(result) : false;
            holder = ResultHolder.ofData(syncResult);
        }

        return new LoaderResult<ResultHolder<Boolean>>(holder);
    }

    @Override
    protected void registerObserver(LoaderObserver loaderObserver) {
        // The base class implementation is not called, so the EventBus is the only place this
        // observer is registered.
        EventBus.register((CoreClient) loaderObserver);
    }

    @Override
    protected void unregisterObserver(LoaderObserver loaderObserver) {
        EventBus.unregister((CoreClient) loaderObserver);
    }

}
