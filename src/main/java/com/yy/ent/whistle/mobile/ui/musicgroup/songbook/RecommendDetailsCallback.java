/*
 * Loads an existing recommendation by its id and writes its content into the input fragment, with
 * the progress bar shown from loader creation until data, error or reset.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.api.vo.musicgroup.RemarkInfo;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.RecommendDetailsLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class RecommendDetailsCallback extends ResultLoaderCallback<RemarkInfo> {

	final RecommendInputFragment fragment;

	private Context context;

	private String recommendId;

	public RecommendDetailsCallback(RecommendInputFragment f, Context context,
			String recommendId) {
		this.fragment = f;
		this.context = context;
		this.recommendId = recommendId;
	}

	@Override
	public final Loader<LoaderResult<ResultHolder<RemarkInfo>>> onCreateLoader(int id,
			Bundle args) {
		fragment.showProgress();
		// The args are not read, so the request depends only on the id given at construction.
		return new RecommendDetailsLoader(context,
				"1000", recommendId);
	}

	@Override
	public final void onLoaderReset() {
		fragment.hideProgress();
	}

	@Override
	public final void handleError(
			Loader<LoaderResult<ResultHolder<RemarkInfo>>> loader,
			CoreError error) {
		super.handleError(loader, error);
		fragment.hideProgress();
	}

	@Override
	public final void handleData(ResultHolder<RemarkInfo> results) {
		// Hidden before the checks, so it goes away even when nothing is filled in.
		fragment.hideProgress();

		// Each step of the result is null-checked, and if anything is missing the input is left as
		// it is.
		if (results != null && results.isSuccess() && results.getData() != null
				&& results.getData().getRemark() != null) {
			fragment.fillContent(results.getData().getRemark().getContent());
		}
	}

	@Override
	public final Context getContext() {
		return null;
	}

}
