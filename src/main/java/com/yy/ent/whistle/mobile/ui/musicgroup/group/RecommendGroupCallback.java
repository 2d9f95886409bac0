/*
 * Loads the recommended groups for the current user and renders the whole group list. It
 * implements LoaderCallback directly, so onLoadFinished unpacks the ResultHolder itself. It hides
 * the status, and for a holder without error stores the recommended groups in allGroupContentVo
 * beside the myGroups already there, then calls createItem. For a holder with an error it passes
 * the error to ExceptionDispatcher.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderCallback;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.group.loader.RecommendGroupListLoader;
import com.yy.android.yymusic.core.musicgroup.group.model.AllGroupData;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;

/**
 * @Description: 根据userid过滤筛选列表
 */
final class RecommendGroupCallback implements LoaderCallback {
    final GroupFragment fragment;

    RecommendGroupCallback(GroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<AllGroupData>>> onCreateLoader(int id, Bundle args) {
        fragment.showLoading();
        // Loader arguments are ignored; the user id is read from UserManager when the loader is
        // created.
        return new RecommendGroupListLoader(fragment.getActivity(), UserManager.getInstance().getUserId());
    }

    @Override
    public final void onLoaderReset() {

    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        ResultHolder result = (ResultHolder) data;

        fragment.hideStatus();

        // A null holder only hides the status, and the list is not rebuilt.
        if (result != null && result.getError() == null) {
            AllGroupData allGroupDataRec = (AllGroupData) result.getData();
            fragment.allGroupContentVo.setRecommendGroups(allGroupDataRec.getRecommendGroups());

            fragment.createItem(fragment.allGroupContentVo);
        }

        // This check is the opposite of the one above, so for a non-null holder exactly one of the
        // two branches runs.
        if (result != null && result.getError() != null) {
            ExceptionDispatcher.dispatch(fragment.getActivity(), result.getError());
        }

    }

}
