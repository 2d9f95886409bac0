/*
 * Loads one remark's details for a song book in the background through RecommendApi, keyed by the
 * book id and remark id given at construction. loadInBackgroundSafety wraps the response in a
 * ResultHolder. onCreateObserver adds a RecommendObserver for the same remark id. The register and
 * unregister overrides, besides calling the superclass, also put each observer on or take it off
 * the EventBus.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.ent.whistle.api.result.musicgroup.RemarkInfoResult;
import com.yy.android.yymusic.api.vo.musicgroup.RemarkInfo;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.api.RecommendApi;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.observer.RecommendObserver;
import com.yy.android.bass.core.CoreManager;

public class RecommendDetailsLoader extends UIResponseAsyncDataLoader<RemarkInfo> {
    /**
     * RecommendApi对象
     */
    private RecommendApi service;

    /**
     * 推荐所属歌曲id
     */
    private String songBookId;

    /**
     * 推荐id
     */
    private String remarkId;

    /**
     * 推荐事件观察者
     */
    private RecommendObserver observer;

    /**
     * 构造函数
     */
    public RecommendDetailsLoader(Context context, String songBookId, String remarkId) {
        super(context);
        // The API object is fetched from CoreManager once, at construction, and reused for every
        // load.
        this.service = CoreManager.getCore(RecommendApi.class);
        this.songBookId = songBookId;
        this.remarkId = remarkId;
    }

    /**
     * load数据
     *
     * @throws com.yy.android.yymusic.core.CoreException
     */
    @Override
    protected LoaderResult<ResultHolder<RemarkInfo>> loadInBackgroundSafety() throws CoreException {
        ResultHolder<RemarkInfo> result = new ResultHolder<RemarkInfo>();
        // A null response produces a LoaderResult holding null rather than a ResultHolder, so
        // consumers get no holder at all. A non-success response yields a holder carrying
        // CoreError.unknownError() and no data.
        ApiResponse<RemarkInfoResult> resp = service.getRemarkInfo(songBookId, remarkId);
        if (resp != null) {
            if (resp.isSuccess()) {
                // The inner data of the RemarkInfoResult is stored as it is, even when null.
                RemarkInfo data = resp.data.getData();
                result.setData(data);
            } else {
                result.setError(CoreError.unknownError());
            }
            return new LoaderResult<ResultHolder<RemarkInfo>>(result);
        } else {
            return new LoaderResult<ResultHolder<RemarkInfo>>(null);
        }
    }

    /**
     * 创建RecommendObserver并添加到观察者列表
     */
    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        // The observer is built from this loader, two nulls and the remark id, then kept in the
        // field and handed to addObserver, after the superclass has created its own observers.
        observer = new RecommendObserver(this, null, null, remarkId);
        addObserver(observer);
    }

    /**
     * 将观察者注册为CoreClient
     */
    @Override
    protected void registerObserver(LoaderObserver observer) {
        super.registerObserver(observer);
        // The cast requires each observer registered through this loader to implement CoreClient;
        // one that does not throws ClassCastException here.
        EventBus.register((CoreClient) observer);
    }

    /**
     * 将观察者从CoreClient注销
     */
    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        // Same cast as in registerObserver, undoing its EventBus registration after the superclass
        // step.
        EventBus.unregister((CoreClient) observer);
    }
}
