/*
 * Loader callback for favoring or unfavoring a song book from the owning fragment. The song book
 * id and the requested operation come from the loader arguments. The fragment's song book and its
 * songs, converted for that id, go to the loader too. Progress shows on creation and is hidden
 * when loading finishes. The outcome is handled in onLoadFinished, which this class overrides,
 * rather than in the empty handleData. There it picks a toast from the returned favored flag,
 * updates the fragment's UI on success, and forwards any attached error to ExceptionDispatcher.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.songbook.model.SongBookFavorResult;
import com.yy.android.yymusic.core.songbook.loader.SongBookFavorLoader;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SongBookFavorCallback extends ResultLoaderCallback<SongBookFavorResult> {

    final SongBookSongGroupFragment fragment;

    SongBookFavorCallback(SongBookSongGroupFragment fragment) {
        this.fragment = fragment;
    }

    /* (non-Javadoc)
     * @see com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback#onCreateLoader(int, Bundle)
     */
    @Override
    public Loader<LoaderResult<ResultHolder<SongBookFavorResult>>> onCreateLoader(int action,
            Bundle args) {
        // Without arguments the loader gets a null id and operation false.
        String songBookId = null;
        boolean operation = false;
        fragment.showProgress();
        if (args != null) {
            songBookId = args.getString("songBookId");
            operation = args.getBoolean("operation");
        }
        return new SongBookFavorLoader(fragment.getActivity(), songBookId, operation, false,
                fragment.songBook, SongInfoConverter.toSongBookSongsFromInfos(fragment.getSbkSongs(), songBookId));
    }

    /* (non-Javadoc)
     * @see com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback#onLoaderReset()
     */
    @Override
    public void onLoaderReset() {

    }

    @Override
    public Context getContext() {
        return fragment.getActivity();
    }

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public void handleData(ResultHolder<SongBookFavorResult> resultHolder) {

    }

    /**
     * The result's isFavored flag decides success messages, not the requested operation. A favored
     * result toasts favor success and calls updateUiAfterFavor(true). Otherwise it toasts cancel
     * success and passes false.
     */
    @Override
    public void onLoadFinished(Loader<LoaderResult<ResultHolder<SongBookFavorResult>>> loader, ResultHolder<SongBookFavorResult> resultHolder) {
        fragment.hideProgress();
        if (resultHolder != null && resultHolder.isSuccess() && resultHolder.getData() != null) {
            if (resultHolder.getData().isFavored()) {
                ToastUtil.show(fragment.getActivity(), R.string.favor_songbook_success_tip);
                fragment.updateUiAfterFavor(true);
            } else {
                ToastUtil.show(fragment.getActivity(), R.string.cancel_favor_songbook_success_tip);
                fragment.updateUiAfterFavor(false);
            }

        } else if (resultHolder == null || resultHolder.getData() != null) {
            if (resultHolder != null && resultHolder.getData().isFavored()) {
                ToastUtil.show(fragment.getActivity(), R.string.favor_songbook_fail_tip);
            } else {
                ToastUtil.show(fragment.getActivity(), R.string.cancel_favor_songbook_fail_tip);
            }
        }
        // This runs after the toasts, independent of the branches above, so a failed result with
        // an error gets both a toast and dispatcher handling.
        if (resultHolder != null && resultHolder.getError() != null) {
            ExceptionDispatcher.handle(fragment.getActivity(), resultHolder.getError());
        }


    }

}
