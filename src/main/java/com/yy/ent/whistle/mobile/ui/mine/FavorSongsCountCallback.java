/*
 * Supplies a FavorSongsCountLoader built from the owning MyMusicLoaderManager's context. After a
 * successful load with data, it hands the count to the manager's listener through
 * onRefreshRequested. All four guards in handleData must pass, otherwise the result is dropped
 * without any callback.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.loader.FavorSongsCountLoader;
import com.yy.android.yymusic.core.mine.songbook.result.SongBookDeleteResult;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class FavorSongsCountCallback extends ResultLoaderCallback<SongBookDeleteResult> {

	final MyMusicLoaderManager manager;

	private FavorSongsCountCallback(MyMusicLoaderManager manager) {
		this.manager = manager;
	}

	/**
	 * The byte argument is ignored; it only forwards to the private constructor.
	 */
	FavorSongsCountCallback(MyMusicLoaderManager manager, byte unused) {
		this(manager);
	}

	@Override
	public final Loader<LoaderResult<ResultHolder<SongBookDeleteResult>>> onCreateLoader(
			int id, Bundle args) {
		return new FavorSongsCountLoader(manager.context);
	}

	@Override
	public final void onLoaderReset() {
		// Empty
	}

	@Override
	public final Context getContext() {
		return manager.context;
	}

	@Override
	public final void handleData(ResultHolder<SongBookDeleteResult> result) {
		if (result != null && result.isSuccess() && manager.listener != null && result.getData() != null) {
			MineActionListener localMusicCallback = manager.listener;
			// A null count becomes 0, while a count of 12 is passed as 12.
			localMusicCallback.onRefreshRequested(result.getData().getCount() == null ? 0 : result.getData().getCount().intValue());
		}
	}
}
