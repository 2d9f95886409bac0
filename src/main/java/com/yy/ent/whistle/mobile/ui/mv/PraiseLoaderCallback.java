/*
 * Runs and interprets the favourite-removal loader for MvFavorFragment. onCreateLoader builds a
 * PraiseLoader from the arguments deleteFavorMv put in the bundle. onLoadFinished reloads the list
 * and reports the removed count when the removal succeeded, and reports failure otherwise.
 */
package com.yy.ent.whistle.mobile.ui.mv;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderCallback;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.praise.loader.PraiseArguments;
import com.yy.android.yymusic.core.praise.loader.PraiseLoader;
import com.yy.android.yymusic.core.praise.loader.PraiseResult;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;

import java.util.List;

final class PraiseLoaderCallback implements
        LoaderCallback<ResultHolder<PraiseResult>> {
    final MvFavorFragment fragment;

    PraiseLoaderCallback(MvFavorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<PraiseResult>>> onCreateLoader(
            int id, Bundle args) {
        // The bundle must carry PraiseArguments under this key, as deleteFavorMv writes it.
        PraiseArguments argus = (PraiseArguments) (args
                .getSerializable("BUNDLE_KEY_ARGUMENTS"));
        return new PraiseLoader(fragment.getActivity(), false, argus);
    }

    @Override
    public final void onLoadFinished(Loader<LoaderResult<ResultHolder<PraiseResult>>> loader,
            ResultHolder<PraiseResult> r) {
        // Success needs a successful holder with data, the data's own success flag, type 800 and
        // at least one id. For example, 2 returned ids reload the list and format the success text
        // with 2, while a successful result with a missing or empty id list shows the failure
        // toast.
        if (r != null && (r.isSuccess()) && (r.getData() != null)) {
            List<String> mIds = r.getData().getIds();
            int type = r.getData().getType();
            boolean isDelete = r.getData().isSuccess();
            r.getData().getMethod();
            if (isDelete && type == 800) {
                if (mIds != null && mIds.size() > 0) {
                    fragment.fetchDataFromDb();
                    fragment.toast(String.format(
                            fragment.getString(R.string.em_mv_favor_remove_success),
                            mIds.size()));
                } else {
                    fragment.toast(R.string.em_mv_favor_remove_failure);
                }

            } else {
                fragment.toast(R.string.em_mv_favor_remove_failure);
            }
        }
        // Checked apart from the branch above, so a holder with an error is dispatched even when a
        // toast was already shown.
        if (r != null && r.getError() != null) {
            ExceptionDispatcher.handle(fragment.getActivity(), r.getError());
        }
    }

    @Override
    public final void onLoaderReset() {
    }

}
