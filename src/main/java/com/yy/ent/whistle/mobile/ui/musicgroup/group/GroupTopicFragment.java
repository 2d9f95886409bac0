/*
 * Group detail tab that lists topic items page by page through a topic callback on loader id 0.
 * Each page request asks for the page after currPageIndex, and shouldLoadItem keeps topic items
 * only. The first load is not started directly: onInitLoader posts a GroupTopicInitRunnable to the
 * list view 400 ms later. Row clicks report a statistics event and open the songbook or topic
 * page.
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

public class GroupTopicFragment extends GroupDetailsTabFragment {

    public static final int LOADER_ID_TOPICS = 0;
    /**
     * Package-private, so other classes of this package holding this fragment can reach the
     * callback; it is created in initParams.
     */
    GroupTopicPageCallback mLoaderCallback;

    @Override
    protected void initParams() {
        super.initParams();

        mLoaderCallback = new GroupTopicPageCallback(this);
    }

    @Override
    protected int onGetFragmentLayout() {
        // Uses the same layout as the songbook tab.
        return R.layout.fragment_group_sbk;
    }

    @Override
    public void onItemClick(GroupDetailItem item) {
        // Null items and other subject types are ignored.
        if (item != null) {
            if (item.getSubjectType() == GroupSubjectType.PUBLICSONGBOOK) {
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
    public void onInitLoader() {
        super.onInitLoader();

        // The delay is 400 ms on the list view's message queue, and the runnable gets this
        // fragment.
        mPullListView.postDelayed(new GroupTopicInitRunnable(this), 400);
    }

    @Override
    protected void requestPageData() {
        Bundle args = new Bundle(1);
        // With currPageIndex 0 this asks for page 1; each call forces a loader restart.
        args.putInt("page", currPageIndex + 1);
        restartLoader(true, LOADER_ID_TOPICS, args, mLoaderCallback);
    }

    @Override
    protected boolean shouldLoadItem(GroupDetailItem item) {
        // Keeps topic items only; null is never kept.
        return (item != null && item.getSubjectType() == GroupSubjectType.TOPIC);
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
}
