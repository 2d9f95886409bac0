/*
 * Connects the discovery loader to the fragment. It creates a DiscoveryLoader, then routes the
 * resulting data, error or reset back to DiscoveryFragment. Each path ends the pull-to-refresh
 * animation, and only non-null data is handed to loadData.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.discovery.home.loader.DiscoveryLoader;
import com.yy.android.yymusic.core.discovery.home.model.DiscoveryData;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class DiscoveryLoaderCallback extends
        ResultLoaderCallback<DiscoveryData> {
    final DiscoveryFragment fragment;

    DiscoveryLoaderCallback(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<DiscoveryData>>> onCreateLoader(int id, Bundle args) {
        // The loading status appears only when the list is empty, so a refresh keeps existing rows
        // visible.
        if (fragment.adapter.getCount() == 0) {
            fragment.showLoading();
        }
        return new DiscoveryLoader(fragment.getActivity());
    }

    @Override
    public final void onLoaderReset() {
        // The reset, error and data paths all call listView.onRefreshComplete().
        fragment.listView.onRefreshComplete();
        fragment.hideStatus();
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<DiscoveryData>>> loader, CoreError coreError) {
        // After the superclass's error handling, this method only stops the refresh spinner.
        super.handleError(loader, coreError);
        fragment.listView.onRefreshComplete();
    }

    @Override
    public final void handleData(ResultHolder<DiscoveryData> result) {
        fragment.hideStatus();
        fragment.listView.onRefreshComplete();
        // A null holder or null data shows the no-data status and leaves the list rows as they
        // were.
        if (result == null || result.getData() == null) {
            fragment.showNoData();
            return;
        }
        fragment.loadData(result.getData());
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }
}
