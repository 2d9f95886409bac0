/*
 * Shows a paged, pull-to-refresh list of hotspot group items and opens the topic or public
 * songbook page a user taps. Loading runs through HotspotDataCallback: onSelected starts the
 * loader with the current page, and requestData and onReloadData restart it. Each result comes
 * back into createItem, which rebuilds the adapter on page 1, appends otherwise and advances the
 * page field. The callback reads the adapter and pullListView fields directly, so initView must
 * have run before any load finishes. Item clicks report a statistics event before navigating.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.hotspot;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListView;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderCallback;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailData;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailItem;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupSubjectType;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshListView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomBarListViewFragment;
import com.yy.ent.whistle.mobile.ui.common.PhotoViewHelper;
import com.yy.ent.whistle.mobile.ui.common.list.SpacerListAdapter;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.GroupListAdapter;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.GroupItemListener;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.GroupMusicBaseAdapter;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.GroupStatItem;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotspotFragment extends BottomBarListViewFragment implements GroupItemListener {
    private static final int LIST_LOADER_ID = 50;
    PullToRefreshListView pullListView;
    GroupListAdapter adapter;
    /**
     * Next page to request; createItem sets it to the loaded page plus one whenever that page had
     * items, so an empty page leaves it unchanged.
     */
    int page = 1;
    private LoaderCallback<ResultHolder<GroupDetailData>> hotspotFilterDataLoaderCallback = new HotspotDataCallback(this);
    private static final String HOTSPOT_PAGE = "HOTSPOT_PAGE";

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_hotspot;
    }

    @Override
    public ListView onGetListView() {
        return pullListView != null ? pullListView.getRefreshableView() : null;
    }

    @Override
    protected void findViews(View rootView) {
        super.findViews(rootView);
        pullListView = (PullToRefreshListView) rootView.findViewById(R.id.group_message);
    }

    @Override
    protected void initParams() {
        super.initParams();
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new GroupListAdapter();
        pullListView.setAdapter(adapter);
        pullListView.setOnRefreshListener(new PullRefreshListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Each list item is preceded by a spacer row from SpacerListAdapter.create with the argument
     * 2, so the adapter holds two entries per item.
     */
    private void createDividerItem() {
        SpacerListAdapter spaceItem = SpacerListAdapter.create(getActivity(), 2);
        adapter.addItem(spaceItem);
    }

    final void createItem(GroupDetailData data) {
        if (data != null) {
            int pageNo = data.getPage();
            // Page 1 means a fresh load or refresh, so old rows are dropped before new ones are
            // added; e.g. a page 3 result with 10 items appends 20 rows and sets page to 4.
            if (pageNo == 1) {
                adapter.clearItems();
            }

            List<GroupDetailItem> list = data.getList();
            if (list != null && list.size() > 0) {
                for (GroupDetailItem item : list) {
                    createDividerItem();
                    GroupMusicBaseAdapter groupItem = new GroupStatItem(getActivity(), item);
                    groupItem.setListener(this);
                    adapter.addItem(groupItem);
                }
                page = pageNo + 1;
            }
            hideStatus();

            adapter.notifyDataSetChanged();
        }
        // Runs even when data is null, so the pull-to-refresh indicator stops after every load.
        pullListView.onRefreshComplete();
    }

    /**
     * Shows the loading state only for a first page into an empty list; a restart happens when
     * refresh is true or haveDataInLoader finds nothing in loader 50, passing the current page in
     * the bundle that onCreateLoader reads.
     */
    final void requestData(boolean refresh) {
        if (page == 1 && adapter.isEmpty()) {
            showLoading();
        }
        Loader loader = getLoaderManager().getLoader(LIST_LOADER_ID);
        if (refresh || !haveDataInLoader(loader)) {
            Bundle args = new Bundle();
            args.putInt(HOTSPOT_PAGE, page);
            restartLoader(refresh, 0, args, hotspotFilterDataLoaderCallback);
        }
    }

    @Override
    public void onItemClick(GroupDetailItem item) {
        if (item != null) {
            // Both branches build a one-entry id map and report it, differing only in the event
            // name and the page opened.
            if (item.getSubjectType() == GroupSubjectType.PUBLICSONGBOOK) {
                Map<String, String> params = new HashMap<String, String>(1);
                params.put("id", item.getId());
                CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "PublicSbkPageView", "FromOther", params);
                AppNavigator.openPublicSongBook(getBaseActivity(), item.getId());
            } else {
                Map<String, String> params = new HashMap<String, String>(1);
                params.put("id", item.getId());
                CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "TopicPageView", "FromOther", params);
                AppNavigator.openTopicPage(getBaseActivity(), item.getId());
            }
        }
    }

    @Override
    public void onSelected(int position) {
        super.onSelected(position);
        Bundle args = new Bundle();
        args.putInt(HOTSPOT_PAGE, page);
        // Loading starts when this tab is selected, passing the page reached so far.
        initLoader(LIST_LOADER_ID, args, hotspotFilterDataLoaderCallback);
    }

    @Override
    public void onViewLargePhoto(List<String> photos, int position) {
        PhotoViewHelper.INSTANCE.showPhotoView(getActivity(), photos, position);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        hideStatus();
        // After an error, the status view is cleared and the current page is reloaded with refresh
        // forced.
        requestData(true);
    }
}
