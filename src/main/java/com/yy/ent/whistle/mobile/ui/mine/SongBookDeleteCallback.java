/*
 * Loader callback that deletes a song book by its "songBookId" argument, passing along the
 * "isCreatedByMe" flag. Building the loader shows the controller's progress. Any result and a
 * loader reset both hide the progress, and the result itself is not inspected.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.songbook.result.SongBookDeleteResult;
import com.yy.android.yymusic.core.songbook.loader.SongBookDelLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SongBookDeleteCallback extends ResultLoaderCallback<SongBookDeleteResult> {
    final MySongBookController outer;

    private SongBookDeleteCallback(MySongBookController outerThis) {
        this.outer = outerThis;
    }

    SongBookDeleteCallback(MySongBookController outerThis, byte b) {
        // The byte argument is ignored; this constructor only reaches the private one.
        this(outerThis);
    }

    @Override
    public final void handleData(ResultHolder<SongBookDeleteResult> data) {
        this.outer.hideProgress();
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SongBookDeleteResult>>> onCreateLoader(int id, Bundle args) {
        Loader<LoaderResult<ResultHolder<SongBookDeleteResult>>> loader = null;
        // Without arguments no loader is made and progress is not shown.
        if (args != null) {
            this.outer.showProgress();
            String songBookId = args.getString("songBookId");
            // getBoolean gives false when "isCreatedByMe" is absent.
            loader = new SongBookDelLoader(this.outer.context, songBookId, args.getBoolean("isCreatedByMe"));
        }
        return loader;
    }

    @Override
    public final void onLoaderReset() {
        this.outer.hideProgress();
    }

    @Override
    public final Context getContext() {
        return this.outer.context;
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }
}
