/*
 * Loader callback that removes the favourite mark from the checked songs and updates
 * FavorSongsManageFragment. onCreateLoader reads the songs from the "songs" bundle entry, shows
 * the progress view and builds a PraiseLoader. handleData and handleError both hide the progress
 * view again. Any non-null result removes the checked rows locally, whichever way the server
 * answered, and a toast reports which outcome it was.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.praise.loader.PraiseArguments;
import com.yy.android.yymusic.core.praise.loader.PraiseLoader;
import com.yy.android.yymusic.core.praise.loader.PraiseResult;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class FavorSongsLoaderCallback
        extends ResultLoaderCallback<PraiseResult> {

    final FavorSongsManageFragment fragment;

    private FavorSongsLoaderCallback(FavorSongsManageFragment f) {
        super();
        fragment = f;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<PraiseResult>>> onCreateLoader(
            int entity, Bundle id) {
        PraiseLoader loader = null;
        // Without a bundle, no loader is built, null is returned and the progress view stays
        // hidden.
        if (id != null) {
            fragment.showProgress();
            // The bundle carries the fragment's checkedList, put there by
            // FavorSongsManageFragment.deleteAction.
            List vos = (List) id.getSerializable("songs");
            PraiseArguments args = new PraiseArguments();
            args.setVos(vos);
            // The ids are derived from the same list as the value objects, so both stay in the
            // same order.
            args.setIds(fragment.getSongIdList(vos));
            args.setType(100);
            args.setMethod(2);
            loader = new PraiseLoader(
                    fragment.getActivity(),
                    true,
                    args);
        }
        return loader;
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<PraiseResult>>> loader,
                            CoreError value) {
        // The base class handles the error first; progress is hidden afterwards so the spinner
        // never stays up after a failure.
        super.handleError(loader, value);
        fragment.hideProgress();
    }

    @Override
    public final void handleData(ResultHolder<PraiseResult> data) {
        fragment.hideProgress();
        if (data != null) {
            // Rows are removed before the success flag is checked, so only the toast text depends
            // on data.isSuccess().
            fragment.deleteSuccessAction();
            int msgId = R.string.user_favor_cancel_failed;
            if (data.isSuccess()) {
                msgId = R.string.user_favor_cancel_successful;
            }
            ToastUtil.show(fragment.getActivity(), msgId);
        } else {
            // A null holder leaves the list unchanged and shows the generic load-failure toast.
            ToastUtil.show(fragment.getActivity(), R.string.toast_loadata_failed);

        }
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    FavorSongsLoaderCallback(FavorSongsManageFragment f, byte b)
    {
        this(f);
    }
}
