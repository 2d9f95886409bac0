/*
 * Loader callback that loads the personal song book map, keyed by section type, and passes it to
 * the controller's showSongBooks. A null or unsuccessful result, null data or a loader error shows
 * the network_not_capable toast instead. In each of these outcomes the controller's
 * ActionCallback, if set, then gets onAction.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.loader.PersonalSbkListLoader;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;
import java.util.Map;

final class PersonalSongBookLoadCallback extends ResultLoaderCallback<Map<Integer, List<SongBookInfo>>> {
    final BaseSongBookListController controller;
    private Context context;

    public PersonalSongBookLoadCallback(BaseSongBookListController outerThis, Context context) {
        this.controller = outerThis;
        this.context = context;
    }

    @Override
    public final void handleData(ResultHolder<Map<Integer, List<SongBookInfo>>> data) {
        // A successful result with an empty map still reaches showSongBooks, which then leaves the
        // list unchanged.
        if (data == null || !data.isSuccess() || data.getData() == null) {
            ToastUtil.show(this.context, R.string.network_not_capable);
        } else {
            this.controller.showSongBooks(data.getData());
        }
        if (this.controller.listener != null) {
            this.controller.listener.onAction();
        }
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<Map<Integer, List<SongBookInfo>>>>> onCreateLoader(int id, Bundle args) {
        // The loader id and args are ignored; the loader only needs the context.
        return new PersonalSbkListLoader(this.context);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<Map<Integer, List<SongBookInfo>>>>> lr, CoreError error) {
        // The base handler runs first, followed by the same toast shown for a failed result.
        super.handleError(lr, error);
        ToastUtil.show(this.context, R.string.network_not_capable);
        if (this.controller.listener != null) {
            this.controller.listener.onAction();
        }
    }

    @Override
    public final Context getContext() {
        return this.context;
    }
}
