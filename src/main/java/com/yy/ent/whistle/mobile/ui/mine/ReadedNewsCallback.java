/*
 * Loader callback that marks one news message as read for NewsTabFragment. When the loader reports
 * success, it filters that message out of the fragment's adapter through applyFilter. The message
 * id goes from the loader arguments into msgId and is reused when the result arrives.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.news.loaders.ReadedNewsLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class ReadedNewsCallback extends ResultLoaderCallback<Boolean> {
    private String msgId;
    final NewsTabFragment fragment;

    private ReadedNewsCallback(NewsTabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is unused; it only selects this package-visible constructor over the
     * private one.
     */
    ReadedNewsCallback(NewsTabFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<Boolean>>> onCreateLoader(int id, Bundle args) {
        if (args != null) {
            // With null args, msgId keeps the id from the previous load.
            this.msgId = args.getString("msgId");
        }

        return new ReadedNewsLoader(this.fragment.getActivity(), this.msgId);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleData(ResultHolder<Boolean> data) {
        if ((data != null) && (data.isSuccess())) {
            this.fragment.mAdapter.applyFilter(this.msgId);
        }
    }

    @Override
    public final Context getContext() {
        return this.fragment.getActivity();
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }
}
