/*
 * Loader callback that deletes downloaded-song records and reports the outcome to
 * DownloadSongManageFragment. The fragment must call setSongIds before restarting the loader,
 * because onCreateLoader hands the current songIds to a new DownloadedSongDelLoader. handleData
 * then reduces the result to a boolean for onDelComplete.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.loader.DownloadedSongDelLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class DownloadSongDeleteCallback extends
        ResultLoaderCallback<Boolean> {

    final DownloadSongManageFragment fragment;
    private List<String> songIds;
    private Context context;

    public DownloadSongDeleteCallback(DownloadSongManageFragment f, Context context) {
        super();
        this.fragment = f;
        this.context = context;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<Boolean>>> onCreateLoader(
            int entity, Bundle id) {
        // Uses whichever id list was last set; after onLoaderReset that list is null until
        // setSongIds runs again.
        return new DownloadedSongDelLoader(context, songIds);
    }

    @Override
    public final void onLoaderReset() {
        // Drops the id list so a later loader cannot reuse a stale selection.
        songIds = null;
    }

    @Override
    public final void handleData(ResultHolder<Boolean> data) {
        // Only an explicit TRUE counts as success. A null holder, null data or FALSE all report
        // failure.
        boolean result = (data != null && Boolean.TRUE.equals(data.getData()));
        fragment.onDelComplete(result);
    }

    public final void setSongIds(List<String> list) {
        songIds = list;
    }

	@Override
	public final Context getContext() {
		return context;
	}
}
