/*
 * Shows one singer's header above two pager tabs, songs and albums. The arguments give the singer
 * id and whether swiping is allowed. onResume asks SingerService for the singer's info, keeping
 * the returned client id, and onGetSingerInfo applies only replies whose id it kept. The pager
 * adapter creates each tab with this fragment's arguments and records it by position. The scroll
 * controller uses it to reach the current tab's list and keep the header, blurred image and tab
 * strip in step.
 */
package com.yy.ent.whistle.mobile.ui.singers;

import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.widget.PagerSlidingTabStrip;
import com.yy.android.bass.widget.pager.SelectedViewPager;
import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.result.base.ArtistResult;
import com.yy.android.yymusic.api.vo.base.ArtistVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.singer.SingerClient;
import com.yy.android.yymusic.core.singer.SingerService;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomBarListViewFragment;
import com.yy.ent.whistle.mobile.ui.common.observablescrollview.ChildScrollCallback;
import com.yy.ent.whistle.mobile.ui.common.observablescrollview.ScrollCallbackProvider;
import com.yy.ent.whistle.mobile.ui.common.observablescrollview.ScrollSyncListener;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import android.os.Bundle;
import android.support.v4.app.FixedPageFragmentAdapter;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.yy.android.bass.widget.pager.PagerFragment;
import com.yy.ent.whistle.mobile.ui.common.observablescrollview.FragmentPagerHost;
import com.yy.ent.whistle.mobile.ui.common.observablescrollview.ObservableFragment;
import java.util.HashSet;
import java.util.Set;

public class SingerSummaryFragment extends BottomBarListViewFragment implements View.OnClickListener, SingerClient,
        ScrollCallbackProvider {

    /**
     * 是否可以左右滑动的参数名
     */
    public static final String SWIPEABLE = "swipeable";
    /**
     * 歌手id的参数名
     */
    public static final String SINGER_ID_KEY = "singerId";

    //FIRST: 歌曲列表
    public static final int TAB_SONGS = 0;
    //SECOND 专辑列表
    public static final int TAB_ALBUMS = 1;
    /**
     * Equals 2, for songs at 0 and albums at 1. A new tab needs an index, a case in getItem and a
     * title in pageTitles.
     */
    public static final int FRAGMENT_COUNT = TAB_ALBUMS + 1;


    /**
     * 获取当前的歌手的信息
     */
    private ArtistVo artist;
    /**
     * 歌手的id
     */
    private String artistId;
    /**
     * 是否可以左右滑动
     */
    private boolean swipeEnable = true;
    /**
     * 标题任务栏
     */
    protected Toolbar toolbar;
    /**
     * 标题栏的context的布局
     */
    private ErdActionBar customActionBar;
    /**
     * 背景: 高斯模糊的
     */
    private ImageView mBlurredImg;
    /**
     * 名人名字
     */
    private TextView singerName;
    /**
     * 标题栏背景
     */
    protected View toolbarBg;
    /**
     * 图标背景
     */
    private View mIconLayout;
    /**
     * Height in pixels of the flexible header, read in findViews and passed to the scroll
     * controller.
     */
    private int mFlexibleSpaceImageHeight;
    /**
     * Built at the end of initView, so getCallback returns null before then.
     */
    protected ScrollSyncListener mScrollableController;
    /**
     * 加 V link
     */
    private View gloryLink;

    private View listViewBg;

    ViewPager mPager;
    private SectionsPagerAdapter mPagerAdapter;
    private PagerSlidingTabStrip mPagerSliding;

    /**
     * Client ids of the info requests made here; replies carrying any other id are ignored.
     */
    public Set<String> clientIdSet = new HashSet<String>();

    /**
     * Returns early on a null or failed result or a null payload. Otherwise it sets the name and
     * the blurred background when each is present, and hides the link when isErdUser is false.
     */
    private void applyArtist(ArtistResult result) {
        if (result == null || !result.isSuccess()) {
            return;
        }

        this.artist = result.getData();
        if (this.artist == null)
            return;
        // 刷新界面UI
        if (this.artist.getArtistName() != null) {
            singerName.setText(this.artist.getArtistName());
        }
        if (this.artist.getAvatar() != null) {
            ImageLoaders.displayImage(this.artist.getAvatar(), this.mBlurredImg);
        }
        // 是否显示金V link 带转向
        if (!this.artist.isErdUser()) {
            this.gloryLink.setVisibility(View.GONE);
        }
    }



    /**
     * 跳转到歌手详情页
     */
    private void toGloryDetails() {
        // 歌手信息尚未加载完成
        if (this.artist == null) {
            return;
        }
        // Navigates by the artist's user id, not by the singer id taken from the arguments.
        AppNavigator.openGloryDetailsById(getActivity(), this.artist.getUserId());
    }

    /**
     * 创建自定义标题栏
     */
    protected ErdActionBar createCustomActionBar() {
        customActionBar = new ErdActionBar(getActivity());
        // The bar starts with the right action disabled and an empty title, and GoBackListener
        // handles its actions.
        customActionBar.setRightEnabled(false);
        customActionBar.showTitleText("");

        customActionBar.setActionListener(new GoBackListener(this));
        return customActionBar;
    }

    @Override
    protected void findViews(View rootView) {
        mFlexibleSpaceImageHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);

        mBlurredImg = (ImageView) rootView.findViewById(R.id.blurred_img);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbarBg = rootView.findViewById(R.id.toolbar_background);
        singerName = (TextView) rootView.findViewById(R.id.singer_name);
        mIconLayout = rootView.findViewById(R.id.icon_layout);
        gloryLink = rootView.findViewById(R.id.glory_link);
        // The cast requires the pager view in this layout to be a SelectedViewPager.
        mPager = (SelectedViewPager) rootView.findViewById(R.id.pager);
        mPagerSliding = (PagerSlidingTabStrip) rootView.findViewById(R.id.item_switchbar);
        listViewBg = rootView.findViewById(R.id.noAnimListViewBackground);

    }

    @Override
    public ChildScrollCallback getCallback() {
        return mScrollableController;
    }

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            this.artistId = getArguments().getString(SINGER_ID_KEY);
            this.swipeEnable = getArguments().getBoolean(SWIPEABLE, true);
        }
    }

    @Override
    protected void initView() {
        toolbar.setVisibility(View.VISIBLE);
        // Uses the toolbar, pager and tab strip fields set in findViews, so findViews must have
        // run first.
        toolbar.addView(createCustomActionBar());

        // 监听事件
        gloryLink.setOnClickListener(this);

        //fragment切换设置
        mPagerAdapter = new SectionsPagerAdapter(this, getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        mPager.setCurrentItem(0, false);
        // 设置tab title颜色
        mPagerSliding.setTextColor(getResources().getColor(R.color.simple_black));
        mPagerSliding.setPressTextColor(getResources().getColor(R.color.user_alert_green));
        // With an indicator height of zero the strip draws no visible underline.
        mPagerSliding.setIndicatorHeight(0);
        mPagerSliding.setTypeface(null, Typeface.NORMAL);
        mPagerSliding.setIndicatorColor(getResources().getColor(R.color.yellow_tab_indicator));
        // The strip is bound after the adapter is set, and it takes its tab titles from
        // getPageTitle.
        mPagerSliding.setViewPager(mPager);

        // Gets the header views it moves plus the adapter, whose getCurrentListView and
        // setScrollOffset connect it to the tabs.
        mScrollableController = new ScrollSyncListener(toolbarBg, mFlexibleSpaceImageHeight, mBlurredImg,
                singerName, mIconLayout, mPagerSliding, listViewBg, mPagerAdapter);

        // ScrollToTopTask runs after the tab strip has been laid out, when view sizes are known.
        ScrollUtils.addOnGlobalLayoutListener(mPagerSliding, new ScrollToTopTask(this));
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }



    @Override
    protected boolean isSwipeEnable() {
        return swipeEnable;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.glory_link) {
            toGloryDetails();
        }
    }



    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_singer_summary;
    }

    @Override
    public ListView onGetListView() {
        return null;
    }

    @Override
    public void onGetSingerInfo(String clientId, SingerTaskType taskType, ServiceResult<?> result) {
        // Replies not made for this fragment's own requests, and replies that arrive once it is
        // detached, are dropped.
        if (!isAdded() || !clientIdSet.contains(clientId))
            return;

        // Only the singer info task updates the screen. Other task types just mark the request as
        // done.
        if (isAdded() && taskType == SingerTaskType.TASK_TYPE_SINGER_INFO) {
            applyArtist((ArtistResult) result);
        }
        // Once this is set, onResume stops requesting, so returning to the screen keeps the loaded
        // info.
        requested = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until a reply sets requested, each resume sends another request and records its id, and
        // onGetSingerInfo matches replies against those ids.
        if (!requested) {
            try {
                String clientId = CoreManager.getCore(SingerService.class).requestSingerInfo(artistId);
                clientIdSet.add(clientId);
            } catch (CoreException e) {
                // A failed request goes to the dispatcher and requested stays false, so the next
                // resume tries again.
                ExceptionDispatcher.handle(getActivity(), e.getError());
            }
        }
    }

    /**
     * Creates the two tab fragments on demand and keeps them by position in a SparseArray.
     * getFragment and getCurrentListView look them up there.
     */
    static class SectionsPagerAdapter extends FixedPageFragmentAdapter implements FragmentPagerHost {
        private final String[] pageTitles = {"歌曲", "专辑"};
        private SparseArray<ObservableFragment> fragments;
        private int scrollPosition;

        final SingerSummaryFragment parentFragment;

        public SectionsPagerAdapter(SingerSummaryFragment parent, FragmentManager fm) {
            super(fm);
            fragments = new SparseArray<ObservableFragment>(SingerSummaryFragment.FRAGMENT_COUNT);
            this.parentFragment = parent;
        }

        @Override
        public int getCount() {
            return SingerSummaryFragment.FRAGMENT_COUNT;
        }

        @Override
        public final int getCurrentPosition() {
            return this.parentFragment.mPager.getCurrentItem();
        }

        @Override
        public final ObservableFragment getFragment(int position) {
            // Null until getItem has created the fragment for that position.
            return fragments.get(position);
        }

        @Override
        public PagerFragment getItem(int position) {
            ObservableFragment fragment = null;
            switch (position) {
                case SingerSummaryFragment.TAB_SONGS:
                    fragment = new ArtistSongsFragment();
                    break;

                case SingerSummaryFragment.TAB_ALBUMS:
                    fragment = new ArtistAlbumsFragment();
                    break;
            }
            // Positions other than TAB_SONGS and TAB_ALBUMS leave fragment null, which is returned
            // without being stored.
            if (fragment != null) {
                fragments.append(position, fragment);
                // Every tab gets the parent's own arguments Bundle, which is where its initParams
                // reads singerId.
                Bundle bundle = parentFragment.getArguments();
                // Once a positive scroll offset has been set, tabs created afterwards get
                // position_key set to 1 in that shared Bundle.
                if (scrollPosition > 0) {
                    bundle.putInt("position_key", 1);
                }
                fragment.setArguments(bundle);
            }
            return fragment;
        }

        @Override
        public final ObservableListView getCurrentListView() {
            ObservableFragment f = fragments.get(getCurrentPosition());
            // Null when the current tab's fragment has not been created yet.
            return f != null ? f.getListView() : null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes pageTitles directly, so the position must stay below the tab count.
            return pageTitles[position];
        }


        @Override
        public final void setScrollOffset(int scrollOffset) {
            // Stored for the next getItem, which only checks whether it is above zero.
            this.scrollPosition = scrollOffset;
        }

    }
}
