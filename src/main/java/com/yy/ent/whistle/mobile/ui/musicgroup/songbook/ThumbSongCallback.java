/*
 * Sends a thumb-up request for a song book in a group and ends the fragment's publish flow with
 * publishComplete on both error and data, so a failed thumb-up does not hold up finishing.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.ThumbPSbkSongLoader;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.ThumbSongResult;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class ThumbSongCallback extends ResultLoaderCallback<ThumbSongResult> {

	final RecommendInputFragment fragment;

	private Context context;

	private String songBookId;

	private String groupId;

	public ThumbSongCallback(RecommendInputFragment f, Context context,
			String songBookId, String groupId) {
		this.fragment = f;
		this.context = context;
		this.songBookId = songBookId;
		this.groupId = groupId;
	}

	@Override
	public final Loader<LoaderResult<ResultHolder<ThumbSongResult>>> onCreateLoader(
			int id, Bundle args) {
		// Uses the fragment's activity rather than the stored context, and the args are not read.
		return new ThumbPSbkSongLoader(fragment.getActivity(),
				"2000", groupId, songBookId, true);
	}

	/**
	 * Nothing to clear, since this callback shows no progress of its own.
	 */
	@Override
	public final void onLoaderReset() {
	}

	@Override
	public final void handleError(
			Loader<LoaderResult<ResultHolder<ThumbSongResult>>> loader,
			CoreError error) {
		// The error is not passed to super.handleError, so finishing is the only response to it.
		fragment.publishComplete();
	}

	@Override
	public final void handleData(ResultHolder<ThumbSongResult> results) {
		fragment.publishComplete();
	}

	@Override
	public final Context getContext() {
		return context;
	}
}
