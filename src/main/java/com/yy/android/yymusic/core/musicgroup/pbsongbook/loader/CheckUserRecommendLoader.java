/*
 * Background loader that asks the recommend API whether a remark exists for a user's song book,
 * keyed as userId_songBookId under app id "1000". The same key and app id go to a
 * CheckUserRecommendObserver. That observer is registered with both the loader and the EventBus so
 * events can reach it.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.ent.whistle.api.result.musicgroup.RemarkExistResult;
import com.yy.ent.whistle.api.result.musicgroup.RemarkExistVo;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.api.RecommendApi;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.observer.CheckUserRecommendObserver;

public class CheckUserRecommendLoader extends UIResponseAsyncDataLoader<RemarkExistVo> {
    private RecommendApi recommendApi;

    private String userId;

    private String songBookId;

    public CheckUserRecommendLoader(Context context, String userId, String songBookId) {
        super(context);
        this.userId = userId;
        this.songBookId = songBookId;
        recommendApi = CoreManager.getCore(RecommendApi.class);
    }

    /**
     * Returns null when either part is missing; otherwise it joins the two ids with an underscore,
     * so "42" and "7" give "42_7".
     */
    private static String joinKeys(String userId, String songBookId) {
        if (userId == null || songBookId == null) {
            return null;
        }

        return userId.concat("_").concat(songBookId);
    }

    @Override
    protected LoaderResult<ResultHolder<RemarkExistVo>> loadInBackgroundSafety()
            throws CoreException {

        ResultHolder<RemarkExistVo> binder = new ResultHolder<RemarkExistVo>();

        // With a null key no request is made, and the holder is returned without data or an error
        // being set.
        String key = joinKeys(userId, songBookId);
        if (key != null) {
            RemarkExistResult result = recommendApi.checkRemarkExist("1000", key);

            // A null or unsuccessful result becomes an unknown error; a CoreException from the
            // call propagates out of this method.
            if (result != null && result.isSuccess()) {
                binder = ResultHolder.ofData(result.getData());
            } else {
                binder.setError(CoreError.unknownError());
            }
        }

        return new LoaderResult<ResultHolder<RemarkExistVo>>(binder);
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        addObserver(new CheckUserRecommendObserver(this, "1000", joinKeys(userId, songBookId)));
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        // Because of this cast, every observer added to this loader has to implement CoreClient,
        // or registration throws ClassCastException.
        super.registerObserver(observer);
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        EventBus.unregister((CoreClient) observer);
    }
}
