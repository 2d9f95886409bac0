/*
 * Hosts the discovery home list inside a pull-to-refresh view and fills it from a loader.
 * DiscoveryLoaderCallback creates the loader and, when data arrives, calls loadData. loadData
 * clears the DiscoveryAdapter and rebuilds it in a fixed order: banner, room section, hot songbook
 * section, then the feedback row. Pull-down refresh and reload both go through requestLoad on
 * loader id 0, the same id that initLoader uses.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.ent.whistle.api.vo.base.BannerVo;
import com.yy.android.yymusic.api.vo.musicgroup.HotSongbookVo;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.discovery.home.model.DiscoveryCategory;
import com.yy.android.yymusic.core.discovery.home.model.DiscoveryData;
import com.yy.android.yymusic.core.feedback.clients.FeedbackReportClient;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshListView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomBarListViewFragment;
import com.yy.ent.whistle.mobile.ui.common.list.BaseGroupItem;
import com.yy.ent.whistle.mobile.ui.common.list.SpacerListAdapter;
import com.yy.ent.whistle.mobile.ui.discovery.adapter.item.BannerAdapter;
import com.yy.ent.whistle.mobile.ui.discovery.adapter.item.RoomBannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Discovery页
 * 
 */
public class DiscoveryFragment extends BottomBarListViewFragment implements FeedbackReportClient {
    /**
     * Set in findViews; DiscoveryLoaderCallback calls onRefreshComplete on it after every load
     * outcome.
     */
    PullToRefreshListView listView;
    /**
     * Created in initView. DiscoveryLoaderCallback reads its count to decide whether to show the
     * loading status, so it must exist before the loader is created.
     */
    DiscoveryAdapter adapter;
    /**
     * Created in initParams and passed by both onInitLoader and requestLoad, so both start loads
     * with the same callback.
     */
    private DiscoveryLoaderCallback loaderCallback;
    /**
     * Holds the latest banner row so onPause and onResume can stop and restart its auto play; each
     * load that has banners replaces it.
     */
    private BannerAdapter banner;

    /**
     * Every title row uses view type 1. The same listener serves both the bar click and the
     * right-side more click; a null listener leaves both unset.
     */
    private void addCategroyTitleBar(DiscoveryCategory category, View.OnClickListener listener) {
        CategoryTitleAdapter temp = new CategoryTitleAdapter(getActivity(), 1, category);
        if (listener != null) {
            temp.setItemClickListener(listener);
            temp.setBarClickListener(listener);
        }
        adapter.addItem(temp);
    }

    /**
     * Spacer row sized from R.dimen.spacing_tiny, added after a section to separate it from the
     * next.
     */
    private void addDivider() {
        final SpacerListAdapter spacerAdapter = SpacerListAdapter.create(getActivity(),
                0,
                R.dimen.spacing_tiny);
        adapter.addItem(spacerAdapter);
    }

    private void loadBanner(List<BannerVo> banners) {
        // 广告区域始终走在最前面
        banner = new BannerAdapter(getActivity(), banners, new BannerClickListener(this), (byte) 0);
        adapter.addItem(banner);
        addDivider();
    }

    /**
     * Rebuilds the whole list from one DiscoveryData, which handleData has already checked for
     * null. Each section is added only when TextChecker.isEmpty reports its list as non-empty, so
     * if every list is empty the list holds just the feedback row.
     */
    final void loadData(DiscoveryData data) {
        // Clearing first keeps a refresh from appending a second copy of every section.
        adapter.clearItems();
        if (!TextChecker.isEmpty(data.getBanners())) {
            loadBanner(data.getBanners());
        }
        if (!TextChecker.isEmpty(data.getRoomList())) {
            loadGlories(data.getRoomList());
        }
        if (!TextChecker.isEmpty(data.getHotSongbooks())) {
            // The hot songbook title enables its more action; tapping the title opens the songbook
            // tab through CategoryClickListener.
            addCategroyTitleBar(new DiscoveryCategory(getString(R.string.discovery_category_hot_songbook), true),
                    new CategoryClickListener(this));
            loadHotSongbook(data.getHotSongbooks());
            addDivider();
        }
        // The feedback row is added on every load, and always last.
        loadFeedback();
        adapter.notifyDataSetChanged();
    }

    private void loadFeedback() {
        FeedbackAdapter feedbackAdapter = new FeedbackAdapter(getActivity());
        feedbackAdapter.setListener(new LackSongListener(this));
        adapter.addItem(feedbackAdapter);
    }

    /**
     * The room section is a title bar whose clicks go to GloryMoreClickListener, then a
     * RoomBannerAdapter row whose room taps go to RoomClickListener, then a divider.
     */
    private void loadGlories(List<RoomInfo> glories) {
        addCategroyTitleBar(
                new DiscoveryCategory(getString(R.string.category_name_glory), true),
                new GloryMoreClickListener(this));
        RoomBannerAdapter gloryAdapter = new RoomBannerAdapter(getActivity(), glories, new RoomClickListener(this));
        adapter.addItem(gloryAdapter);
        addDivider();
    }

    private final String mockNames[] = new String[] {
            "周杰伦", "王力宏", "陈奕迅", "王菲",
            "那英", "杨宗纬", "薛之谦", "张磊", "许嵩", "李荣浩", "Justin Bieber", "骑龙", "虞姬",
            "TFBoys", "汪苏泷", "孙楠", "张惠妹", "苏打绿", "张学友", "鹿晗",
    };
    private final String mockTitle[] = new String[] {
            "寻找最美的秋天，私人音乐行走日记",
            "爱的礼赞声声慢",
            "不敢死，不敢远嫁，特别想赚钱",
            "落叶归根，衣锦还乡",
            "一种相思，两处闲愁",
    };

    /**
     * mockNames is indexed by i, so it must hold at least cnt entries. Titles cycle with i % 5,
     * and every fourth room (i = 0, 4, 8...) is marked offline.
     */
    private List<RoomInfo> mockGlories() {
        int cnt = 20;
        List<RoomInfo> ret = new ArrayList<RoomInfo>(cnt);
        for (int i = 0; i < cnt; i++) {
            RoomInfo temp = new RoomInfo();
            temp.setIsOnline(i % 4 != 0);
            temp.setRoomId(100L);
            temp.setRoomName(mockTitle[i % 5]);
            temp.setHostImg("http://i0.sinaimg.cn/travel/2015/0507/U9385P704DT20150507151553.jpg");
            temp.setHostName(mockNames[i]);
            temp.setHostId(1023123123L);
            ret.add(temp);
        }
        return ret;
    }

    private void loadHotSongbook(List<HotSongbookVo> songbooks) {
        // Splits the songbooks into group rows through BaseGroupItem.createGroupItems; each
        // returned SongbookListAdapter becomes one list row, with its own SongbookClickListener.
        List<SongbookListAdapter> adapters = BaseGroupItem.createGroupItems(
                getActivity(),
                SongbookListAdapter.class,
                songbooks,
                HotSongbookVo.class,
                Integer.valueOf(4),
                Integer.valueOf(3));
        for (SongbookListAdapter songbookListAdapter : adapters) {
            adapter.addItem(songbookListAdapter);
            songbookListAdapter.setItemClickCallback(new SongbookClickListener(this));
        }
    }

    private List<BannerVo> mockBanner() {
        List<BannerVo> ret = new ArrayList<BannerVo>(5);
        BannerVo tempVo = new BannerVo("http://i0.sinaimg.cn/travel/2015/0507/U9385P704DT20150507151553.jpg",
                "yymusic://nav/songbook/1428981720842004", Integer.valueOf(1), "歌单");
        BannerVo tempVo1 = new BannerVo("http://i0.sinaimg.cn/travel/2014/0725/U9061P704DT20140725174022.jpg",
                "yymusic://nav/songbook/1428981720842004", Integer.valueOf(1), "歌单");
        BannerVo tempVo3 = new BannerVo("http://i0.sinaimg.cn/travel/2014/0725/U9061P704DT20140725174022_1.jpg",
                "yymusic://nav/artist/1427352872440000", Integer.valueOf(3), "歌手");
        BannerVo tempVo2 = new BannerVo(
                "http://upload.chinaz.com/2013/1202/1385949053424.jpg",
                "yymusic://nav/songbook/1428981720842004", Integer.valueOf(1), "歌单");
        BannerVo tempVo4 = new BannerVo("http://i0.sinaimg.cn/travel/2013/1205/U10351P704DT20131205112335.jpg",
                "yymusic://nav/album/1429165235900004", Integer.valueOf(4), "专辑");
        ret.add(tempVo);
        ret.add(tempVo1);
        ret.add(tempVo3);
        ret.add(tempVo2);
        ret.add(tempVo4);
        return ret;
    }

    /**
     * Restarts loader 0, the id onInitLoader used, with the shared callback, so results reach
     * handleData.
     */
    final void requestLoad() {
        restartLoader(true, 0, null, loaderCallback);
    }

    @Override
    protected boolean shouldHiidoStatistic() {
        return true;
    }

    @Override
    protected void findViews(View rootView) {
        super.findViews(rootView);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.discovery_listview);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Must run before the loader is initialised, because onInitLoader and requestLoad pass
        // this callback.
        loaderCallback = new DiscoveryLoaderCallback(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Only pull-from-start is enabled, so only the pull-down refresh fires.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new RefreshListener(this));
        adapter = new DiscoveryAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Activity activity) {
        Logger2.info(this, "onAttach");
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        Logger2.info(this, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        Logger2.info(this, "onDetach");
        super.onDetach();
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_discovery;
    }

    @Override
    public ListView onGetListView() {
        // Gives the base class the plain ListView wrapped by the pull-to-refresh view.
        return listView.getRefreshableView();
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        initLoader(0, null, loaderCallback);
    }

    @Override
    public void onPause() {
        Logger2.info(this, "onPause");
        super.onPause();
        // The field stays null until a load with banners has run, so pausing before then skips
        // this.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onReloadData() {
        // Clears the current status view before reloading; onCreateLoader shows the loading status
        // again if the list is empty.
        hideStatus();
        requestLoad();
    }

    @Override
    public void onResume() {
        Logger2.info(this, "onResume");
        super.onResume();
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void reportFeedbackResult(boolean success) {
        // Dismisses the current dialog, then toasts whether the feedback report succeeded.
        getDialogManager().dismiss();
        if (success) {
            toast(R.string.feedback_report_success);
        } else {
            toast(R.string.feedback_report_fail);
        }
    }

}
