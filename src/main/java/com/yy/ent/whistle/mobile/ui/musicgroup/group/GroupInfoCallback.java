/*
 * Loads the header information for a group detail screen and wires it into the fragment. The
 * loader is built from the groupId, name and key given at construction, and the loader arguments
 * are ignored. On success handleData stores the result as fragment.uiGroupVo and binds it, with
 * the header click listener, to the header view. It then builds a GroupDropMenu from the same
 * model and rebuilds the action bar. A failed result shows the network error view instead.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.group.loader.GroupInfoLoader;
import com.yy.android.yymusic.core.musicgroup.group.model.UiGroupVo;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

/**
 * @Description: 群组顶部相关信息
 */
final class GroupInfoCallback extends ResultLoaderCallback<UiGroupVo> {

    final GroupDetailFragment fragment;

    /**
     * These identifiers are set once in the constructor, so every restart of this loader requests
     * the same group.
     */
    private String name;
    private String key;
    private String groupId;


    public GroupInfoCallback(GroupDetailFragment fragment, String groupId, String name, String key) {
        this.fragment = fragment;
        this.name = name;
        this.key = key;
        this.groupId = groupId;
    }


    @Override
    public final Loader<LoaderResult<ResultHolder<UiGroupVo>>> onCreateLoader(int id, Bundle args) {
        return new GroupInfoLoader(this.fragment.getActivity(), groupId, name, key);    //获取顶部信息
    }

    @Override
    public final void onLoaderReset() {
    }


    @Override
    public final void handleData(ResultHolder<UiGroupVo> data) {
        if (data.isSuccess()) {

            fragment.uiGroupVo = data.getData();

            fragment.headerView.setModel(fragment.uiGroupVo);
            fragment.headerView.setListener(fragment.onClickHeaderListener);        //header view

            // A new drop menu is created on each successful load, replacing the one that
            // GroupDetailJoinCallback refreshes after a join.
            fragment.dropMenu = new GroupDropMenu(fragment.headerView, fragment.getActivity(), fragment.uiGroupVo, fragment.onClickDetailsListener);

            // Called after uiGroupVo and dropMenu have been assigned above.
            fragment.prepareActionBar();        //刷新ActionBar

        } else {
            fragment.showNetworkErr();
        }

    }

    @Override
    public final Context getContext() {
        return this.fragment.getActivity();
    }


}
