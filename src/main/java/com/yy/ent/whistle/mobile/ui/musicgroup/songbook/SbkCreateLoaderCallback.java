/*
 * Creates a song book through a support-library loader for SbkSummaryFragment. onCreateLoader
 * builds a SongBookInfo from the Bundle keys and passes it to SongBookCreateLoader, along with the
 * group id and the two flags fixed at construction. The fragment's progress indicator is shown
 * there and hidden again in both handleError and handleData. A successful result shows a toast and
 * then hands the new song book id back to the fragment through publishComplete.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.loader.SongBookCreateLoader;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SbkCreateLoaderCallback extends ResultLoaderCallback<SongBookInfo> {

	final SbkSummaryFragment fragment;
	private Context context;
	private boolean publicFlag;
	private boolean notifyFlag;
	
	public SbkCreateLoaderCallback(
			SbkSummaryFragment fragment,
			Context context,
			boolean publicFlag,
			boolean notifyFlag) {
		this.fragment = fragment;
		this.context = context;
		this.publicFlag = publicFlag;
		this.notifyFlag = notifyFlag;
	}
	
	@Override
	public Loader<LoaderResult<ResultHolder<SongBookInfo>>> onCreateLoader(
			int id, Bundle args) {
		// With a null Bundle, no progress is shown and null is returned, so callers must pass
		// args; every song book field is read from it.
		SongBookCreateLoader loader = null;
		if (args != null) {
			fragment.showProgress();
			String groupId=args.getString("groupId");
			SongBookInfo songBook = new SongBookInfo();
			songBook.setSongBookId(args.getString("songBookId"));
			songBook.setSongBookName(args.getString("songBookName"));
			songBook.setCover(args.getString("cover"));
			songBook.setDescription(args.getString("description"));
			// getLongArray yields null when the key is absent, so the loader may receive no tag
			// ids.
			songBook.setTagIds(args.getLongArray("tagIds"));
			loader = new SongBookCreateLoader(context, songBook, groupId, publicFlag, notifyFlag);
		}
		return loader;
	}

	@Override
	public void onLoaderReset() {
	}

	@Override
	public void handleError(
			Loader<LoaderResult<ResultHolder<SongBookInfo>>> loader,
			CoreError error) {
		super.handleError(loader, error);
		fragment.hideProgress();
	}

	@Override
	public void handleData(ResultHolder<SongBookInfo> resultHolder) {
		fragment.hideProgress();
		// Success needs all three: a holder, data inside it, and isSuccess. Otherwise there is no
		// toast and publishComplete is not called.
		if (resultHolder != null && resultHolder.getData() != null
				&& resultHolder.isSuccess()) {
			ToastUtil.show(context, R.string.bom_sbk_create_success);
			// 保存成功
			fragment.publishComplete(resultHolder.getData().getSongBookId());
		}
		// Checked apart from the success branch, so a holder carrying both data and an error is
		// published and also reported.
		if (resultHolder != null && resultHolder.getError() != null) {
			// 错误捕获
			ExceptionDispatcher.handle(context, resultHolder.getError());
		}
	}

	@Override
	public Context getContext() {
		return context;
	}

}
