/*
 * Home screen fragment that hosts a three-page ViewPager (listening, music library, my music). Its
 * sliding tab strip sits in a custom action bar, with a search button on the left and an options
 * menu on the right. findViews inflates the toolbar content, initParams builds the adapter and
 * selects the music library page, and initView registers the adapter on the EventBus and attaches
 * the toolbar and its click listeners. The adapter's badge views serve as the tab labels, and
 * TabStripDecorator styles them as checked or unchecked. Other modules switch pages through
 * MainTabChangeClient, and the fragment stays bound to the player service from onActivityCreated
 * until onDestroy.
 */
package com.yy.ent.whistle.mobile.ui;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FixedPageFragmentAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.widget.PageViewProvider;
import com.yy.android.bass.widget.PagerSlidingTabStrip;
import com.yy.android.bass.widget.pager.PagerFragment;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.news.clients.NewsStatusChangeClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.WhistleApp;
import com.yy.ent.whistle.mobile.service.DownloadServiceBinder;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;
import com.yy.ent.whistle.mobile.ui.common.OptionsMenu;
import com.yy.ent.whistle.mobile.ui.discovery.playlist.SongBookFragment;
import com.yy.ent.whistle.mobile.ui.library.MusicLibraryFragment;
import com.yy.ent.whistle.mobile.ui.listen.ListeningFragment;
import com.yy.ent.whistle.mobile.ui.mine.MyMusicFragment;
import com.yy.ent.whistle.mobile.ui.musicgroup.MusicGroupMainFragment;
import com.yy.ent.whistle.mobile.ui.widget.badge.BadgeView;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.ArrayList;
import java.util.List;

/***
 * description :展示ListeningFragment,MusicLibraryFragment,MyMusicFragment
 *              MusicLibraryFragment 作为默认入口来展示
 */
public class MainFragment extends BaseFragment implements ViewPager.OnPageChangeListener, MainTabChangeClient {


    public static final String TAG = MainFragment.class.getSimpleName();
    /**
     * Page positions. Only 0 to 2 fall within the adapter's count; 3 and 4 appear in the adapter's
     * switches but the pager never requests them.
     */
    private static final int TAB_INDEX_LISTENING = 0;
    private static final int TAB_INDEX_DISCOVERY = 1;
    private static final int TAB_INDEX_MINE = 2;
    private static final int TAB_INDEX_SONGBOOK = 3;
    private static final int TAB_INDEX_MUSICGROUP = 4;


    /**
     * Keeps two pages on each side alive, so with three pages, whichever page is shown, the other
     * two stay created.
     */
    private static final int OFFSCREENPAGELIMIT = 2;
    /**
     * Page count returned by getCount, and the size of the badge view array.
     */
    private static final int FRAGMENT_COUNT = 3;

    private ViewPager mPager;
    private SectionsPagerAdapter mPagerAdapter;

    private PagerSlidingTabStrip mSlider;
    private View mLeftView;
    private View mRightView;
    private View mToolsBar;

    private OptionsMenu menu;
    private ErdActionBar customRightBar;

    /**
     * Created in initParams; the adapter posts its badge refresh task on it.
     */
    Handler mHandler;
    /**
     * Read by the adapter when it first styles the tab labels; overwritten from saved state in
     * onActivityCreated.
     */
    int lastPagerIndex; // 当前页，初始化BadgeView时使用

    /**
     * Token from PlayerController.bind, kept so that onDestroy can unbind.
     */
    private DownloadServiceBinder mToken;

    /**
     * Finishes the activity first, then posts the app exit so that it runs after the current click
     * handling returns.
     */
    final void exitApp() {
        Logger2.info(this, "exitApp()");
        getActivity().finish();

        WhistleApp.mainHandler.post(new ExitAppRunnable(this));
    }

    /**
     * The ids 0 to 3 here are the cases OptionsItemListener switches on; changing one requires
     * changing the other.
     */
    private List<ActionEvent> onCreateOptionItems() {
        List<ActionEvent> optionItems = new ArrayList<ActionEvent>(4);
        optionItems.add(new ActionEvent(R.drawable.erd_ic_down_able, R.string.download, 0));
        optionItems.add(new ActionEvent(R.drawable.erd_ic_clocks, R.string.timer_stop, 1));
        optionItems.add(new ActionEvent(R.drawable.erd_ic_set, R.string.setting, 2));
        optionItems.add(new ActionEvent(R.drawable.erd_ic_logout, R.string.logout, 3));
        return optionItems;
    }

    private ActionListener onCreateOptionsListener() {
        return new OptionsItemListener(this);
    }


    @Override
    protected void findViews(View view) {
        mPager = (ViewPager) view.findViewById(R.id.pager);
        // 加载custom view
        mToolsBar = LayoutInflater.from(
                getActivity()).inflate(R.layout.customactionbar,
                getToolbar(), false);
        // The tab strip and both buttons belong to the inflated toolbar view, not the fragment
        // layout. initView later adds the toolbar to customRightBar.
        mSlider = (PagerSlidingTabStrip) mToolsBar
                .findViewById(R.id.tabLayout);
        mLeftView = mToolsBar.findViewById(R.id.left_search);
        mRightView = mToolsBar.findViewById(R.id.right_set);

    }

    @Override
    protected void hideOptionsMenu() {
        // menu is created in onCreateCustomActionBar, so it can still be null here.
        if (menu != null && menu.isShowing()) {
            menu.dismiss();
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        lastPagerIndex = 1; // MainPage默认显示第2个Tab，即MusicLibrary，从0开始算起
        mHandler = new Handler();
        // The adapter constructor reads lastPagerIndex and mHandler, so both must be set before
        // this line.
        mPagerAdapter = new SectionsPagerAdapter(this,getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        mPager.addOnPageChangeListener(this);
        mPager.setOffscreenPageLimit(OFFSCREENPAGELIMIT);
        mPager.setCurrentItem(lastPagerIndex);
        mSlider.setViewPager(mPager);
        // Supplies the checked and unchecked label styles for the tab strip.
        mSlider.setTabDecorator(new TabStripDecorator(this));
    }

    @Override
    protected void initView() {
        // mPagerAdapter会响应通知所以需要注册、销毁
        EventBus.register(mPagerAdapter);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // customRightBar must already exist, which onCreateCustomActionBar ensures; the toolbar
        // fills it completely.
        customRightBar.addContentView(mToolsBar, layoutParams);
        mLeftView.setOnClickListener(new LeftBarClickListener(this));
        mRightView.setOnClickListener(new RightBarClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger2.info(this, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // Replaces the default index with the page saved under "lastPager" in
            // onSaveInstanceState.
            lastPagerIndex = savedInstanceState.getInt("lastPager");
        }
        mToken = PlayerController.bind(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        // The action bar and options menu are built once; later calls return the same instance, so
        // the menu stays tied to it.
        if (customRightBar == null) {
            customRightBar = new ErdActionBar(getActivity());
            menu = new OptionsMenu(customRightBar, getActivity(),
                    onCreateOptionItems(), onCreateOptionsListener());
            return customRightBar;

        } else {
            return customRightBar;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only when a service is connected and a token was obtained.
        if (PlayerController.playService != null && mToken != null) {
            PlayerController.unbind(mToken);
        }
        // Pairs with the register call in initView, so the adapter stops receiving bus events.
        EventBus.unregister(mPagerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger2.info(this, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        Logger2.info(this, "onSaveInstanceState me");
        if (mPager != null) {
            // Read back in onActivityCreated.
            outState.putInt("lastPager", mPager.getCurrentItem());
        }
    }


    /******************************************************************
     * 切换到指定Tab
     * setCurrentTab
     ******************************************************************/

    @Override
    public void setCurrentTab(MainTab tab) {
        // A tab is accepted only when its index is between 0 and getCount() minus 1. With three
        // pages, SONGBOOK (3) and MUSICGROUP (4) fail this check and the call does nothing.
        boolean validTab = mPagerAdapter != null
                && tab != null
                && tab.index >= 0
                && tab.index < mPagerAdapter.getCount();

        if (mPager != null && validTab) {
            mPager.setCurrentItem(tab.index);
        }
    }

    /******************************************************************
     * show OnOptionMenu
     * showOptionsMenu
     ******************************************************************/

    @Override
    protected boolean showOptionsMenu() {
        // Prepares the bar and shows the menu only when it is not already showing, so repeated
        // clicks do not reopen it.
        if (!menu.isShowing()) {
            customRightBar.prepareOptionsMenu();
            menu.show();
        }
        return super.showOptionsMenu();
    }

    /***
     * description :定义MainFragment中各Fragment的索引，
     *              为了简单使用枚举类型这样当新加Fragment只添加且后面描述匹配的index即可
     *              为了外部使用方便，默认定义的toString方法返回String类型的index
     */
    public enum MainTab {
        /**
         * Indices must match the pager positions. toString returns the index as a string; for
         * example, MINE gives "2".
         */
        LISTEN(0),
        DISCOVERY(1),
        SONGBOOK(TAB_INDEX_SONGBOOK),
        MUSICGROUP(TAB_INDEX_MUSICGROUP),
        MINE(2);

        MainTab(int i) {
            index = i;
        }

        /**
         * Pager position that setCurrentTab checks and selects.
         */
        int index;

        @Override
        public final String toString() {
            return String.valueOf(index);
        }
    }

    /**
     * Pager adapter that creates each page fragment on request and supplies one badge view per tab
     * as its label. It hides the mine badge on logout and, when news changes, posts the badge
     * refresh task again on the fragment's handler.
     */
    static class SectionsPagerAdapter extends FixedPageFragmentAdapter implements PageViewProvider
                                                            ,LoginClient
                                                            ,NewsStatusChangeClient {

        final MainFragment mainFragment;

        private Runnable updateNewsTask;
        /**
         * One badge per page, indexed by tab position. getPageViewLayout returns these same views,
         * so styling them styles the tabs.
         */
        BadgeView[] badgeViews;

        public SectionsPagerAdapter(MainFragment mainFragment,FragmentManager fm) {
            super(fm);
            // Posted on the fragment's handler at construction and on every news change.
            updateNewsTask = new BadgeRunnable(this);
            // Assigned before the badges are created, because createBadgeView and initFirstView
            // both read mainFragment.
            this.mainFragment = mainFragment;
            // The array holds FRAGMENT_COUNT entries, so only indices 0 to 2 are valid.
            this.badgeViews = new BadgeView[FRAGMENT_COUNT];
            badgeViews[TAB_INDEX_LISTENING] = createBadgeView();
            badgeViews[TAB_INDEX_DISCOVERY] = createBadgeView();
            badgeViews[TAB_INDEX_MINE] = createBadgeView();
            initFirstView();
        }

        private BadgeView createBadgeView(){
           return (BadgeView)LayoutInflater.from(mainFragment.getActivity()).inflate(R.layout.badge,null);
        }

        private void initFirstView(){
            int i = 0;
            for (BadgeView badgeView : badgeViews) {
                TextView textView = (TextView) badgeView.getContentView();
                // i++ compares and then advances. The badge at lastPagerIndex gets the checked
                // size and title bar color, the others the unchecked size in white; for example,
                // lastPagerIndex 1 marks only the middle badge as checked.
                if (i++ == mainFragment.lastPagerIndex) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainFragment.getResources()
                            .getDimension(R.dimen.text_size_with_check));
                    textView.setTextColor(mainFragment.getResources().getColor(
                            R.color.titlebar_bg_color));
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainFragment.getResources()
                            .getDimension(R.dimen.text_size_without_check));
                    textView.setTextColor(mainFragment.getResources().getColor(R.color.white));

                }
            }
            initUnReadNews();
        }

        private void initUnReadNews(){
            updateUnReadNews();
        }

        private void updateUnReadNews(){
            // Posting defers the refresh to the handler's thread instead of running it inside the
            // constructor or the event callback.
            mainFragment.mHandler.post(updateNewsTask);
        }

        @Override
        public int getCount() {
            return FRAGMENT_COUNT;
        }

        @Override
        public PagerFragment getItem(int position) {
            // A new fragment is created on each call; positions outside the listed cases fall back
            // to MusicLibraryFragment.
            BaseFragment fragment = null;
            switch (position) {
                case TAB_INDEX_LISTENING:
                    fragment = new ListeningFragment();
                    break;
                case TAB_INDEX_DISCOVERY:
                    fragment = new MusicLibraryFragment();
                    break;
                case TAB_INDEX_MINE:
                    fragment = new MyMusicFragment();
                    break;
                case TAB_INDEX_SONGBOOK:
                    fragment =  new SongBookFragment();
                    break;
                case TAB_INDEX_MUSICGROUP:
                    fragment = new MusicGroupMainFragment();
                    break;
                default:
                    fragment = new MusicLibraryFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public View getPageViewLayout(int position) {
            // Titles come from main_page_titles by position, and the TypedArray is recycled before
            // returning.
            TypedArray ta = mainFragment.getResources().obtainTypedArray(R.array.main_page_titles);
            // badgeViews has three entries, so position must be between 0 and 2 here.
            TextView textView = ((TextView)badgeViews[position].getContentView());
            switch (position) {
                case TAB_INDEX_LISTENING:
                    textView.setText(ta.getString(TAB_INDEX_LISTENING));
                    break;
                case TAB_INDEX_DISCOVERY:
                    textView.setText(ta.getString(TAB_INDEX_DISCOVERY));
                    break;
                case TAB_INDEX_MINE:
                    textView.setText(ta.getString(TAB_INDEX_MINE));
                    break;
                case TAB_INDEX_SONGBOOK:
                    textView.setText(ta.getString(TAB_INDEX_SONGBOOK));
                    break;
                case TAB_INDEX_MUSICGROUP:
                    textView.setText(ta.getString(TAB_INDEX_MUSICGROUP));
                    break;
                default:
                    break;
            }
            ta.recycle();
            return badgeViews[position];
        }

        @Override
        public void onLogin(UserInfo userInfo) {
        }

        @Override
        public void onLogout(boolean logicOutSucceed) {
            // The mine badge is hidden only after a successful logout; onLogin changes nothing.
            if (logicOutSucceed) {
                badgeViews[TAB_INDEX_MINE].hide();
            }
        }

        @Override
        public void onNewsChanged(NewsType type) {
            updateUnReadNews();
        }
    }
}
