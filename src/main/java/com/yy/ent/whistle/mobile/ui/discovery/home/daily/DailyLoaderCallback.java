/*
 * Connects the loader framework to MusicDailyFragment. It creates a DailyLoader for a requested
 * day and sends the loader's result, or a reset, back into the fragment's list, status and refresh
 * views. It reads and writes the fragment's package-private adapter, listView and loader fields
 * directly.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.discovery.daily.loader.DailyLoader;
import com.yy.android.yymusic.core.discovery.daily.model.DailyPageModel;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class DailyLoaderCallback extends ResultLoaderCallback<DailyPageModel> {
	final MusicDailyFragment fragment;

	DailyLoaderCallback(MusicDailyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Loader<LoaderResult<ResultHolder<DailyPageModel>>> onCreateLoader(int id, Bundle args) {
		// The loading status appears only on an empty list, so paging in another day keeps the
		// current rows on screen.
		if (fragment.adapter.getCount() == 0) {
			fragment.showLoading();
		}

		fragment.listView.setRefreshing(false);

		// A missing bundle or a missing "date" key both give 0, and 0 clears the list before
		// loading.
		long date = 0L;
		if (args != null) {
			date = args.getLong("date");
		}

		if (date == 0L) {
			fragment.adapter.clearItems();
		}

		// Stored on the fragment so that existPrevious can later read this loader's last result.
		fragment.loader = new DailyLoader(fragment.getActivity(), date);

		return fragment.loader;
	}

	@Override
	public final void onLoaderReset() {
		fragment.hideStatus();
		fragment.listView.onRefreshComplete();
	}

	@Override
	public final void handleData(ResultHolder<DailyPageModel> result) {
		fragment.hideStatus();
		fragment.listView.onRefreshComplete();
		// The load-more row is taken out before new rows are appended, and loadData adds it back
		// when the page reports more.
		fragment.hideMoreLoadItem();

		if (result != null && result.getData() != null) {
			fragment.loadData(result.getData());
		} else {
			fragment.showNoData();
		}
	}

	@Override
	public final Context getContext() {
		return fragment.getActivity();
	}
}
