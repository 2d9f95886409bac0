package com.yy.ent.whistle.mobile.ui.listen;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.channel.model.RoomListPage;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.listen.OnlineGloriesLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

/**
 * Connects OnlineGloriesLoader to ListeningFragment. It starts the loading state when the loader
 * is created, then ends it and passes on either the page or a no-data state.
 */
final class ListeningLoaderCallback extends ResultLoaderCallback<RoomListPage> {

    final ListeningFragment fragment;

    ListeningLoaderCallback(ListeningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<RoomListPage>>> onCreateLoader(int id, Bundle args) {
        // Runs on every restartLoader, so each request shows loading before the page is fetched.
        fragment.showLoading();
        // Reads the fragment's pageIndex at creation time; requestLoad resets it to 0 just before,
        // so a pull down fetches page 1.
        return new OnlineGloriesLoader(fragment.getActivity().getApplicationContext(), fragment.pageIndex + 1);
    }

    @Override
    public final void onLoaderReset() {

    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<RoomListPage>>> loader, CoreError error) {
        // The base class handles the error first; the fragment then stops its loading or refresh
        // state.
        super.handleError(loader, error);
        fragment.hideStatus();
    }

    @Override
    public final void handleData(ResultHolder<RoomListPage> data) {
        fragment.hideStatus();
        // A null holder or a failed result clears the list, just as an empty first page does.
        if (data == null || !data.isSuccess()) {
            fragment.showNoData();
        } else {
            fragment.loadGlories(data.getData());
        }
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }
}
