/*
 * Loads one page of a group's songbook entries for GroupSbkFragment. onCreateLoader shows the
 * loading state and asks GroupDetailLoader for the page named by the "page" argument. If no
 * arguments are passed, the last page number is used again. On both error and data the status is
 * hidden and the pull-to-refresh animation ends. Only a successful result updates currPageIndex
 * and passes the data to loadPageData.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.group.loader.GroupDetailLoader;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailData;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

/**
 * @Description: 分页歌谱列表(第一页刷新)
 */
final class GroupSongbookPageCallback extends ResultLoaderCallback<GroupDetailData> {

    final GroupSbkFragment fragment;

    GroupSongbookPageCallback(GroupSbkFragment fragment) {
        super();
        this.fragment = fragment;
    }


    /**
     * Starts at 1 and is kept across loader restarts, so a restart without arguments requests the
     * same page again; a bundle lacking "page" gives 0, since getInt defaults to 0.
     */
    private int pageNumber = 1;


    @Override
    public final Loader<LoaderResult<ResultHolder<GroupDetailData>>> onCreateLoader(int id, Bundle args) {
        fragment.showLoading();

        if (args != null) {
            pageNumber = args.getInt("page");
        }

        return new GroupDetailLoader(fragment.getActivity(), pageNumber, fragment.mGroupId, GroupDetailLoader.GroupDataType.SONGBOOK);
    }

    @Override
    public final void onLoaderReset() {

    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<GroupDetailData>>> loader,
                                  CoreError error) {
        super.handleError(loader, error);
        fragment.hideStatus();

        // Completing the refresh on error too stops the pull-to-refresh header from staying in its
        // refreshing state.
        fragment.mPullListView.onRefreshComplete();

    }

    @Override
    public final void handleData(ResultHolder<GroupDetailData> data) {

        fragment.hideStatus();

        fragment.mPullListView.onRefreshComplete();

        if (data != null && data.isSuccess()) {
            // The index advances only after success, so if page 3 fails while on page 2,
            // currPageIndex stays 2.
            fragment.currPageIndex = pageNumber;
            fragment.loadPageData(data.getData());
        }

    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }

}
