/*
 * Asks NewsApiCore to mark one message read, and refreshes the unread counts through NewsCounts
 * only if that call reports success. The loader's result is that success flag.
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

/**
 * 把一条消息标记为已读，再取回未读数。
 */
public class ReadedNewsLoader extends UIResponseAsyncDataLoader<Boolean> {

    private final String msgId;

    public ReadedNewsLoader(Context context, String msgId) {
        super(context, true);
        this.msgId = msgId;
    }

    @Override
    protected LoaderResult<ResultHolder<Boolean>> loadInBackgroundSafety() throws CoreException {
        boolean read = CoreManager.getCore(NewsApiCore.class).readNews(msgId);
        // A failed mark leaves the stored counts alone. The false still reaches the UI as ordinary
        // data, not as an error.
        if (read) {
            NewsCounts.refresh();
        }
        return new LoaderResult<>(ResultHolder.ofData(read));
    }
}
