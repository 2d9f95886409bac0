/*
 * Reads the group id from its arguments and gives it to the info callback and to each of the three
 * tab fragments. The info loader fills uiGroupVo, which the action bar title and the permission
 * check depend on. Join and exit go through one loader with different arguments.
 * updateFlexibleSpace moves the interception layout by a translationY and fades the header with
 * it, and updateLayout replays a fling from mScroller one posted step at a time.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.os.Bundle;
import android.support.v4.app.FixedPageFragmentAdapter;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.nineoldandroids.view.ViewHelper;
import com.yy.android.bass.widget.PagerSlidingTabStrip;
import com.yy.android.bass.widget.PageViewProvider;
import com.yy.android.bass.widget.pager.PagerFragment;
import com.yy.android.bass.widget.pager.SelectedViewPager;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.musicgroup.group.model.UiGroupVo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.ActionListener;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.GroupBriefHeaderView;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.SecondaryActionListener;
import com.yy.ent.whistle.mobile.ui.widget.badge.BadgeView;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.dialog.DialogItem;
import com.yy.ent.whistle.mobile.widget.dialog.DoubleChoiceDialog;
import com.yy.ent.whistle.mobile.widget.dialog.OnMenuClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A music group's page (AppNavigator.openGroup, the id under "groupId"): the group's header with
 * its join button, over the tabs of its topics, public song books and cream. Dragging moves the
 * header up until the tabs reach the top. A member can start a topic or a public song book from
 * the action bar's menu, and leave the group from the header's drop menu.
 */
public class GroupDetailFragment extends BaseFragment implements OnMenuClickListener {

    public static final String GROUP_ID = "groupId";

    /**
     * There are two loader ids: one for the group's info, and one shared by join and exit, which
     * differ only in their "value" argument.
     */
    private static final int LOADER_ID_INFO = 0;
    private static final int LOADER_ID_JOIN = 1;

    /**
     * createMenuItemList sets these ids on the two entries and onMenuClick reads them back, so the
     * two places must agree.
     */
    private static final int MENU_ID_TOPIC = 0;
    private static final int MENU_ID_SONGBOOK = 1;

    /**
     * Null when the arguments hold no id. It is still passed to infoCallback and to every tab.
     */
    String groupId;
    /**
     * Null until the group has loaded. prepareActionBar and checkPermission both treat null as not
     * loaded yet.
     */
    UiGroupVo uiGroupVo;

    private ErdActionBar customActionBar;
    GroupBriefHeaderView headerView;
    GroupDropMenu dropMenu;
    DoubleChoiceDialog dialog;

    /**
     * Both listeners are built with this fragment as fields are initialized, before initParams
     * runs.
     */
    ActionListener onClickHeaderListener = new JoinMenuListener(this);
    SecondaryActionListener onClickDetailsListener = new ExitMenuListener(this);

    private GroupInfoCallback infoCallback;
    private GroupDetailJoinCallback joinCallback = new GroupDetailJoinCallback(this);

    TouchInterceptionFrameLayout mInterceptionLayout;
    SelectedViewPager mPager;
    TabsAdapter mPagerAdapter;
    private PagerSlidingTabStrip mTabStrip;
    /**
     * Pixel sizes read in initView. Their difference is the distance over which
     * updateFlexibleSpace fades the header.
     */
    int mFlexibleSpaceHeight;
    int mTabHeight;

    boolean mScrolled;
    VelocityTracker mVelocityTracker;
    int mMaximumVelocity;
    /**
     * -1 until a pointer is recorded.
     */
    int mActivePointerId = -1;
    Scroller mScroller;
    float mBaseTranslationY;

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            groupId = getArguments().getString(GROUP_ID);
        }
        // Built after groupId is read, so it carries the id. The user id and avatar url are the
        // ones current when the fragment is set up.
        infoCallback = new GroupInfoCallback(this, groupId, UserManager.getInstance().getUserId(),
                UserManager.getInstance().getAvatarUrl());
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_group_detail;
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        customActionBar = new ErdActionBar(getActivity());
        // The title stays empty until prepareActionBar puts in the group's title.
        customActionBar.showTitleText("");
        customActionBar.setActionListener(new GroupDetailMenuListener(this));
        return customActionBar;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        headerView = (GroupBriefHeaderView) view.findViewById(R.id.group_header);
        mInterceptionLayout = (TouchInterceptionFrameLayout) view.findViewById(R.id.group_interception_layout);
        mPager = (SelectedViewPager) view.findViewById(R.id.pager);
        mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.top_tabs);
    }

    @Override
    protected void initView() {
        super.initView();
        mFlexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
        mTabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
        ViewConfiguration configuration = ViewConfiguration.get(getActivity());
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        // updateLayout reads fling positions from this scroller.
        mScroller = new Scroller(getActivity());

        mPagerAdapter = new TabsAdapter(this, getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // A limit equal to the tab count keeps all three tab fragments alive, so switching tabs
        // does not rebuild them.
        mPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mTabStrip.setTextColor(getResources().getColor(R.color.select_radiobutton_text_normal));
        mTabStrip.setPressTextColor(getResources().getColor(R.color.select_radiobutton_text_blue));
        mTabStrip.setViewPager(mPager);
        mTabStrip.setTabDecorator(new BadgeColorUpdater(this));

        mInterceptionLayout.setScrollInterceptionListener(new TouchScrollListener(this));
        ScrollUtils.addOnGlobalLayoutListener(mInterceptionLayout, new InterceptionLayoutUpdater(this));
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        initLoader(LOADER_ID_INFO, null, infoCallback);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Clears the status view before the info loader is restarted.
        hideStatus();
        restartLoader(true, LOADER_ID_INFO, null, infoCallback);
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    /**
     * The loaded group's title, and the menu button (which checkPermission guards).
     */
    final void prepareActionBar() {
        if (uiGroupVo == null) {
            return;
        }
        customActionBar.showTitleText(uiGroupVo.getTitle());
        customActionBar.setRightImage(R.drawable.music_group_more_icon);
    }

    /**
     * The menu is for members: a visitor is asked to log in, a user who has not joined is told to
     * join first.
     */
    final boolean checkPermission() {
        if (!UserManager.getInstance().isLogin()) {
            showLoginDialog();
            return false;
        }
        // A logged-in user whose group has not loaded yet is also told to join, because uiGroupVo
        // is still null.
        if (uiGroupVo == null || !uiGroupVo.isJoined()) {
            toast(R.string.join_group_first);
            return false;
        }
        return true;
    }

    final List<DialogItem> createMenuItemList() {
        List<DialogItem> items = new ArrayList<DialogItem>(2);
        DialogItem item = new DialogItem();
        item.setItemId(MENU_ID_TOPIC);
        item.setIconResId(R.drawable.menu_select_item_topic);
        item.setTitle(getString(R.string.group_menu_create_topic));
        items.add(item);

        item = new DialogItem();
        item.setItemId(MENU_ID_SONGBOOK);
        item.setIconResId(R.drawable.create_song_book);
        item.setTitle(getString(R.string.group_menu_create_songbook));
        items.add(item);
        return items;
    }

    @Override
    public void onMenuClick(DialogItem item) {
        // The dialog is closed first. An id other than the two menu ids only closes it.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (item.getItemId() == MENU_ID_TOPIC) {
            AppNavigator.openCreateTopic(getActivity(), groupId);
        } else if (item.getItemId() == MENU_ID_SONGBOOK) {
            AppNavigator.openNewPublicSongBook(getBaseActivity(), groupId);
        }
    }

    final void showDropMenu() {
        // Does nothing until dropMenu is set. After that, each call switches it between shown and
        // dismissed.
        if (dropMenu != null) {
            if (dropMenu.isShowing()) {
                dropMenu.dismissDropMenu();
            } else {
                dropMenu.show();
            }
        }
    }

    final void joinGroup() {
        // Joining needs a login. A visitor gets the login dialog and no request is made.
        if (!UserManager.getInstance().isLogin()) {
            showLoginDialog();
            return;
        }
        Bundle args = new Bundle(1);
        // joinGroup sends 0 and exitGroup sends 1 under "value", on the same loader id and
        // callback; that argument is the only difference between the two requests.
        args.putInt("value", 0);
        restartLoader(true, LOADER_ID_JOIN, args, joinCallback);
    }

    final void exitGroup() {
        Bundle args = new Bundle(1);
        args.putInt("value", 1);
        restartLoader(true, LOADER_ID_JOIN, args, joinCallback);
    }

    /**
     * Keeps the header, the tabs and the pager where the current offset puts them.
     */
    final void updateFlexibleSpace() {
        updateFlexibleSpace(ViewHelper.getTranslationY(mInterceptionLayout));
    }

    final void updateFlexibleSpace(float translationY) {
        ViewHelper.setTranslationY(mInterceptionLayout, translationY);
        // The guard avoids dividing by zero or by a negative range. Alpha is 1 at translationY 0
        // and falls as the layout moves up. With heights of 300 and 50 px, translationY -125 gives
        // 1 + -125/250 = 0.5, and -250 gives 0.
        if (mFlexibleSpaceHeight > mTabHeight) {
            ViewHelper.setAlpha(headerView, 1 + translationY / (mFlexibleSpaceHeight - mTabHeight));
        }
    }

    /**
     * One step of a fling: follows the scroller until it stops.
     */
    final void updateLayout() {
        // computeScrollOffset returns false once the scroller has finished, which ends the chain.
        // While the scroller is running, it moves getCurrY to the current point of the fling.
        if (mScroller.computeScrollOffset()) {
            updateFlexibleSpace(mScroller.getCurrY());
            if (!mScroller.isFinished()) {
                // The next step runs later, from the pager's message queue.
                mPager.post(new LayoutUpdateTask(this));
            }
        }
    }

    /**
     * The tabs of the group page: topics, public song books and cream, in that order.
     */
    static final class TabsAdapter extends FixedPageFragmentAdapter implements PageViewProvider {
        private final GroupDetailFragment fragment;
        /**
         * One badge view per tab. The array length is also the tab count, so getCount, the
         * offscreen limit and getPageViewLayout all follow it.
         */
        private final BadgeView[] tabs = new BadgeView[3];

        TabsAdapter(GroupDetailFragment fragment, FragmentManager manager) {
            super(manager);
            this.fragment = fragment;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public PagerFragment getItem(int position) {
            // Position 0, and any position not listed, gives the topic tab. This order must match
            // getPageTitle and GroupCreamFragment's check for position 2.
            GroupDetailsTabFragment item;
            switch (position) {
                case 1:
                    item = new GroupSbkFragment();
                    break;
                case 2:
                    item = new GroupCreamFragment();
                    break;
                default:
                    item = new GroupTopicFragment();
                    break;
            }
            Bundle args = new Bundle(1);
            // Each tab reads this id back in its own initParams.
            args.putString(GroupDetailsTabFragment.GROUP_ID, fragment.groupId);
            item.setArguments(args);
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 1:
                    return fragment.getString(R.string.group_tab_sbk);
                case 2:
                    return fragment.getString(R.string.group_tab_cream);
                default:
                    return fragment.getString(R.string.group_tab_topic);
            }
        }

        @Override
        public View getPageViewLayout(int position) {
            // Each badge is inflated once and cached, with its text taken from getPageTitle. A
            // position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            if (tabs[position] == null) {
                tabs[position] = (BadgeView) LayoutInflater.from(fragment.getActivity()).inflate(R.layout.badge, null);
                ((TextView) tabs[position].getContentView()).setText(getPageTitle(position));
            }
            return tabs[position];
        }

        /**
         * The tab's fragment, or null while the pager has not made it.
         */
        GroupDetailsTabFragment getTabFragment(int position) {
            return (GroupDetailsTabFragment) getPagerFragment(position);
        }
    }
}
