/*
 * Publishes a recommendation text for a song book in a group through a loader and reports the
 * outcome on the input fragment. The text arrives in the loader args. On success, clients are
 * notified, and then a top-level recommendation goes on to a thumb-up loader while a reply
 * finishes at once. isPublishing is set before publishing and is cleared here on both error and
 * data.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.PublishRecommendLoader;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.observer.RecommendClient;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class PublishRecommendCallback extends ResultLoaderCallback<CommentViewVo> {

	final RecommendInputFragment fragment;

	private Context context;

	private String songBookId;

	private String groupId;

	/**
	 * Null marks a top-level recommendation, and that decides which step follows a successful
	 * publish.
	 */
	private String parentId; // 父备注id

	public PublishRecommendCallback(RecommendInputFragment f, Context context,
			String songBookId, String groupId, String parentRecommendId) {
		this.fragment = f;
		this.context = context;
		this.songBookId = songBookId;
		this.groupId = groupId;
		this.parentId = parentRecommendId;
	}

	@Override
	public final Loader<LoaderResult<ResultHolder<CommentViewVo>>> onCreateLoader(
			int id, Bundle args) {
		Loader<LoaderResult<ResultHolder<CommentViewVo>>> loader = null;
		// With no args no loader is made and null is returned, so the progress bar shows only when
		// a request is really created.
		if (args != null) {
			fragment.showProgress();
			String content = args
					.getString("content");
			loader = new PublishRecommendLoader(context, songBookId, groupId,
					content, parentId);
		}
		return loader;
	}

	@Override
	public final void onLoaderReset() {
		fragment.hideProgress();
	}

	@Override
	public final void handleError(
			Loader<LoaderResult<ResultHolder<CommentViewVo>>> loader,
			CoreError error) {
		super.handleError(loader, error);
		fragment.hideProgress();
		ToastUtil.show(fragment.getActivity(), R.string.publish_failed);
		// Cleared so the action bar's publish action works again after a failure.
		fragment.isPublishing = false;
	}

	@Override
	public final void handleData(ResultHolder<CommentViewVo> results) {
		// Cleared before the result is checked, so a failed result also allows another publish.
		fragment.isPublishing = false;
		if (results.isSuccess()) {
			// 通知刷新
			EventBus.notifyClients(RecommendClient.class, "onDataChanged",
					songBookId, groupId, results.getData().getCommentId());

			ToastUtil.show(fragment.getActivity(), R.string.publish_success);
			// trigger thumb up
			if (parentId == null) {
				// Loader id 2 with the fragment's thumbUpCallback, so finishing the screen is left
				// to that step.
				fragment.restartLoader(true, 2, null,
						fragment.thumbUpCallback);
			} else {
				fragment.publishComplete();
			}
		} else {
			// A failed result still hides the progress bar that onCreateLoader showed.
			fragment.hideProgress();
			ToastUtil.show(fragment.getActivity(), R.string.publish_failed);
		}
	}

	@Override
	public final Context getContext() {
		return context;
	}
}
