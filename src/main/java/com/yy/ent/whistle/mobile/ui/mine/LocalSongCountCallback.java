/*
 * Supplies a LocalSongCountLoader built from the owning MyMusicLoaderManager's context. After a
 * successful load with data, it passes the count to the manager's listener through onFavorChanged.
 * The manager's listener field is read on each result, so results arriving while it is null are
 * dropped.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.loader.LocalSongCountLoader;
import com.yy.android.yymusic.core.mine.songbook.result.SongBookDeleteResult;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class LocalSongCountCallback extends ResultLoaderCallback<SongBookDeleteResult> {

	final MyMusicLoaderManager manager;

	private LocalSongCountCallback(MyMusicLoaderManager manager) {
		this.manager = manager;
	}

	/**
	 * The byte argument is ignored; it only forwards to the private constructor.
	 */
	LocalSongCountCallback(MyMusicLoaderManager manager, byte unused) {
		this(manager);
	}

	@Override
	public final Loader<LoaderResult<ResultHolder<SongBookDeleteResult>>> onCreateLoader(
			int id, Bundle args) {
		return new LocalSongCountLoader(manager.context);
	}

	@Override
	public final void onLoaderReset() {
		// Empty
	}

	@Override
	public final Context getContext() {
		return null;
	}

	@Override
	public final void handleData(ResultHolder<SongBookDeleteResult> result) {
		if (result != null && result.isSuccess() && manager.listener != null && result.getData() != null) {
			MineActionListener countListener = manager.listener;
			// A null count is sent as 0, while a count of 30 is sent as 30.
			countListener.onFavorChanged(result.getData().getCount() == null ? 0 : result.getData().getCount().intValue());
		}
	}
}
