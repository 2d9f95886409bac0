/*
 * Shows one song book as a parallax header with cover, owner name and play count, an operation
 * bar, and the song list, with actions for favoriting, deleting the book, removing and adding
 * songs, and playing. Data comes through loaders keyed by LIST_LOADER_ID, FAVOR_LOADER_ID,
 * DEL_LOADER_ID and REMOVE_SONG_LOADER_ID. Each loader has its own callback object that calls back
 * into package-level methods here, such as fillSongBookDetails and updateUiAfterFavor.
 * songBookType is set from the loaded data or after a favor change, and it decides whether creator
 * or viewer menus and favorite controls appear. Plays are also reported to the statistics core
 * with the book id.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.framework.image.ImageCacheManager;
import com.yy.android.yymusic.framework.image.RecycleImageView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.albums.AlbumHeaderAdapter;
import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;
import com.yy.ent.whistle.mobile.ui.common.OptionsMenu;
import com.yy.ent.whistle.mobile.ui.common.SingleSongHandler;
import com.yy.ent.whistle.mobile.ui.common.group.adapter.BaseItemAdapter;
import com.yy.ent.whistle.mobile.ui.common.observablescrollview.ParallaxHeaderListener;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.SongStatusAdapter;
import com.yy.ent.whistle.mobile.ui.singers.adapter.SingerItemAdapter;
import com.yy.ent.whistle.mobile.ui.widget.OnSongsActionListener;
import com.yy.ent.whistle.mobile.ui.widget.SongsActionView;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.dialog.DialogItem;
import com.yy.ent.whistle.mobile.widget.dialog.DoubleChoiceDialog;
import com.yy.ent.whistle.mobile.widget.dialog.OnMenuClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 歌单详情界面<br>
 * 负责歌单的UI显示和一系列的动作事件（收藏、删除、添加歌曲、播放等）
 * <p/>
 * 在初始化的时候调用{@link #updatePlaceHolder()}，用于计算header中place_holder的高度
 */
public class SongBookSongGroupFragment extends SongsWithHeaderFragment
        implements LoginClient {

    /**
     * v4版本loader的id,加载SongBook 的信息
     */
    public static final int LIST_LOADER_ID = 0;
    /**
     * v4版本loader的id,收藏和取消收藏的loaderCallback
     */
    public static final int FAVOR_LOADER_ID = 1;
    /**
     * v4版本loader的id,删除歌单
     */
    public static final int DEL_LOADER_ID = 2;
    /**
     * bundle的键值,专门用于用户收藏歌单和取消收藏
     */
    public static final String BUNDLE_KEY_OPERATION = "operation";
    /**
     * bundle的键值,当前歌单的Id
     */
    public static final String BUNDLE_KEY_SBK_ID = "songBookId";
    /**
     * 分享歌单菜单选项
     */
    private static final int SHARE_SONG_BOOK = 1;
    /**
     * 编辑歌单菜单选项
     */
    private static final int EDIT_SONG_BOOK = 2;
    /**
     * 删除歌单菜单选项
     */
    private static final int DELETE_SONG_BOOK = 3;
    /**
     * 查看歌单菜单选项
     */
    private static final int VIEW_SONG_BOOK = 0;
    /**
     * v4版本的loader ID,从歌单中移除歌曲
     */
    public static final int REMOVE_SONG_LOADER_ID = 3;
    /**
     * 添加歌曲菜单选项：搜索歌曲
     */
    public static final int MENU_TAG_SEARCH_SONGS = 0;
    /**
     * 添加歌曲菜单选项：我的歌曲
     */
    public static final int MENU_TAG_MY_SONGS = 1;
    public static final String SHOW_DIALOG = "first_show_dialog";
    /**
     * Built in onCreateCustomActionBar and read by the loader callback and by showOptionsMenu; its
     * right button is enabled only once details have loaded.
     */
    ErdActionBar customActionBar;
    /**
     * 歌单类型：0未收藏，1自建，2已收藏
     */
    protected int songBookType;
    /**
     * The most recently loaded book info, set together with songs in fillSongBookDetails.
     */
    SongBookInfo songBook;

    /**
     * Disabled in initView and enabled only when updateOperationBar receives non-null data.
     */
    protected SongsActionView operationBar;
    /**
     * 添加歌曲的弹出菜单
     */
    private DoubleChoiceDialog addSongMenu;
    /**
     * 菜单选项监听器
     */
    private OnMenuClickListener menuClickListener = new SongBookMenuItemListener(this);
    /**
     * v4版本loaderCallback，获取当前歌单的详细信息
     */
    private SongBookLoaderCallback sbkLoaderCallback = new SongBookLoaderCallback(this);
    /**
     * 收藏和取消收藏的loader回调
     */
    private SongBookFavorCallback sbkFavorLoaderCallback = new SongBookFavorCallback(this);
    /**
     * 删除SongBook的loaderCallback
     */
    private SongBookDeleteCallback delLoaderCallback = new SongBookDeleteCallback(this);
    /**
     * 从歌单中移除歌曲的loaderCallback
     */
    private SongRemoveCallback removeSongLoaderCallback;
    /**
     * 头部播放次数
     */
    private TextView playCountText;
    /**
     * 头部logo
     */
    private ImageView mainIcon;
    /**
     * 头部歌单创建者
     */
    private TextView mNickText;
    /**
     * 头部内容布局
     */
    private View fgContent;
    /**
     * 头部图片控件，这里时模糊图的背景
     */
    private RecycleImageView mHeaderImg;
    /**
     * 当前歌单的所有歌曲
     */
    private List<SongStatus> songs;
    /**
     * 右上角的菜单
     */
    private OptionsMenu menu;
    /**
     * toolbar的title，当scrolllistView的滑动至一定位置显示
     */
    private TextView mToolbarTitle;

    @Override
    protected void findViews(View contentView) {
        super.findViews(contentView);
        mHeaderImg = (RecycleImageView) contentView.findViewById(R.id.iv_bg_header);
        fgContent = contentView.findViewById(R.id.fg_content);
        mainIcon = (ImageView) contentView.findViewById(R.id.main_icon);
        mNickText = (TextView) contentView.findViewById(R.id.nick_txt);
        playCountText = (TextView) contentView.findViewById(R.id.diver_playcount);
        mToolbarTitle = (TextView) contentView.findViewById(R.id.actionbartxt);
        operationBar = (SongsActionView) contentView.findViewById(R.id.action_bar);
    }

    @Override
    protected void toPlay(int position, SongStatusAdapter item) {
        //1.播放
        super.toPlay(position, item);
        //2.上报统计
        SongStatus status = null;
        // A null item is still reported, with an empty song id.
        if (item != null) {
            status = item.getSongStatus();
        }
        reportPlayStatistic(status);
    }

    @Override
    protected void playAll(List<SongStatus> playList) {
        super.playAll(playList);
        //上报统计
        if (!TextChecker.isEmpty(playList)) {
            // Only the first song of the list is reported for a play-all.
            reportPlayStatistic(playList.get(0));
        }
    }

    /**
     * 上报歌单播放统计
     */
    private void reportPlayStatistic(SongStatus status) {
        // The song id falls back to empty when the status or its song is null, and the book id
        // goes under the same "songBookId" key used in the loader bundles.
        String songId = status != null && status.getSong() != null ? status.getSong().getPlaySongId() : "";
        Map<String, String> params = new HashMap<String, String>(2);
        params.put("id", songId);
        params.put(BUNDLE_KEY_SBK_ID, songGroupId);
        CoreManager.getCore(StatisticsApi.class)
                .reportEventWithParams(UserManager.getInstance().getUid(), "MusicPlay", "PrivateSongBook", params);
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_song_book;
    }

    @Override
    protected void initView() {
        toolbar.setVisibility(View.VISIBLE);
        updatePlaceHolder();
        // The small placeholder height and the full header height both go to the parallax
        // controller, but only the full height sizes the padding header.
        int placeHolderHeight = getResources().getDimensionPixelSize(R.dimen.list_placeholder_height_at_song_book_small);
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.list_placeholder_height_at_song_book);
        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        // This padding header is the one counted by onGetHeaderCountForPlay.
        fitListViewHeight(listView, headerHeight);

        // This replaces the base initView entirely: super is not called, so no category header is
        // created, and the parallax controller also receives the title, content and operation bar
        // views.
        mScrollableController = new ParallaxHeaderListener<>(toolbarBg,
                (com.github.ksoichiro.android.observablescrollview.Scrollable) listView, headerHeight, placeHolderHeight,
                toolbarHeight, mHeaderImg, mListBackgroundView, mToolbarTitle, fgContent, operationBar);

        operationBar.setEnabled(false);
        // Cover taps go to SongBookCoverClickListener, and list taps and scrolls get their own
        // listeners bound to this fragment.
        mainIcon.setOnClickListener(new SongBookCoverClickListener(this));
        adapter = new SingerItemAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SongBookItemClickListener(this));
        listView.setOnScrollListener(new SongBookScrollListener(this));
        // The blank/loading item is the list's only item until fillSongBookDetails clears it;
        // isShowBlank here checks for that one-item state.
        adapter.addItem(blankLoadingItem);
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds an empty, clickable view of headerHeight as a list header so the first song starts
     * below the parallax header.
     */
    private void fitListViewHeight(ListView listView, int headerHeight) {
        View paddingHeader = new View(getActivity());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headerHeight);
        paddingHeader.setLayoutParams(params);
        paddingHeader.setClickable(true);
        listView.addHeaderView(paddingHeader);
    }

    @Override
    protected BaseItemAdapter createSongGroupHeader(Object dataObj, List<SongStatus> songList) {
        // No category header is used, which is why isShowBlank here expects one item rather than
        // two.
        return null;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The remove callback is created here rather than at its declaration, after the base
        // parameters have been read.
        removeSongLoaderCallback = new SongRemoveCallback(this);
    }


    @Override
    public int onGetHeaderCountForPlay() {
        // Skips the padding header added by fitListViewHeight.
        return 1;//列表顶部的占位header
    }

    @Override
    public void onInitLoader() {
        // The first load uses initLoader, while reloadData restarts the same loader instead.
        initLoader(LIST_LOADER_ID, null, sbkLoaderCallback);
    }

    /**
     * 从歌单中删除指定歌曲
     *
     * @param songBaseInfo
     */
    @Override
    protected void deleteItem(SongBaseInfo songBaseInfo) {
        removeSongFromSbk(songBaseInfo);
    }

    /**
     * 从歌单中移除指定歌曲
     *
     * @param songId
     */
    private void removeSongFromSbk(SongBaseInfo songId) {
        // The bundle carries the book id and the song object under "song", and restartLoader
        // reruns the loader with these new arguments on every call.
        Bundle bundle = new Bundle(2);
        bundle.putString(BUNDLE_KEY_SBK_ID, songGroupId);
        bundle.putSerializable("song", songId);
        restartLoader(true, REMOVE_SONG_LOADER_ID, bundle, removeSongLoaderCallback);
    }

    @Override
    protected String getActionTitle() {
        return getString(R.string.tx_bussiness_title_songbook);
    }


    @Override
    public void onLogin(UserInfo user) {
        // 登录账号，进行歌单信息的刷新。
        if (user != null) {
            // A null user leaves the screen as it is.
            reloadData(true);
        }
    }

    @Override
    public void onLogout(boolean wasLoggedIn) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the creator menu items on each resume; until details load, songBookType keeps
        // its default of 0, so nothing changes.
        prepareRightActionBar();
    }

    @Override
    protected boolean shouldHiidoStatistic() {
        return true;
    }

    /**
     * 歌单为空时显示添加歌曲的入口
     */
    protected void buildAddSongView() {
        // Appends an add-song entry after the song items when the book has no songs, and tells the
        // entry whether the book is the user's own.
        if (isEmptyData()) {
            AlbumHeaderAdapter adapter = new AlbumHeaderAdapter(getActivity(), new SongBookAddSongListener(this), isCreatedByMe());
            this.adapter.addItem(adapter);
        }
    }

    /**
     * 弹出添加歌曲菜单
     */
    final void showAddSongMenu() {
        // The dialog and its two items are built once and reused on later calls.
        if (addSongMenu == null) {
            addSongMenu = new DoubleChoiceDialog(getActivity(), createMenuItemList(), menuClickListener, true,
                    new SongBookDeleteDialogListener(this));
        }
        addSongMenu.show();
    }

    private List<DialogItem> createMenuItemList() {
        List<DialogItem> dialogItems = new ArrayList<DialogItem>();
        DialogItem item = new DialogItem();
        item.setItemId(MENU_TAG_SEARCH_SONGS);
        item.setIconResId(R.drawable.songbook_add_songs);
        item.setTitle(getString(R.string.tx_menu_item_add_song));
        dialogItems.add(item);

        item = new DialogItem();
        item.setItemId(MENU_TAG_MY_SONGS);
        item.setIconResId(R.drawable.songbook_add_from_favor_songs);
        item.setTitle(getString(R.string.tx_menu_item_add_fav_song));
        dialogItems.add(item);
        return dialogItems;
    }

    /**
     * 收藏和取消收藏
     *
     * @param isCollected
     */
    protected void collectSongBook(boolean isCollected) {
        Bundle bundle = new Bundle(2);
        bundle.putString(BUNDLE_KEY_SBK_ID, songGroupId);
        // The flag sent is the inverse of the current state, so a book already collected (true)
        // sends false.
        bundle.putBoolean(BUNDLE_KEY_OPERATION, !isCollected);
        restartLoader(true, FAVOR_LOADER_ID, bundle, sbkFavorLoaderCallback);
    }

    /**
     * 收藏和取消收藏的网络请求回调
     *
     * @param success
     */
    final void updateUiAfterFavor(boolean success) {
        operationBar.setFavorite(success);
        // Type 2 marks a collected book and 0 an uncollected one, so isCreatedByMe turns false
        // after any favor change.
        songBookType = success ? 2 : 0;
    }

    /**
     * 点击更多动作，显示编辑界面
     *
     * @param status
     */
    @Override
    protected void showEditSongMenu(SongStatus status) {
        // Creators get creator options and others get viewer options, and the song type is set to
        // SONGBOOK before the base menu is shown.
        if (isCreatedByMe()) {
            mBuilder.showCreatorOptions();
        } else {
            mBuilder.showViewerOptions();
        }
        singleSongHandler.setSongType(SingleSongHandler.SongType.SONGBOOK);
        super.showEditSongMenu(status);
    }

    /**
     * 右上角的弹出菜单，显示更多动作
     *
     * @return
     */
    @Override
    protected boolean showOptionsMenu() {
        // The menu opens only after details have loaded (right button enabled) and when it is not
        // already open; the base result is returned either way.
        if (customActionBar.isRightEnabled() && !menu.isShowing()) {
            menu.show();
        }
        return super.showOptionsMenu();
    }

    /**
     * 清除toolbar右上角显示的菜单项
     */
    @Override
    protected void hideOptionsMenu() {
        // menu is null-checked because it exists only after onCreateCustomActionBar has run.
        if (menu != null && menu.isShowing()) {
            menu.hide();
        }
    }

    /**
     * 确认删除歌单的对话框
     */
    final void confirmDelSongBook() {
        getDialogManager().showConfirmDialog(getString(R.string.dialog_delete_songbook_tip), getString(R.string.delete),
                getString(R.string.service_ext_stop), true, new DeleteSongBookDialogListener(this));
    }


    /**
     * @return 当前歌单所有歌曲的播放ID
     */
    final String[] getAllSongIds() {
        String[] ids;
        // Songs that are empty or not yet loaded give a zero-length array.
        if (TextChecker.isEmpty(songs)) {
            ids = new String[0];
        } else {
            final int songSize = songs.size();
            ids = new String[songSize];
            for (int i = 0; i < songSize; i++) {
                // A null entry or song leaves a null slot at that index, so the array keeps the
                // list's length: songs [a, null, c] give [idA, null, idC].
                if (songs.get(i) != null && songs.get(i).getSong() != null) {
                    ids[i] = songs.get(i).getSong().getPlaySongId();
                }
            }
        }
        return ids;
    }

    /**
     * @return 当前歌单的所有歌曲，未加载时为null
     */
    public List<SongBaseInfo> getSbkSongs() {
        List<SongBaseInfo> songList;
        // Null statuses are skipped, but a status whose song is null still adds a null entry.
        if (songs != null) {
            songList = new ArrayList<SongBaseInfo>();
            for (SongStatus status : songs) {
                if (status != null) {
                    songList.add(status.getSong());
                }
            }
        } else {
            songList = null;
        }
        return songList;
    }

    private List<ListItem> createSongItems(List<SongStatus> songs) {
        // Returns an empty list for null or empty songs, so setItems always receives a list.
        return TextChecker.isEmpty(songs) ? new ArrayList<ListItem>(0) : getSongItems(songs);
    }

    @Override
    protected boolean isShowBlank() {
        // With no category header, the blank state is the toggle item alone at index 0, with view
        // type 3.
        return adapter.getCount() == 1 && adapter.getListItem(0).getViewType() == 3;
    }

    /**
     * 填充列表的主要数据
     *
     * @param data SongBook
     * @param songs      歌单内的所有歌曲
     * @param type       0未收藏，1自建，2已收藏
     */
    final void fillSongBookDetails(SongBookInfo data, List<SongStatus> songs, int type) {
        // The order matters: type and songs are stored first because prepareRightActionBar,
        // buildAddSongView and updateOperationBar all read them.
        songBookType = type;
        songBook = data;
        this.songs = songs;
        prepareRightActionBar();
        // Re-enables the button that SongBookLoaderCallback.onCreateLoader disabled.
        customActionBar.setRightEnabled(true);
        // Clearing removes the blank/loading item before the songs go in.
        adapter.clearItems();
        adapter.setItems(createSongItems(songs));
        adapter.notifyDataSetChanged();
        buildAddSongView();

        updateOperationBar(data);

    }

    private void prepareRightActionBar() {
        // Only creators (type 1) get the edit item list; everyone else keeps the view items the
        // menu was built with.
        if (isCreatedByMe()) {// 创建者
            menu.setItems(getEditOptionItems());
            customActionBar.addBackButton();
        }
    }

    private boolean isEmptyData() {
        // null means not loaded yet, and both null and empty count as having no songs.
        return songs == null || songs.size() == 0;
    }

    /**
     * 歌单类型为1表示自建歌单
     */
    private boolean isCreatedByMe() {
        return songBookType == 1;
    }

    private void updateOperationBar(SongBookInfo data) {

        // Null data leaves the header untouched and the operation bar disabled.
        if (data != null) {
            mToolbarTitle.setText(data.getSongBookName());
            mToolbarTitle.setSelected(true);
            if (data.getCover() != null) {
                // The cover loads twice: here into the background header image, and below into
                // mainIcon.
                ImageCacheManager.getInstance().loadImage(data.getCover(), mHeaderImg, 0, 0);
            }
            mNickText.setText(data.getUserName());
            ImageLoaders.displayImage(data.getCover(), mainIcon);
            playCountText.setText(String.valueOf(data.getPlayCount()));
            operationBar.setEnabled(true);
            // Creators see no favorite control, type 2 shows as favorited, and any other type
            // shows as unfavorited.
            if (isCreatedByMe()) {
                operationBar.hideFavorite();
            } else if (songBookType == 2) {// 已收藏
                operationBar.setFavorite(true);
            } else {
                operationBar.setFavorite(false);
            }
            operationBar.setCount(data.getSongsCount());

            // The click listener captures the songs list that was current at this load.
            operationBar.setOnClickListener(createActionsListener(data, songs));
        }
    }

    @Override
    protected void reloadData(boolean restart) {
        // The restart flag is ignored, so every reload restarts the details loader.
        restartLoader(true, LIST_LOADER_ID, null, sbkLoaderCallback);
    }

    /**
     * 删除歌单
     */
    final void deleteSongBook() {
        restartLoader(true, DEL_LOADER_ID, null, delLoaderCallback);
    }

    /**
     * 删除歌单之后进行的操作
     */
    private void deleteSuccessAction() {
        goBack();
    }

    @Override
    protected int getSongGroupType() {
        // This type goes into every PlayListInfo built by the base play methods.
        return 1;
    }

    /**
     * @return 操作栏的点击监听器
     */
    private OnSongsActionListener createActionsListener(final SongBookInfo sbk, List<SongStatus> songs) {
        // The listener is built over the songs list passed in, which updateOperationBar takes from
        // the last load.
        return new SongBookPlaybackListener(this, songs);
    }


    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        // The bar is kept in the field and null is returned; applyActionBar below installs the
        // field itself.
        customActionBar = new ErdActionBar(getActivity());
        customActionBar.showTitleText(getActionTitle());
        customActionBar.setRightImage(R.drawable.ic_menu);
        customActionBar.setActionListener(new SongBookMenuListener(this));
        // The menu starts with viewer items, and prepareRightActionBar swaps in the edit items for
        // creators.
        menu = new OptionsMenu(customActionBar, getActivity(), getViewOptionItems(), onCreateOptionsListener());
        return null;
    }

    @Override
    protected void applyActionBar(View v) {
        initToolbar(v);
        // Without a toolbar manager nothing is installed; without the action bar, the custom bar
        // is hidden.
        if (toolbarManager != null) {
            if (customActionBar != null) {
                toolbarManager.setCustomActionBarVisible(true);
                toolbarManager.setCustomActionBar(customActionBar);
            } else {
                toolbarManager.setCustomActionBarVisible(false);
            }
        }
    }

    private ActionListener onCreateOptionsListener() {
        // Options menu clicks go to SongBookShareListener.
        return new SongBookShareListener(this);
    }

    /**
     * Each ActionEvent pairs an icon, a label string and one of the menu id constants.
     */
    private List<ActionEvent> getEditOptionItems() {
        List<ActionEvent> items = new ArrayList<ActionEvent>(1);
        items.add(new ActionEvent(R.drawable.common_share, R.string.tx_menu_item_share_songbook,
                EDIT_SONG_BOOK));
        items.add(new ActionEvent(R.drawable.common_delete_songbook, R.string.tx_menu_item_delete_songbook,
                DELETE_SONG_BOOK));
        items.add(new ActionEvent(R.drawable.common_filter_window_download_all, R.string.tx_menu_item_download_all,
                SHARE_SONG_BOOK));
        return items;
    }

    private List<ActionEvent> getViewOptionItems() {
        List<ActionEvent> items = new ArrayList<ActionEvent>(1);
        items.add(new ActionEvent(R.drawable.common_option_menu_view_songbook_details, R.string.tx_menu_item_view_songbook,
                VIEW_SONG_BOOK));
        items.add(new ActionEvent(R.drawable.common_filter_window_download_all, R.string.tx_menu_item_download_all,
                SHARE_SONG_BOOK));
        return items;
    }
}
