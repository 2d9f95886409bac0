/*
 * Shows the music group tab as a pull-to-refresh list. A logged-in user loads through the
 * joined-group loader, and a logged-out user only through the recommended-group loader. Selecting
 * the tab starts the loader for the current login state. Pull refresh, reload, login and logout
 * force a fresh request through requestListData. The list data lives in allGroupContentVo, which
 * requestListData clears and createItem turns into adapter rows. Row clicks report a statistics
 * event and open the group page; join clicks store the group and restart a separate join loader.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.yy.android.yymusic.cache.CacheClient;
import com.yy.android.yymusic.cache.CacheClientFactory;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loader.LoaderCallback;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupListData;
import com.yy.android.yymusic.core.musicgroup.group.model.UiGroupVo;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase.Mode;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshListView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomBarListViewFragment;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.GroupDetailAdapter;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.GroupEmptyAdapter;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.GroupItem;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.GroupJoinListener;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.ItemClickListener;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.SectionHeaderItem;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.SectionInfo;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupFragment extends BottomBarListViewFragment implements
        ItemClickListener, GroupJoinListener {
    /**
     * Package-private, so classes of this package that get this fragment can reach it; it is null
     * until findViews runs.
     */
    PullToRefreshListView pullListView;

    private GroupDetailAdapter adapter;

    /**
     * The three loader ids must differ, since each names its own loader. Only one of the two list
     * loaders runs, picked by login state.
     */
    private static final int MY_GROUP_LIST_LOADER_ID = 0;
    private static final int REC_GROUP_LIST_LOADER_ID = 1;
    private static final int JOIN_GROUP_LOADER_ID = 2;

    /**
     * Group of the latest join click, kept in a package-private field that the join loader's
     * callback, which gets this fragment, can reach.
     */
    UiGroupVo joinedGroupVo;
    /**
     * Created in initParams; requestListData empties both of its lists before each new request.
     */
    GroupListData allGroupContentVo;

    /**
     * Unlike the two list callbacks, this one is made in onActivityCreated, so a join click needs
     * that step done first.
     */
    private GroupJoinCallback groupJoinFilterDataLoaderCallback;
    private MyGroupListCallback myGroupFilterDataLoaderCallback = new MyGroupListCallback(this);
    LoaderCallback<ResultHolder<GroupListData>> recGroupFilterDataLoaderCallback =
            new RecommendGroupCallback(this);

    @Override
    protected void initParams() {
        super.initParams();

        allGroupContentVo = new GroupListData();
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.group_fragment;
    }

    @Override
    protected void findViews(View rootView) {
        super.findViews(rootView);
        // Registered here and unregistered in onDestroyView, so each view has one registration.
        // The field initializer has already set loginClient by this point.
        EventBus.register(loginClient);

        pullListView = (PullToRefreshListView) rootView
                .findViewById(R.id.group_main_pull_refresh_list);
    }

    @Override
    protected void initView() {
        super.initView();

        adapter = new GroupDetailAdapter();
        pullListView.setAdapter(adapter);
        // Refresh happens only from a pull at the top; there is no pull-up paging.
        pullListView.setMode(Mode.PULL_FROM_START);
        pullListView.setOnRefreshListener(new GroupRefreshListener(this));
    }

    @Override
    public void hideStatus() {
        super.hideStatus();

        // Also ends the pull refresh animation whenever the status view is hidden.
        pullListView.onRefreshComplete();
    }

    @Override
    public void showLoading() {
        // The full loading state shows only when no rows are on screen; a refresh over existing
        // rows leaves them visible.
        if (adapter == null || adapter.isEmpty()) {
            super.showLoading();
        }
    }

    @Override
    public void showReload() {
        super.showReload();
    }

    final void requestListData(boolean forceLoad) {
        // Without force, nothing happens when the joined-group loader already holds data.
        if (!forceLoad
                && haveDataInLoader(getLoaderManager().getLoader(MY_GROUP_LIST_LOADER_ID))) {
            return;
        }

        // Both lists are emptied before loading, so no list from an earlier request remains.
        allGroupContentVo.setMyGroups(null);
        allGroupContentVo.setRecommendGroups(null);

        Bundle args = new Bundle();
        args.putString("userId",
                String.valueOf(UserManager.getInstance().getUserId()));
        if (UserManager.getInstance().isLogin()) {
            restartLoader(forceLoad, MY_GROUP_LIST_LOADER_ID, args,
                    myGroupFilterDataLoaderCallback);
        } else {
            restartLoader(forceLoad, REC_GROUP_LIST_LOADER_ID, args,
                    recGroupFilterDataLoaderCallback);
        }
    }

    /**
     * Rebuilds every row from scratch; null data leaves the current rows untouched. Joined groups
     * always come first. A missing or empty joined list shows one placeholder row instead of a
     * header. Recommended groups get a section only when nonempty.
     */
    final void createItem(GroupListData groupListData) {
        if (groupListData == null) {
            return;
        }
        adapter.clearItems();
        List<UiGroupVo> groupList = groupListData.getMyGroups();
        if (groupList != null && groupList.size() > 0) {
            // joined list
            SectionInfo section = new SectionInfo(getResources()
                    .getString(R.string.joined_group_list));
            SectionHeaderItem shi = new SectionHeaderItem(getActivity(), section);
            adapter.addItem(shi);

            addGroupItem(groupList);
        } else {
            GroupEmptyAdapter gItem = new GroupEmptyAdapter(getActivity());
            adapter.addItem(gItem);
        }

        List<UiGroupVo> createList = groupListData.getRecommendGroups();
        if (createList != null && createList.size() > 0) {

            SectionInfo section = new SectionInfo(getResources()
                    .getString(R.string.music_group_category_title_recommond_group));
            SectionHeaderItem shi = new SectionHeaderItem(getActivity(), section);
            adapter.addItem(shi);

            addGroupItem(createList);
        }

        // A single notify after all rows are added redraws the list once.
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds a row per group with this fragment as both click and join listener, so those rows call
     * onItemClick and onGroupJoinClick here.
     */
    private void addGroupItem(List<UiGroupVo> groupList) {
        for (UiGroupVo groupVo : groupList) {
            GroupItem gItem = new GroupItem(getActivity(), groupVo);
            gItem.setItemClickListener(this);
            gItem.setJoinListener(this);
            adapter.addItem(gItem);
        }
    }

    /**
     * A login with a null user is ignored, and every logout forces a reload, so the list follows
     * the login state.
     */
    private LoginClient loginClient = new LoginClient() {

        @Override
        public void onLogin(UserInfo user) {
            if (user != null) {
                requestListData(true);
            }
        }

        @Override
        public void onLogout(boolean force) {
            requestListData(true);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.unregister(loginClient);

        Logger2.info(this, "onDestroyView");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        groupJoinFilterDataLoaderCallback = new GroupJoinCallback(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.info(this, "onStop");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.info(this, "onActivityResult");

    }

    @Override
    public ListView onGetListView() {
        // Null until findViews has set the list view.
        return pullListView != null ? pullListView.getRefreshableView() : null;
    }

    @Override
    public void onItemClick(UiGroupVo item) {
        if (item != null) {
            // Only joined groups touch the cache before opening, and then the list redraws.
            if (item.isJoined()) {
                putCacheValue(item);
                adapter.notifyDataSetChanged();
            }
            // Capacity 1, since the event carries just the group id.
            Map<String, String> params = new HashMap<String, String>(1);
            params.put("id", item.getId());
            CoreManager.getCore(StatisticsApi.class).reportEventWithParams(
                    UserManager.getInstance().getUid(), "GroupPageView", "FromList", params);
            AppNavigator.openGroup(getBaseActivity(), item.getId());
        }
    }

    /**
     * Gets the cache client, first creating it for the current user id if none exists. It then
     * loads the cache_music_group_dynimic_time key with a CacheTimeUpdater for this group.
     */
    final void putCacheValue(UiGroupVo groupVo) {
        CacheClient cacheClient = CacheClientFactory.getClient();
        if (cacheClient == null) {
            CacheClientFactory.init(UserManager.getInstance().getUserId());
            cacheClient = CacheClientFactory.getClient();
        }

        cacheClient.load("cache_music_group_dynimic_time", new CacheTimeUpdater(this,
                groupVo));
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // The status view is hidden before the forced request, which also stops any pull refresh.
        hideStatus();
        requestListData(true);
    }

    @Override
    public void onSelected(int position) {
        super.onSelected(position);
        // Tab selection goes through initLoader with the current user id, not through the forced
        // path of requestListData.
        initGroup();
    }

    private void initGroup() {

        Bundle args = new Bundle();
        args.putString("userId", UserManager.getInstance().getUserId());
        if (UserManager.getInstance().isLogin()) {
            initLoader(MY_GROUP_LIST_LOADER_ID, args, myGroupFilterDataLoaderCallback);
        } else {
            initLoader(REC_GROUP_LIST_LOADER_ID, args, recGroupFilterDataLoaderCallback);
        }
    }

    @Override
    public void onGroupJoinClick(UiGroupVo groupVo) {
        // A null group is ignored; otherwise the group is stored in joinedGroupVo before its join
        // request starts.
        if (groupVo != null) {
            this.joinedGroupVo = groupVo;
            requestJoinData(this.joinedGroupVo.getId());
        }
    }

    /**
     * Always restarts with force, so each click sends a new join request for that group id, even
     * one repeating the last.
     */
    private void requestJoinData(String groupId) {
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        restartLoader(true, JOIN_GROUP_LOADER_ID, args,
                groupJoinFilterDataLoaderCallback);
    }
}
