/*
 * Loader callback that creates a song book named from the "songBookName" argument and shows the
 * controller's progress while the request runs. On success the new song book is opened through a
 * SongBookOpenTask posted to the list view, and an error carried in the result goes to
 * ExceptionDispatcher. Progress is hidden on every result and on loader errors.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.loader.SongBookCreateLoader;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SongBookCreateCallback extends ResultLoaderCallback<SongBookInfo> {
    final MySongBookController outer;
    private Context context;

    public SongBookCreateCallback(MySongBookController outerThis, Context context) {
        this.outer = outerThis;
        this.context = context;
    }

    @Override
    public final void handleData(ResultHolder<SongBookInfo> data) {
        this.outer.hideProgress();
        if (!(data == null || data.getData() == null || !data.isSuccess())) {
            // Posting to the ListView runs the navigation later on the UI thread, after this
            // callback has returned.
            this.outer.listView.post(new SongBookOpenTask(this.outer, data.getData()));
        }
        // This check is separate from the success check, so a holder with both data and an error
        // both opens the book and reports the error.
        if (!(data == null || data.getError() == null)) {
            ExceptionDispatcher.handle(this.context, data.getError());
        }
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SongBookInfo>>> onCreateLoader(int id, Bundle args) {
        Loader<LoaderResult<ResultHolder<SongBookInfo>>> loader = null;
        // Null args return a null loader and do not show progress.
        if (args != null) {
            this.outer.showProgress();
            SongBookInfo info = new SongBookInfo();
            info.setSongBookName(args.getString("songBookName"));
            loader = new SongBookCreateLoader(this.context, info, false, true);
        }
        return loader;
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<SongBookInfo>>> lr, CoreError error) {
        super.handleError(lr, error);
        this.outer.hideProgress();
    }
}
