/*
 * Fetches one page of reply messages through NewsApiCore and hands it, possibly null, to the UI.
 * On the first page, the unread count the server sends with it (getNewMsg) is stored through
 * NewsCounts.saveReply.
 */
package com.yy.android.yymusic.core.mine.news.loaders;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.api.vo.base.ReplyNewsPageVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.news.NewsCounts;
import com.yy.android.yymusic.core.mine.news.api.NewsApiCore;

/**
 * 加载一页回复消息（页码从1起）；第一页带回的未读数记为回复的未读数。
 */
public class ReqReplyNewsLoader extends UIResponseAsyncDataLoader<ReplyNewsPageVo> {

    private final int page;

    public ReqReplyNewsLoader(Context context, int page) {
        super(context, true);
        this.page = page;
    }

    @Override
    protected LoaderResult<ResultHolder<ReplyNewsPageVo>> loadInBackgroundSafety() throws CoreException {
        ReplyNewsPageVo vo = CoreManager.getCore(NewsApiCore.class).getReplyNews(page);
        // Unlike notices, the count comes from the server's own figure rather than from counting
        // the items. Later pages and a null page leave it unchanged.
        if (vo != null && page == 1) {
            NewsCounts.saveReply(vo.getNewMsg());
        }
        return new LoaderResult<>(ResultHolder.ofData(vo));
    }
}
