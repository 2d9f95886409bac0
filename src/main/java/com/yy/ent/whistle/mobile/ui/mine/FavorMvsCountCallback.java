/*
 * Supplies a FavorMvsCountLoader built from the owning MyMusicLoaderManager's context, and answers
 * the loader framework's context requests from that same manager. It keeps no state of its own
 * beyond the manager reference, so the manager must be fully constructed before any loader is
 * created.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.loader.FavorMvsCountLoader;
import com.yy.android.yymusic.core.mine.songbook.result.SongBookDeleteResult;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class FavorMvsCountCallback extends ResultLoaderCallback<SongBookDeleteResult> {

	final MyMusicLoaderManager manager;

	private FavorMvsCountCallback(MyMusicLoaderManager manager) {
		this.manager = manager;
	}

	/**
	 * The byte argument is ignored; this package-visible constructor forwards to the private one.
	 */
	FavorMvsCountCallback(MyMusicLoaderManager manager, byte unused) {
		this(manager);
	}

	@Override
	public final Loader<LoaderResult<ResultHolder<SongBookDeleteResult>>> onCreateLoader(
			int id, Bundle args) {
		// The id and args are not consulted, so each creation yields a new loader for the
		// manager's current context.
		return new FavorMvsCountLoader(manager.context);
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
			if (result.getData().getCount() != null) {
				result.getData().getCount().intValue();
			}
		}
	}
}
