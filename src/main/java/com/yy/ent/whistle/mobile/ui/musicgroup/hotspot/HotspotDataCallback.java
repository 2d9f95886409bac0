/*
 * Loads one page of hotspot group data for HotspotFragment and applies the result to it.
 * onCreateLoader reads the page from the HOTSPOT_PAGE bundle key, shows the loading state only
 * while the list adapter is empty, and builds a HotspotLoader for that page. onLoadFinished hands
 * a successful result to createItem and turns on pull-up paging only when the data reports more
 * pages. An error result shows the network error view and is then passed to ExceptionDispatcher.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.hotspot;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderCallback;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.group.loader.HotspotLoader;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailData;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;

final class HotspotDataCallback implements LoaderCallback {

    final HotspotFragment fragment;

    HotspotDataCallback(HotspotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<GroupDetailData>>> onCreateLoader(int i, Bundle bundle) {
        // Defaults to page 1 when no bundle is given or the key is absent.
        int page = 1;
        if (bundle != null) {
            page = bundle.getInt("HOTSPOT_PAGE", 1);
        }
        if (fragment.adapter.isEmpty()) {
            fragment.showLoading();
        }
        return new HotspotLoader(fragment.getActivity(), page);
    }

    @Override
    public final void onLoadFinished(Loader loader, Object o) {
        ResultHolder<GroupDetailData> result = (ResultHolder<GroupDetailData>) o;
        if (result != null) {
            if (result.getError() == null) {
                GroupDetailData data = result.getData();
                fragment.createItem(data);
                // Null data or isMore false leaves only pull-down refresh, so no further page can
                // be requested by pulling up.
                if (data != null && data.isMore()) {
                    fragment.pullListView.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    fragment.pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            } else {
                fragment.showNetworkErr();
            }
        }

        if (result != null && result.getError() != null) {
            ExceptionDispatcher.handle(fragment.getActivity(), result.getError());
        }
    }

    @Override
    public final void onLoaderReset() {
    }
}
