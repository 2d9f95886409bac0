/*
 * Loader callback that fetches one page of reply news for NewsReplyFragment. Creating the loader
 * shows the loading state and reads the page number from the "page" argument if arguments are
 * passed. The result handler hides the status view and, on success, stores that page as
 * currPageIndex before passing the page data on. Loader errors run the base handler, then also
 * hide the status view.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.api.vo.base.ReplyNewsPageVo;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.news.loaders.ReqReplyNewsLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class ReplyNewsLoadCallback extends ResultLoaderCallback<ReplyNewsPageVo> {
    final NewsReplyFragment fragment;
    /**
     * Initially 1. A restart with null arguments reuses the last page, and a Bundle without "page"
     * yields 0 from getInt.
     */
    private int page;

    private ReplyNewsLoadCallback(NewsReplyFragment f) {
        this.page = 1;
        this.fragment = f;
    }

    ReplyNewsLoadCallback(NewsReplyFragment f, byte b) {
        this(f);
    }

    @Override
    public final void handleData(ResultHolder<ReplyNewsPageVo> data) {
        this.fragment.hideStatus();
        if (data != null && data.isSuccess()) {
            this.fragment.currPageIndex = this.page;
            this.fragment.loadPageData(data.getData());
        }
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<ReplyNewsPageVo>>> onCreateLoader(int id, Bundle args) {
        this.fragment.showLoading();
        if (args != null) {
            this.page = args.getInt("page");
        }
        return new ReqReplyNewsLoader(this.fragment.getActivity(), this.page);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final Context getContext() {
        return this.fragment.getActivity();
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<ReplyNewsPageVo>>> lr, CoreError error) {
        super.handleError(lr, error);
        this.fragment.hideStatus();
    }
}
