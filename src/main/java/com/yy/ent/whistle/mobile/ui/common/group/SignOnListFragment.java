/*
 * Shows one song book as a sign-on list, with a header row, draggable song rows and a button that
 * starts a broadcast. A loader on signOnListGetCallback feeds fillSongBookDetails, which stores
 * the book and songs and rebuilds the adapter. Edit mode highlights the rows and turns on sorting.
 * Complete mode reads the order back from the adapter, compares its ids with the stored songs, and
 * saves through the LIST_SAVE loader only when they differ. signOn asks MyRoomCore to go on air,
 * and onSignalOn reacts to the result. The RoomInfo passed in the arguments decides whether the
 * screen shows the offline or the already-on-air state.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.ISignalClient;
import com.yy.android.yymusic.core.channel.MyRoomCore;
import com.yy.android.yymusic.core.channel.SignalOnException;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.albums.AlbumHeaderAdapter;
import com.yy.ent.whistle.mobile.ui.common.OptionsMenu;
import com.yy.ent.whistle.mobile.ui.common.SingleSongHandler;
import com.yy.ent.whistle.mobile.ui.common.group.adapter.BaseItemAdapter;
import com.yy.ent.whistle.mobile.ui.common.group.adapter.SongBookItemAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.NowPlayingAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.SongStatusAdapter;
import com.yy.ent.whistle.mobile.utils.AccessChecks;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.dialog.CreateSongBookDialog;
import com.yy.ent.whistle.mobile.widget.dialog.DialogItem;
import com.yy.ent.whistle.mobile.widget.dialog.DoubleChoiceDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignOnListFragment extends SongsWithHeaderFragment implements View.OnClickListener, ISignalClient {
    /**
     * Argument key under which initParams reads a Serializable RoomInfo; when the key is absent,
     * roomInfo stays null and the screen behaves as offline.
     */
    public static final String SIGN_ON_ROOM_INFO = "SIGN_ON_ROOM_INFO";

    /**
     * Loader ids, each always paired with one callback: 0 fetches the list, 1 saves a reordered
     * list and 2 renames it.
     */
    public static final int LIST_LOADER_ID = 0;
    public static final int LIST_SAVE = 1;
    public static final int LIST_TITLE_EDIT = 2;

    /**
     * dialogType values for showEditDialog: EDIT shows the dialog's button and SIGN_ON hides it.
     */
    private static final int SHOW_DIALOG_FROM_EDIT = 0;

    private static final int SHOW_DIALOG_FROM_SIGN_ON = 1;
    /**
     * Item ids given to the two DialogItems built in createMenuItemList.
     */
    public static final int MENU_TAG_SEARCH_SONGS = 0;
    public static final int MENU_TAG_MY_SONGS = 1;
    /* 立即开播按钮 */
    private View signOnRightNowBtn;

    /* 自定义标题栏 */
    ErdActionBar customActionBar;

    /**
     * 房间信息，由arguments带入
     */
    private RoomInfo roomInfo;
    /**
     * 监听服务
     */
    private SignOnListPlayServiceReceiver mReceiver = new SignOnListPlayServiceReceiver(this);

    // signOnList的中的数据相关
    protected int songBookType;
    /**
     * Set only by fillSongBookDetails and null until the first load; songs is the last loaded
     * order, which onClickCompleteBtn compares against the adapter order.
     */
    SongBookInfo songBook;
    List<SongStatus> songs;
    /* 头Item */
    SongBookItemAdapter signOnListCategoryItem;

    /**
     * Replaced with a new instance on every showEditDialog call.
     */
    CreateSongBookDialog createDialog;

    private OptionsMenu menu;

    private DoubleChoiceDialog addSongMenu;

    /**
     * Built when the field is initialised; the save and rename callbacks below are created in
     * initParams instead.
     */
    private SignOnListGetCallback signOnListGetCallback = new SignOnListGetCallback(this);// 获取歌单列表

    private SignOnListUpdateCallback signOnListCompleteCallback;// 保存调整后的列表

    private SignOnListTitleCallback signOnListEditTitleCallback;// 修改该列表标题

    /**
     * customActionBar is filled by onCreateCustomActionBar; if either it or toolbarManager is
     * missing, the custom bar is hidden (when possible) and not attached.
     */
    @Override
    protected void applyActionBar(View contentView) {
        initToolbar(contentView);
        if (toolbarManager == null || customActionBar == null) {
            if(toolbarManager != null)
                toolbarManager.setCustomActionBarVisible(false);
            return;
        }

        toolbarManager.setCustomActionBarVisible(true);
        toolbarManager.setCustomActionBar(customActionBar);
        toolbarManager.setCustomActionBarVisible(true);
    }

    /**
     * Appends an add-song placeholder after the header only when there are no songs, so it never
     * sits among song rows; the ownership flag is passed to it.
     */
    protected void buildAddSongView() {
        if (isEmptyData()) {
            AlbumHeaderAdapter signOnAddItem = new AlbumHeaderAdapter(getActivity(), new SignOnListShareListener(this), isCreatedByMe());
            adapter.addItem(signOnAddItem);
        }
    }

    /**
     * listview 拖动变化
     */
    @Override
    public void drop(int from, int to) {
        // Moves the adapter row by removing the item at from and re-inserting it at to; for
        // example, from 1 to 3 removes row 1, the later rows shift up, and the item lands at index
        // 3. Equal indexes do nothing.
        super.drop(from, to);
        if (from != to) {
            ListItem fromItem = adapter.getListItem(from);
            adapter.removeItem(fromItem);
            adapter.addItem(to, fromItem);
        }
    }

    @Override
    protected void findViews(View contentView) {
        super.findViews(contentView);
        // The button starts visible here; changeUiState and onClickEditBtn hide it later.
        signOnRightNowBtn = contentView.findViewById(R.id.btn_right_now_signon);
        signOnRightNowBtn.setOnClickListener(this);
        signOnRightNowBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getActionTitle() {
        return getString(R.string.sign_on_list_toolbar_title);
    }

    /**
     * 获取歌单列表中歌曲信息
     *
     * @return 歌曲列表
     */
    public List<SongBaseInfo> getSbkSongs() {
        // Returns null when songs is null; otherwise returns getSong() of each non-null status, in
        // list order.
        List<SongBaseInfo> sbkSongs = null;
        List<SongBaseInfo> _sbkSongs;

        if (songs != null) {
            _sbkSongs = new ArrayList<SongBaseInfo>();
            for (SongStatus songStatus : songs) {
                if (songStatus != null) {
                    _sbkSongs.add(songStatus.getSong());
                }
            }
        } else {
            return sbkSongs;
        }

        sbkSongs = _sbkSongs;
        return sbkSongs;
    }

    @Override
    protected int getSongGroupType() {
        return 12;
    }

    @Override
    protected List<ListItem> getSongItems(List<SongStatus> list) {
        // Each status becomes a NowPlayingAdapter row sharing clickMoreListener; a null or empty
        // list yields an empty list.
        List<ListItem> songItems = new ArrayList<ListItem>();
        if (list != null && list.size() > 0) {
            for (SongStatus song : list) {
                NowPlayingAdapter item = new NowPlayingAdapter(getActivity(), song, clickMoreListener);
                songItems.add(item);
            }
        }
        return songItems;
    }

    /**
     * 生成 歌单列表歌曲信息
     *
     * @param list
     * @return
     */
    private List<ListItem> createSongItems(List<SongStatus> list) {
        // An empty list short-circuits to an empty result before getSongItems runs.
        if (TextChecker.isEmpty(list)) {
            return new ArrayList<ListItem>(0);
        } else {
            return getSongItems(list);
        }
    }

    /**
     * 更新 歌单名称
     */
    final void editTitle(String title, boolean statistic) {
        // The statistic flag is stored under the key "needSignOn", and the title under "title",
        // for the LIST_TITLE_EDIT loader.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("needSignOn", statistic);
        restartLoader(true, LIST_TITLE_EDIT, args, signOnListEditTitleCallback);
    }

    /**
     * 填充歌单歌曲信息
     *
     * @param songBook
     * @param songs
     */
    final void fillSongBookDetails(SongBookInfo songBook, List<SongStatus> songs, int songBookType) {
        // The fields are stored first because createSongGroupHeader reads songBookType and
        // buildAddSongView reads songs.
        this.songBookType = songBookType;
        this.songBook = songBook;
        this.songs = songs;
        customActionBar.setRightEnabled(true);
        BaseItemAdapter header = createSongGroupHeader(songBook, songs);

        List<ListItem> songList = createSongItems(songs);

        // 清空adapter
        adapter.clearItems();
        // 重设 adapter
        adapter.addItem(header);
        adapter.addItems(songList);
        adapter.notifyDataSetChanged();
        buildAddSongView();
    }

    @Override
    protected BaseItemAdapter createSongGroupHeader(Object songGroup, List<SongStatus> songs) {

        // songGroup is cast to SongBookInfo, so any other type throws. An online room switches the
        // header to STATE_OTHER.
        signOnListCategoryItem = new SongBookItemAdapter(getActivity(), (SongBookInfo) songGroup, songBookType, new SignOnListActionListener(this));
        if (roomInfo != null)
            if (roomInfo.isOnline()) {
                signOnListCategoryItem.setState(SongBookItemAdapter.STATE_OTHER);
            }
        return signOnListCategoryItem;
    }

    /**
     * The result has the same length as the list, and entries with a null status or song stay
     * null, so positions line up; for example, [A, null, C] gives [idA, null, idC].
     */
    final String[] getAllSongIds(List<SongStatus> songStatuses) {
        String[] songIds;
        if (TextChecker.isEmpty(songStatuses)) {
            songIds = new String[0];
        } else {
            int size = songStatuses.size();
            songIds = new String[size];
            for (int i = 0; i < size; i++) {
                if (songStatuses.get(i) != null && songStatuses.get(i).getSong() != null) {
                    songIds[i] = songStatuses.get(i).getSong().getPlaySongId();
                }
            }
        }
        return songIds;
    }

    /**
     * Four known codes map to their own strings; any other code shows the generic failure text
     * with the number appended.
     */
    private void handlerException(int errCode) {
        switch (errCode) {
            case 4100:
                toast(R.string.sing_on_err_4100);
                break;

            case 4101:
                toast(R.string.sing_on_err_4101);
                break;

            case 4103:
                toast(R.string.sing_on_err_4103);
                break;

            case 4104:
                toast(R.string.sing_on_err_4104);
                break;

            default:
                toast("开播失败 错误码：" + errCode);
                break;
        }
    }

    /**
     * 是否自己创建列表
     *
     * @return
     */
    private boolean isCreatedByMe() {
        // Only songBookType 1 counts as the user's own list; this chooses the placeholder flag and
        // the creator or viewer menu.
        return songBookType == 1;
    }

    /**
     * 判断歌单是否为空
     *
     * @return
     */
    private boolean isEmptyData() {
        return songs == null || songs.size() == 0;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        PlayerController.registerReceiver2(getActivity(), mReceiver);
        signOnListCompleteCallback = new SignOnListUpdateCallback(this);
        signOnListEditTitleCallback = new SignOnListTitleCallback(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            roomInfo = (RoomInfo) bundle.getSerializable(SIGN_ON_ROOM_INFO);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        changeUiState();
    }

    @Override
    protected boolean isDragSortListView() {
        return true;
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    protected boolean isSwipeEnable() {
        return false;
    }

    /**
     * 判断歌单是否改变
     * 
     * @param songStatuses
     * @return
     */
    private boolean needUpdateSongs(List<SongStatus> songStatuses) {
        // Either list null counts as changed, as does a size difference; otherwise the ids are
        // compared position by position, so a pure reorder also counts. For example, stored [a,b]
        // and adjusted [b,a] gives true.
        if (songs == null || songStatuses == null) {
            return true;
        }

        if (songs.size() != songStatuses.size()) {
            return true;
        }

        String[] songIds1 = getAllSongIds(songs);
        String[] songIds2 = getAllSongIds(songStatuses);

        return !Arrays.equals(songIds1, songIds2);
    }

    /**
     * Reads the new order from the adapter's NowPlayingAdapter rows only, which skips the header
     * and placeholder, and clears their highlight. It saves only if needUpdateSongs reports a
     * change, then turns sorting off and restores the button through changeUiState.
     */
    final void onClickCompleteBtn() {
        int count = adapter.getCount();
        List<SongStatus> songListAfterAdjust = new ArrayList<SongStatus>();
        for (int i = 0; i < count; i++) {
            ListItem item = adapter.getListItem(i);
            // 拿到最新的顺序
            if (item instanceof NowPlayingAdapter) {
                ((NowPlayingAdapter) item).setHighlighted(false);
                songListAfterAdjust.add(((NowPlayingAdapter) item).getSongStatus());
            }
        }
        adapter.notifyDataSetChanged();
        if (needUpdateSongs(songListAfterAdjust)) {
            // The list id comes from UserManager and is turned into a string to tag every
            // converted entry.
            List<SongBookSongsInfo> songListComplete = SongInfoConverter.toSongBookSongsFromInfos(getSongList(songListAfterAdjust),
                    "" + UserManager.getInstance().getLivingListId());
            updateList(songListComplete);
        }
        setSortEnable(false);
        changeUiState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right_now_signon:
                if (songBook != null) {
                    // The dialog is seeded with the header item's current song book name and hides
                    // its extra button.
                    showEditDialog(SHOW_DIALOG_FROM_SIGN_ON, signOnListCategoryItem.getSongBook().getSongBookName());

                }
                break;
            case R.id.btn_sign_on_addsong:
                if (songBook != null) {
                    // Passes the current ids to the add-song screen; when songs is null this is an
                    // empty array.
                    AppNavigator.openSignOnAddSong(getActivity(), songBook.getSongBookId(), getAllSongIds(songs));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reverse of onClickCompleteBtn: it highlights each song row, allows drag sorting and hides
     * the broadcast button until complete mode restores it.
     */
    final void onClickEditBtn() {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            ListItem item = adapter.getListItem(i);
            if (item instanceof NowPlayingAdapter) {
                ((NowPlayingAdapter) item).setHighlighted(true);
            }
        }
        adapter.notifyDataSetChanged();
        setSortEnable(true);
        // 编辑模式下隐藏开播按钮
        signOnRightNowBtn.setVisibility(View.GONE);
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        // The bar is kept in customActionBar, which applyActionBar, fillSongBookDetails and
        // changeUiState all use.
        customActionBar = new ErdActionBar(getActivity());
        customActionBar.showTitleText(getActionTitle());

        View customView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.header_sign_on_list_add, null);
        // The inflated add-song button goes to this fragment's onClick, the same as the broadcast
        // button.
        customView.findViewById(R.id.btn_sign_on_addsong).setOnClickListener(this);
        customActionBar.addActionView(customView);

        customActionBar.setActionListener(new SignOnListBackListener(this));
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayerController.unregisterReceiver2(getActivity(), mReceiver);
    }

    @Override
    public int onGetHeaderCountForPlay() {
        // Exactly one header row comes before the songs, matching the header added at index 0.
        return 1;
    }

    @Override
    public void onInitLoader() {
        // First load of the list; later loads go through reloadData.
        initLoader(LIST_LOADER_ID, null, signOnListGetCallback);
    }

    @Override
    public void onPrepareShutdown() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSignalApiOn(boolean isOn) {

    }

    @Override
    public void onSignalOff(boolean isOn, SignalOnException e) {

    }

    @Override
    public void onSignalOn(boolean success, SignalOnException e) {
        // The progress bar is hidden on both outcomes. On success, the channel opens with the host
        // room info and SignOnListBackRunnable is posted on the button's view 500 ms later.
        hideProgressBar();
        if (success) {
            AppNavigator.openChannelWithRoom(this.getActivity(), RoomInfo.getHostRoomInfo(true));
            signOnRightNowBtn.postDelayed(new SignOnListBackRunnable(this), 500);
        } else {
            toast(R.string.sign_on_failed);
        }

    }

    @Override
    protected void reloadData(boolean byUser) {
        // byUser is ignored; the fetch loader is always restarted.
        restartLoader(true, LIST_LOADER_ID, null, signOnListGetCallback);
    }

    @Override
    public void remove(int which) {
        // After the base class handles the index, the item at that index is read and removed from
        // the adapter.
        super.remove(which);
        ListItem item = adapter.getListItem(which);
        adapter.removeItem(item);
    }

    @Override
    protected boolean shouldHiidoStatistic() {

        return true;
    }

    /**
     * 显示编辑歌单名称弹窗
     */
    private void showEditDialog(final int dialogType, final String title) {
        // A new dialog is built each time and shown only if AccessChecks.ensureLoggedIn returns
        // true. The listener gets the original title and the dialogType.
        createDialog = CreateSongBookDialog.newInstance();
        createDialog.setTitle("创建开播列表标题");
        createDialog.setInitialText(title);
        switch (dialogType) {
        case SHOW_DIALOG_FROM_EDIT:
            createDialog.setButtonVisibility(View.VISIBLE);
            break;
        case SHOW_DIALOG_FROM_SIGN_ON:
            createDialog.setButtonVisibility(View.GONE);
            break;

        default:
            break;
        }
        createDialog.setListener(new SignOnListTitleDialogListener(this, title, dialogType));
        if (AccessChecks.ensureLoggedIn(getActivity())) {
            createDialog.show(getActivity().getSupportFragmentManager(), "create_song_book");
        }
    }

    final void signOn() {
        // The progress bar shows before the call. A CoreException hides it and maps its code to a
        // toast; otherwise onSignalOn hides it.
        try {
            showProgressBar();
            CoreManager.getCore(MyRoomCore.class).signalOn(true);
        } catch (CoreException e) {
            handlerException(e.getCode());
            hideProgressBar();
        }
    }

    @Override
    public void showNetworkErr() {
        Logger2.debug(this, "TIMON--->showNetworkErr");
    }

    @Override
    protected void showEditSongMenu(SongStatus status) {
        // Ownership chooses between creator and viewer options, and the song type is set to
        // SONGBOOK before the base class shows the menu.
        if (isCreatedByMe()) {
            mBuilder.showCreatorOptions();
        } else {
            mBuilder.showViewerOptions();
        }
        singleSongHandler.setSongType(SingleSongHandler.SongType.SONGBOOK);
        super.showEditSongMenu(status);
    }

    @Override
    protected void toPlay(int position, SongStatusAdapter adapter) {
        // Reports after the base play call; a null adapter reports an empty song id.
        super.toPlay(position, adapter);
        reportPlayStatistic(adapter != null ? adapter.getSongStatus() : null);
    }

    /**
     * 上传播放统计
     */
    private void reportPlayStatistic(SongStatus songStatus) {
        // The id falls back to an empty string when there is no song; "albumId" uses songGroupId
        // from the base class, and the event is sent with the current uid.
        String playSongId = "";
        if (songStatus != null && songStatus.getSong() != null) {
            playSongId = songStatus.getSong().getPlaySongId();
        }
        Map<String, String> hiidoStatisticMap = new HashMap<>(2);
        hiidoStatisticMap.put("id", playSongId);
        hiidoStatisticMap.put("albumId", songGroupId);
        CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "MusicPlay", "Album",
                hiidoStatisticMap);
    }

    /**
     * Online hides the broadcast button, uses the on-air title and hides the add-song button.
     * Offline or an unknown room shows the button and the normal title, and leaves the add-song
     * button's visibility unchanged.
     */
    private void changeUiState() {
        if (roomInfo != null) {
            if (roomInfo.isOnline()) {
                // 开播按钮 变成 正在开播
                signOnRightNowBtn.setVisibility(View.GONE);
                customActionBar.setCenterTitle(R.string.sign_on_list_toolbar_signed_on_title);
                // 添加歌曲按钮
                customActionBar.findViewById(R.id.btn_sign_on_addsong).setVisibility(View.GONE);
            } else {
                signOnRightNowBtn.setVisibility(View.VISIBLE);
                customActionBar.setCenterTitle(R.string.sign_on_list_toolbar_title);
            }
        } else {
            signOnRightNowBtn.setVisibility(View.VISIBLE);
            customActionBar.setCenterTitle(R.string.sign_on_list_toolbar_title);
        }
    }

    /**
     * 更新歌单列表
     */
    private void updateList(List<SongBookSongsInfo> songListComplete) {
        // The list is placed in the Bundle as Serializable under "songs" for the LIST_SAVE loader.
        Bundle args = new Bundle();
        args.putSerializable("songs", (Serializable) songListComplete);
        restartLoader(true, LIST_SAVE, args, signOnListCompleteCallback);
    }

    /**
     * Builds two entries in a fixed order: search songs (id 0) and my songs (id 1), each with an
     * icon and a localized title.
     */
    private List<DialogItem> createMenuItemList() {
        List<DialogItem> itemList = new ArrayList<DialogItem>();
        DialogItem addSongItem = new DialogItem();
        addSongItem.setItemId(MENU_TAG_SEARCH_SONGS);
        addSongItem.setIconResId(R.drawable.multiplayer_menu_icon_search);
        addSongItem.setTitle(getString(R.string.popular_songs_search));
        itemList.add(addSongItem);

        DialogItem addSongIDItem = new DialogItem();
        addSongIDItem.setItemId(MENU_TAG_MY_SONGS);
        addSongIDItem.setIconResId(R.drawable.multiplayer_menu_icon_mysong);
        addSongIDItem.setTitle(getString(R.string.my_songs));
        itemList.add(addSongIDItem);
        return itemList;
    }
}
