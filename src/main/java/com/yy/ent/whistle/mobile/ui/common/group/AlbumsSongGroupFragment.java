/*
 * Shows an album as a song list: one album header row followed by the album's songs, refilled
 * whenever AlbumStatusLoaderCallback delivers data into fillSongsDetails. The loader under
 * LOADER_ID_LIST is started on init and restarted on every reload. A custom action bar with a
 * "more" button opens an options menu holding a single share entry. Each play, whether of one song
 * or of all songs, is reported as a MusicPlay/Album statistic with the song's play id and the
 * album id.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.view.View;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.StringUtils;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.ent.whistle.api.vo.base.AlbumVo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;
import com.yy.ent.whistle.mobile.ui.common.OptionsMenu;
import com.yy.ent.whistle.mobile.ui.common.SingleSongHandler.SongType;
import com.yy.ent.whistle.mobile.ui.common.group.adapter.AlbumItemAdapter;
import com.yy.ent.whistle.mobile.ui.common.group.adapter.BaseItemAdapter;
import com.yy.ent.whistle.mobile.ui.common.listener.PlaybackCallback;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.SongStatusAdapter;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumsSongGroupFragment extends SongsWithHeaderFragment {
    public static final String SWIPEABLE = "swipeable";
    public static final int LOADER_ID_LIST = 0;
    /**
     * 滑动删除
     */
    private boolean swipeEnable = true;
    AlbumVo albumVo;// 专辑内容
    private AlbumStatusLoaderCallback loaderCallback = new AlbumStatusLoaderCallback(this);
    private ErdActionBar customActionBar;
    private OptionsMenu menu;

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            // Swipe-to-delete stays enabled unless the arguments set SWIPEABLE to false; with no
            // arguments the default of true is kept.
            swipeEnable = getArguments().getBoolean(SWIPEABLE, true);
        }
    }

    @Override
    protected boolean isSwipeEnable() {
        return swipeEnable;
    }


    /**
     * Rebuilds the whole list. Clearing first drops rows from earlier loads, and the header always
     * goes at position 0 with the songs after it, which is why onGetHeaderCountForPlay reports one
     * header.
     */
    final void fillSongsDetails(AlbumVo albumVo, List<SongStatus> songStatusList) {
        BaseItemAdapter albumHeader = createSongGroupHeader(albumVo, songStatusList);

        List<ListItem> songItems = createSongItems(songStatusList);

        adapter.clearItems();
        adapter.addItem(albumHeader);
        adapter.addItems(songItems);

        adapter.notifyDataSetChanged();

    }

    private List<ListItem> createSongItems(List<SongStatus> songStatusList) {
        List<ListItem> songItems;
        // A null or empty status list yields no song rows, leaving only the header.
        if (StringUtils.TextChecker.isEmpty(songStatusList)) {
            songItems = new ArrayList<>(0);
        } else {
            songItems = getSongItems(songStatusList);
        }
        return songItems;
    }

    @Override
    public int onGetHeaderCountForPlay() {
        return 1;
    }

    @Override
    protected void applyActionBar(View root) {
        initToolbar(root);

        // The custom bar is installed only if onCreateCustomActionBar has already stored it in the
        // field; otherwise the custom bar area is hidden.
        if (toolbarManager != null) {
            if (customActionBar != null) {
                toolbarManager.setCustomActionBarVisible(true);
                toolbarManager.setCustomActionBar(customActionBar);
            } else {
                toolbarManager.setCustomActionBarVisible(false);
            }
        }

    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        customActionBar = new ErdActionBar(getActivity());
        customActionBar.showTitleText(getActionTitle());
        // 设置右边显示    “更多”按钮
        customActionBar.setRightImage(R.drawable.actionbar_more_selector);
        // 设置右边显示“更多”按钮点击事件
        customActionBar.setActionListener(new AlbumsActionListener(AlbumsSongGroupFragment.this));
        // The menu is built here from the same bar, so showOptionsMenu depends on this method
        // having run first.
        menu = new OptionsMenu(customActionBar, getActivity(), getViewOptionItems(),
                onCreateOptionsListener());
        return null;
    }

    private List<ActionEvent> getViewOptionItems() {
        List<ActionEvent> list = new ArrayList<ActionEvent>(1);
        list.add(new ActionEvent(R.drawable.bg_transparent,
                R.string.share_to_circle_of_friends, 0));
        return list;
    }

    @Override
    protected boolean showOptionsMenu() {
        // Shows the menu only when it is not already open, then returns whatever the parent
        // implementation returns.
        if (!menu.isShowing()) {
            menu.show();
        }
        return super.showOptionsMenu();
    }

    @Override
    protected void hideOptionsMenu() {
        if (menu != null && menu.isShowing()) {
            menu.hide();
        }
    }

    private ActionListener onCreateOptionsListener() {
        return new AlbumShareListener(this);
    }

    @Override
    protected BaseItemAdapter createSongGroupHeader(Object headerData, List<SongStatus> songStatusList) {
        // headerData must be an AlbumVo. The header adapter is also kept in categoryItem, and its
        // playback callback gets the same song list that is shown below it.
        AlbumVo item = (AlbumVo) headerData;
        categoryItem = new AlbumItemAdapter(getActivity(), item,
                createHeaderListener(songStatusList));
        return categoryItem;
    }

    private PlaybackCallback createHeaderListener(List<SongStatus> songStatusList) {
        return new AlbumsPlaybackCallback(this, songStatusList);
    }


    /* 接口回调 */

    @Override
    protected int getSongGroupType() {
        return 0;
    }

    @Override
    protected void reloadData(boolean force) {
        // 始终强制刷新
        restartLoader(true, LOADER_ID_LIST, null, loaderCallback);
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        initLoader(LOADER_ID_LIST, null, loaderCallback);
    }

    @Override
    protected void playAll(List<SongStatus> songStatusList) {
        super.playAll(songStatusList);
        // 上报播放数
        if (songStatusList != null && songStatusList.size() > 0) {
            SongStatus status = songStatusList.get(0);
            reportPlayStatistic(status);
        }
    }

    @Override
    protected void toPlay(int position, SongStatusAdapter view) {
        super.toPlay(position, view);

        SongStatus status = null;
        if (view != null) {
            status = view.getSongStatus();
        }
        // This is reported even when view is null, in which case the song id sent is an empty
        // string.
        reportPlayStatistic(status);
    }

    private void reportPlayStatistic(SongStatus status) {
        String playSongId = "";
        if (status != null && status.getSong() != null) {
            playSongId = status.getSong().getPlaySongId();
        }

        Map<String, String> params = new HashMap<String, String>(2);
        params.put("id", playSongId);
        // songGroupId identifies the album shown; both values go out as event parameters along
        // with the user's uid.
        params.put("albumId", songGroupId);

        CoreManager.getCore(StatisticsApi.class).reportEventWithParams(
                UserManager.getInstance().getUid(), "MusicPlay", "Album", params);
    }

    @Override
    protected void showEditSongMenu(SongStatus songStatus) {
        // The song type is set before calling up so that the edit menu is built for album songs.
        singleSongHandler.setSongType(SongType.ALBUM);
        super.showEditSongMenu(songStatus);
    }

    /**
     * 获取ActionBar title
     */
    @Override
    protected String getActionTitle() {
        return getString(R.string.album);
    }
}
