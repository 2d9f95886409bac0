/*
 * First of two chained loads for the group list screen. It loads the user's own groups and passes
 * MyGroupListLoader the cache key that CacheTimeUpdater writes last-viewed times under. On data it
 * stores myGroups in fragment.allGroupContentVo. It then restarts loader 1 with the fragment's
 * recGroupFilterDataLoaderCallback and the current user id. The loading state shown here is not
 * hidden on success; only the error path hides it.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.group.loader.MyGroupListLoader;
import com.yy.android.yymusic.core.musicgroup.group.model.AllGroupData;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

/**
 * @Description: 我的群列表loader回调
 */
final class MyGroupListCallback extends ResultLoaderCallback<AllGroupData> {
    final GroupFragment fragment;

    MyGroupListCallback(GroupFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<AllGroupData>>> onCreateLoader(int id, Bundle args) {
        fragment.showLoading();
        // Stays null when no arguments are given, and is passed to the loader as is.
        String userId = null;
        if (args != null) {
            userId = args.getString("userId");
        }
        return new MyGroupListLoader(fragment.getActivity(), userId, "cache_music_group_dynimic_time");

    }

    @Override
    public final void onLoaderReset() {

    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<AllGroupData>>> loader,
                                  CoreError error) {
        super.handleError(loader, error);
        // On error the chain stops: status is hidden and loader 1 is not started.
        fragment.hideStatus();
    }

    @Override
    public final void handleData(ResultHolder<AllGroupData> data) {

        AllGroupData allGroupData = data.getData();

        fragment.allGroupContentVo.setMyGroups(allGroupData.getMyGroups());

        //将用户id传入推荐群组列表loader
        Bundle bundle = new Bundle();
        // The id comes from UserManager at this point, not from the arguments this load was
        // created with.
        bundle.putString("userId", UserManager.getInstance().getUserId());

        fragment.restartLoader(true, 1, bundle, fragment.recGroupFilterDataLoaderCallback);
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }

}
