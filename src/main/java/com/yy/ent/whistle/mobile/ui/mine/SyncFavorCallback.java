/*
 * Raw LoaderCallback bound to a MyMusicLoaderManager that starts a favorites sync through
 * SyncFavorDataLoader with the manager's context. Its finished and reset callbacks are empty, so
 * the sync outcome is not passed to any listener from here.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderCallback;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.favor.SyncFavorDataLoader;

final class SyncFavorCallback implements LoaderCallback {
    final MyMusicLoaderManager outer;

    private SyncFavorCallback(MyMusicLoaderManager outerThis) {
        this.outer = outerThis;
    }

    SyncFavorCallback(MyMusicLoaderManager outerThis, byte b) {
        this(outerThis);
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
    }

    @Override
    public final Loader<LoaderResult<ResultHolder>> onCreateLoader(int id, Bundle args) {
        return new SyncFavorDataLoader(this.outer.context);
    }

    @Override
    public final void onLoaderReset() {
    }
}
