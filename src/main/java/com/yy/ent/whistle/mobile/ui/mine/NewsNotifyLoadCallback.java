/*
 * Loader callback that fetches one page of notification news for NewsNotifyFragment.
 * onCreateLoader shows the loading state, takes the page from the "page" argument when arguments
 * are given, and builds the request loader. handleData then hides the status view and, on success,
 * records that page as the fragment's current page before handing over the data. Errors go to the
 * base handler and then also hide the status view.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.news.loaders.ReqNotifyNewsLoader;
import com.yy.android.yymusic.core.mine.news.reply.NewsPage;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class NewsNotifyLoadCallback extends ResultLoaderCallback<NewsPage> {
    final NewsNotifyFragment fragment;
    /**
     * Starts at 1 and keeps the last requested page, so a restart without arguments repeats that
     * page.
     */
    private int page;

    private NewsNotifyLoadCallback(NewsNotifyFragment f) {
        this.page = 1;
        this.fragment = f;
    }

    NewsNotifyLoadCallback(NewsNotifyFragment f, byte b) {
        this(f);
    }

    @Override
    public final void handleData(ResultHolder<NewsPage> data) {
        this.fragment.hideStatus();
        if (data != null && data.isSuccess()) {
            this.fragment.currPageIndex = this.page;
            this.fragment.loadPageData(data.getData());
        }
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<NewsPage>>> onCreateLoader(int id, Bundle args) {
        this.fragment.showLoading();
        if (args != null) {
            // A Bundle without the "page" key yields 0 here, since getInt defaults to 0.
            this.page = args.getInt("page");
        }
        return new ReqNotifyNewsLoader(this.fragment.getActivity(), this.page);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final Context getContext() {
        return this.fragment.getActivity();
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<NewsPage>>> lr, CoreError error) {
        super.handleError(lr, error);
        this.fragment.hideStatus();
    }
}
