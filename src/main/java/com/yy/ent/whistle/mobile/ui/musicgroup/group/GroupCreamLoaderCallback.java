/*
 * Loader callback that fetches one page of a group's CREAM-type detail data for the cream
 * fragment. It shows loading when a loader is created and reads the page number from the
 * arguments. On success it records that page in the fragment before passing the data on. Success
 * and failure both clear the status view and end the pull refresh.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.group.loader.GroupDetailLoader;
import com.yy.android.yymusic.core.musicgroup.group.loader.GroupDetailLoader.GroupDataType;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailData;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class GroupCreamLoaderCallback extends ResultLoaderCallback<GroupDetailData> {

    /**
     * Page of the latest request. It starts at 1 and keeps its last value when a loader is created
     * without arguments.
     */
    private int page = 1;

    final GroupCreamFragment fragment;

    private GroupCreamLoaderCallback(GroupCreamFragment fragment) {
        this.fragment = fragment;
    }

    GroupCreamLoaderCallback(GroupCreamFragment fragment, byte unused) {
        this(fragment);
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<GroupDetailData>>> onCreateLoader(int id,
            Bundle args) {
        fragment.showLoading();

        if (args != null) {
            page = args.getInt("page");
        }
        return new GroupDetailLoader(fragment.getActivity(), page, fragment.mGroupId,
                GroupDataType.CREAM);
    }

    @Override
    public final void onLoaderReset() {

    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<GroupDetailData>>> loader,
            CoreError error) {
        super.handleError(loader, error);

        fragment.hideStatus();
        fragment.mPullListView.onRefreshComplete();
    }

    @Override
    public final void handleData(ResultHolder<GroupDetailData> result) {
        fragment.hideStatus();
        fragment.mPullListView.onRefreshComplete();

        if (result != null && result.isSuccess()) {
            // Only a successful page moves the fragment's page index; after a failure the index
            // stays where it was.
            fragment.currPageIndex = page;

            fragment.loadPageData(result.getData());
        }
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }
}
