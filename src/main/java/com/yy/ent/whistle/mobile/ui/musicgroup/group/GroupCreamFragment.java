/*
 * Lists a group's cream items in the third pager tab and opens a public song book or a topic page
 * when one is clicked. The first load starts only when the pager selects position 2. Later pages
 * and reloads restart the same loader with a page number one past currPageIndex.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.os.Bundle;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailItem;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupSubjectType;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.PhotoViewHelper;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cream tab of the group detail pager: the group's picked topics and public song books, loaded
 * through GroupCreamLoaderCallback once the tab is selected.
 */
public class GroupCreamFragment extends GroupDetailsTabFragment {

    /**
     * Every cream request uses this id, so initLoader and restartLoader act on one loader.
     */
    public static final int LOADER_ID_CREAM = 0;

    GroupCreamLoaderCallback mLoaderCallback;

    @Override
    protected void initParams() {
        super.initParams();
        // Made in initParams, so it exists before onSelected or requestPageData hand it to the
        // loader.
        mLoaderCallback = new GroupCreamLoaderCallback(this, (byte) 0);
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_group_sbk;
    }

    @Override
    public void onItemClick(GroupDetailItem item) {
        if (item != null) {
            // Only the item's id goes into the statistics params. Items of any other subject type
            // are neither reported nor opened.
            Map<String, String> params = new HashMap<String, String>(1);
            params.put("id", item.getId());
            if (item.getSubjectType() == GroupSubjectType.PUBLICSONGBOOK) {
                CoreManager.getCore(StatisticsApi.class).reportEventWithParams(
                        UserManager.getInstance().getUid(), "PublicSbkPageView", "FromGroup", params);
                AppNavigator.openPublicSongBook(getBaseActivity(), item.getId());
            } else if (item.getSubjectType() == GroupSubjectType.TOPIC) {
                CoreManager.getCore(StatisticsApi.class).reportEventWithParams(
                        UserManager.getInstance().getUid(), "TopicPageView", "FromGroup", params);
                AppNavigator.openTopicPage(getBaseActivity(), item.getId());
            }
        }
    }

    @Override
    protected void requestPageData() {
        Bundle args = new Bundle(1);
        // The page after the last one shown: once page 2 is shown currPageIndex is 2, so page 3 is
        // asked for.
        args.putInt("page", currPageIndex + 1);
        restartLoader(true, LOADER_ID_CREAM, args, mLoaderCallback);
    }

    /**
     * Every picked item is listed, whatever its kind.
     */
    @Override
    protected boolean shouldLoadItem(GroupDetailItem item) {
        return item != null;
    }

    @Override
    public void onViewLargePhoto(List<String> urls, int startIndex) {
        PhotoViewHelper.INSTANCE.showPhotoView(getActivity(), urls, startIndex);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        requestPageData();
    }

    @Override
    public void onSelected(int position) {
        super.onSelected(position);
        // Position 2 is the cream tab in GroupDetailFragment.TabsAdapter, so this tab's first load
        // waits until it is shown.
        if (position == 2) {
            initLoader(LOADER_ID_CREAM, null, mLoaderCallback);
        }
    }
}
