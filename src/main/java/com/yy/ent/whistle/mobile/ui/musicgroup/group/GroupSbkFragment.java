/*
 * Group detail tab that lists public songbook items page by page. Pages are requested through a
 * songbook callback on loader id 0, and each request asks for the page after currPageIndex.
 * shouldLoadItem keeps only public songbooks. Clicking a songbook or topic row reports a
 * statistics event with its id and opens the matching page.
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

public class GroupSbkFragment extends GroupDetailsTabFragment {

    public static final int LOADER_ID_SBOOK = 0;

    private GroupSongbookPageCallback mLoaderCallback;

    @Override
    protected void initParams() {
        super.initParams();

        // Built in initParams, before any loader call uses it.
        mLoaderCallback = new GroupSongbookPageCallback(this);
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_group_sbk;
    }

    @Override
    public void onItemClick(GroupDetailItem item) {
        // Null items, and subject types other than songbook or topic, are ignored.
        if (item != null) {
            if (item.getSubjectType() == GroupSubjectType.PUBLICSONGBOOK) {
                // Each event carries only the item id, in a map sized for one entry.
                Map<String, String> params = new HashMap<String, String>(1);
                params.put("id", item.getId());
                CoreManager.getCore(StatisticsApi.class).reportEventWithParams(
                        UserManager.getInstance().getUid(), "PublicSbkPageView", "FromGroup",
                        params);
                AppNavigator.openPublicSongBook(getBaseActivity(), item.getId());
            } else if (item.getSubjectType() == GroupSubjectType.TOPIC) {
                Map<String, String> params = new HashMap<String, String>(1);
                params.put("id", item.getId());
                CoreManager.getCore(StatisticsApi.class).reportEventWithParams(
                        UserManager.getInstance().getUid(), "TopicPageView", "FromGroup", params);
                AppNavigator.openTopicPage(getBaseActivity(), item.getId());
            }

        }
    }

    @Override
    protected void requestPageData() {
        Bundle args = new Bundle(1);
        // Asks for the page after the current one: with currPageIndex 2 this requests page 3,
        // always with a forced restart.
        args.putInt("page", currPageIndex + 1);
        restartLoader(true, LOADER_ID_SBOOK, args, mLoaderCallback);
    }

    @Override
    protected boolean shouldLoadItem(GroupDetailItem item) {
        // Only public songbook items are kept; a null item is never kept.
        return (item != null && item.getSubjectType() == GroupSubjectType.PUBLICSONGBOOK);
    }

    @Override
    public void onViewLargePhoto(List<String> urls, int startIndex) {
        PhotoViewHelper.INSTANCE.showPhotoView(getActivity(), urls, startIndex);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();

        // After the base reload, this fetches the page after currPageIndex again.
        requestPageData();
    }

    @Override
    public void onSelected(int position) {
        super.onSelected(position);

        // Only position 1 starts the loader here, with no arguments, so no page number is passed.
        if (position == 1) {
            initLoader(LOADER_ID_SBOOK, null, mLoaderCallback);
        }
    }
}
