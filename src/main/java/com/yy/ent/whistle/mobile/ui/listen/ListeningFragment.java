/*
 * Shows a pull-to-refresh list of online rooms, loaded a page at a time. A pull down resets
 * pageIndex and restarts the loader, a pull up restarts it with the current pageIndex, and
 * ListeningLoaderCallback asks OnlineGloriesLoader for page pageIndex + 1. Results come back
 * through loadGlories: a first page rebuilds the list, with a sign-on button and a category header
 * above the rooms, while later pages are appended. mRefreshManual is shared with
 * ListeningRefreshListener so that a refresh started by the code itself does not start a second
 * load.
 */
package com.yy.ent.whistle.mobile.ui.listen;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.channel.model.RoomListPage;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.discovery.home.model.DiscoveryCategory;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshListView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomBarListViewFragment;
import com.yy.ent.whistle.mobile.ui.discovery.home.CategoryTitleAdapter;
import com.yy.ent.whistle.mobile.ui.listen.channel.adapter.item.ActionButtonAdapter;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.RoomItem;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.ArrayList;
import java.util.List;

public class ListeningFragment extends BottomBarListViewFragment {

    private PullToRefreshListView mPullListView;

    public static final int LIST_LOADER_ID = 0;

    /**
     * True while a pull down comes from the user; showLoading clears it and hideStatus sets it
     * again.
     */
    boolean mRefreshManual = true;
    /**
     * Number of the last page loaded, or 0 after requestLoad; the next request asks for this value
     * plus one.
     */
    int pageIndex;
    private View emptyView;
    private ListeningAdapter adapter;
    private View signOnBtn;
    private ListeningLoaderCallback loaderCallback = new ListeningLoaderCallback(this);

    @Override
    protected void findViews(View contentView) {
        super.findViews(contentView);
        mPullListView = (PullToRefreshListView) contentView.findViewById(R.id.listen_list_view);
        // The empty view holds its own sign-on button, wired in initView, so signing on still
        // works when there are no rooms.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_listen_empty, null);
        signOnBtn = emptyView.findViewById(R.id.btn_sign);
        mPullListView.setEmptyView(emptyView);
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_listening;
    }

    @Override
    public void hideStatus() {
        super.hideStatus();
        // Ends any refresh animation and re-arms mRefreshManual, whether the load succeeded or
        // failed.
        mPullListView.onRefreshComplete();
        mRefreshManual = true;
    }

    @Override
    protected void initParams() {
        super.initParams();
        adapter = new ListeningAdapter();
        mPullListView.setAdapter(adapter);
        mPullListView.setOnRefreshListener(new ListeningRefreshListener(this));
    }

    @Override
    protected void initView() {
        super.initView();
        signOnBtn.setOnClickListener(new SignOnClickListener(this));
        // Before any page arrives, only pull down is allowed.
        setRefreshMode(null);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Restarts the loader without resetting pageIndex, then stops any refresh animation at
        // once.
        restartLoader(true, LIST_LOADER_ID, null, loaderCallback);
        mPullListView.onRefreshComplete();
    }

    @Override
    public void showLoading() {
        // With nothing listed, the base class shows its full loading state; otherwise the list's
        // own refresh header shows the load.
        if (adapter.getCount() == 0) {
            super.showLoading();
        } else {
            // Marks the refresh as started by the code, so that if the pull-down listener fires
            // for it, it skips a second request.
            mRefreshManual = false;
            if (pageIndex <= 1) {
                mPullListView.setRefreshing();
            }
        }
    }

    @Override
    public void showNoData() {
        adapter.clearItems();
        adapter.notifyDataSetChanged();
    }

    /**
     * Called with each loaded page; the pull mode is set first, so a page with no more results
     * disables pull up.
     */
    final void loadGlories(RoomListPage page) {
        setRefreshMode(page);

        pageIndex = page.getPage();
        final int count = page.getCount();

        // An empty first page clears the list, which brings up the empty view. An empty later page
        // adds nothing.
        if (count == 0 && page.getPage() <= 1) {
            showNoData();
        } else {
            //清空数据, 重新加载全部数据
            if (pageIndex <= 1) {
                adapter.clearItems();
                loadSignOnBtn();
                loadCategory();
            }
            for (int i = 0; i < count; i++) {
                final RoomItem item = new RoomItem(getActivity(), page.get(i), new RoomItemListenerImpl(this));
                adapter.addItem(item);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void loadSignOnBtn() {
        final ActionButtonAdapter item = new ActionButtonAdapter(getActivity(), new SignOnListenerImpl(this));
        adapter.addItem(item);
    }

    private void loadCategory() {
        final CategoryTitleAdapter item = new CategoryTitleAdapter(getActivity(),
                2, new DiscoveryCategory(getString(R.string.room_category_online_glories)));
        adapter.addItem(item);
    }

    private final String[] mockNames = {"周杰伦", "王力宏", "陈奕迅", "王菲", "那英", "杨宗纬", "薛之谦", "张磊", "许嵩", "李荣浩", "Justin Bieber", "骑龙", "虞姬", "TFBoys", "汪苏泷", "孙楠", "张惠妹", "苏打绿", "张学友", "鹿晗"};
    private final String[] mockTitle = {"寻找最美的秋天，私人音乐行走日记", "爱的礼赞声声慢", "不敢死，不敢远嫁，特别想赚钱", "落叶归根，衣锦还乡", "一种相思，两处闲愁"};

    /**
     * Builds a page numbered pageIndex + 1 that has more results, with 20 rooms where every fourth
     * one is offline. It passes the page to loadGlories as if it came from the loader.
     */
    private void mockData() {
        mPullListView.onRefreshComplete();
        final RoomListPage page = new RoomListPage();
        page.setHasMore(true);
        page.setPage(pageIndex + 1);
        List<RoomInfo> list = new ArrayList<RoomInfo>();
        for (int i = 0; i < 20; i++) {
            RoomInfo roomInfo = new RoomInfo();
            roomInfo.setIsOnline(i % 4 != 0);
            roomInfo.setRoomId(100);
            roomInfo.setRoomName(mockTitle[i % 5]);
            roomInfo.setHostImg("http://i0.sinaimg.cn/travel/2015/0507/U9385P704DT20150507151553.jpg");
            roomInfo.setHostName(mockNames[i]);
            roomInfo.setHostId(1023123123);
            list.add(roomInfo);
        }
        page.setRoomList(list);
        loadGlories(page);
    }

    /**
     * Starts again from the first page: with pageIndex at 0, the loader asks for page 1.
     */
    final void requestLoad() {
        pageIndex = 0;
        restartLoader(true, LIST_LOADER_ID, null, loaderCallback);
    }

    /**
     * Keeps pageIndex, so after page 2 has loaded this asks for page 3.
     */
    final void requestNextData() {
        restartLoader(true, LIST_LOADER_ID, null, loaderCallback);
    }

    private void setRefreshMode(RoomListPage page) {
        if (page != null && page.isHasMore()) {
            mPullListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            mPullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * Signed-in users go to the sign-on list; anyone else is asked to log in.
     */
    final void signalOn() {
        if (UserManager.getInstance().isLogin()) {
            AppNavigator.openSignOnList(getActivity());
        } else {
            showLoginDialog();
        }
    }

    @Override
    public ListView onGetListView() {
        return mPullListView.getRefreshableView();
    }

    @Override
    public void onInitLoader() {
        initLoader(LIST_LOADER_ID, null, loaderCallback);
    }
}
