/*
 * Fetches one page of notices through NewsApiCore and hands it, possibly null, to the UI. When the
 * page is the first one, its own count of unread items is stored through NewsCounts.saveNotify.
 */
package com.yy.android.yymusic.core.mine.news.loaders;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.news.NewsCounts;
import com.yy.android.yymusic.core.mine.news.api.NewsApiCore;
import com.yy.android.yymusic.core.mine.news.reply.NewsPage;

/**
 * 加载一页通知（页码从1起）；第一页的未读条数记为通知的未读数。
 */
public class ReqNotifyNewsLoader extends UIResponseAsyncDataLoader<NewsPage> {

    private final int page;

    public ReqNotifyNewsLoader(Context context, int page) {
        super(context, true);
        this.page = page;
    }

    @Override
    protected LoaderResult<ResultHolder<NewsPage>> loadInBackgroundSafety() throws CoreException {
        NewsPage vo = CoreManager.getCore(NewsApiCore.class).getNotifyNews(page);
        // Only page 1 writes the stored count, so loading later pages never replaces it with a
        // smaller page's tally. A null page leaves the stored count as it was.
        if (vo != null && page == 1) {
            NewsCounts.saveNotify(vo.getUnReadCount());
        }
        return new LoaderResult<>(ResultHolder.ofData(vo));
    }
}
