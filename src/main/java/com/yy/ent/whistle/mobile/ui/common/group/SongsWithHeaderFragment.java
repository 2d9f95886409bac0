/*
 * Base screen for song lists drawn below a parallax header, with a toolbar and one list item that
 * toggles between loading and failed states. initParams reads the group id and builds that toggle
 * item. findViews picks either a drag-sortable list or a plain observable list, and initView fills
 * the adapter with an optional header from createSongGroupHeader plus the toggle item. Subclasses
 * supply the group type, title, header and reload logic, and playback hands the group id, type and
 * start position to PlayerController.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.mobeta.android.dslv.DragSortListView;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.common.group.adapter.BaseItemAdapter;
import com.yy.ent.whistle.mobile.ui.common.list.ToggleListItem;
import com.yy.ent.whistle.mobile.ui.common.observablescrollview.ParallaxHeaderListener;
import com.yy.ent.whistle.mobile.ui.mine.CommonMusicListViewFragment;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.SongStatusAdapter;
import com.yy.ent.whistle.mobile.ui.singers.adapter.SingerItemAdapter;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.List;

public abstract class SongsWithHeaderFragment extends CommonMusicListViewFragment
        implements DragSortListView.DropListener, DragSortListView.RemoveListener {

    public static final String SONG_GROUP_ID_KEY = "songGroupId";
    protected ListView listView;
    protected Toolbar toolbar;
    protected BaseItemAdapter categoryItem;
    protected ToggleListItem blankLoadingItem;
    protected ParallaxHeaderListener<?> mScrollableController;
    protected View toolbarBg;
    protected View mListBackgroundView;
    protected String songGroupId;
    private SongsDragSortController dragSortController;
    private View mHeaderImageView;
    private View.OnClickListener reloadCallback = new SongsHeaderRefreshListener(this);

    /**
     * The blank state means exactly the category header at index 0 and the toggle item at index 1,
     * whose view type 3 matches the one given to ToggleListItem in initParams.
     */
    protected boolean isShowBlank() {
        return adapter.getCount() == 2
                && adapter.getListItem(1).getViewType() == 3;
    }

    protected void showBlank() {
        // Rebuilds the list only when it is not already in the blank layout, so repeated calls do
        // not clear and re-add items.
        if (!isShowBlank()) {
            adapter.clearItems();
            if (categoryItem != null) {
                adapter.addItem(categoryItem);
            }
            adapter.addItem(blankLoadingItem);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 此处为通用实现，子类可重写此方法进行更改
     */
    @Override
    public void showLoading() {
        showBlank();
        // The adapter is refreshed only when collapse() returns true; otherwise the row is left as
        // it is.
        if (blankLoadingItem.collapse()) {
            adapter.notifyDataSetChanged();
        }
    }

    protected void showLoadFail() {
        showBlank();
        // Same pattern as showLoading, but expand() puts the toggle row into its other state.
        if (blankLoadingItem.expand()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        reloadData(true);
    }

    @Override
    protected void initView() {
        toolbar.setVisibility(View.VISIBLE);
        updatePlaceHolder();
        adapter = new SingerItemAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SongsHeaderItemClickListener(this));

        // Both arguments are null at this point, so subclasses must handle a header request with
        // no data yet.
        categoryItem = createSongGroupHeader(null, null);
        if (categoryItem != null) {
            categoryItem.disableItems();
            adapter.addItem(categoryItem);
        }
        adapter.addItem(blankLoadingItem);
        adapter.notifyDataSetChanged();
        // The header offset is the category header's padding, or 0 when no header was created.
        mScrollableController = new ParallaxHeaderListener<ObservableListView>(toolbarBg, (ObservableListView) listView,
                categoryItem != null ? categoryItem.getItemPadding() : 0, mHeaderImageView, mListBackgroundView);

    }

    protected abstract BaseItemAdapter createSongGroupHeader(Object dataObj, List<SongStatus> songList);

    @Override
    public ListView onGetListView() {
        return listView;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Missing arguments and an empty id both fall back to "-3".
        if (getArguments() != null) {
            songGroupId = getArguments().getString(SONG_GROUP_ID_KEY);
            if (StringUtils2.isEmpty(songGroupId)) {
                songGroupId = "-3";
            }
        } else {
            songGroupId = "-3";
        }
        // Built here because initView and showBlank add it to the adapter, so initParams must run
        // before them.
        blankLoadingItem = new ToggleListItem(getActivity(), 3, reloadCallback);
    }

    public void setSortEnable(boolean enable) {
        // dragSortController exists only when findViews took the drag-sort branch, so the call is
        // skipped otherwise.
        if (dragSortController != null)
            dragSortController.setSortEnabled(enable);
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        // 设置标题和返回事件
        ErdActionBar customActionBar = new ErdActionBar(getActivity());
        customActionBar.showTitleText(getActionTitle());
        // Every action bar click goes back, through SongsHeaderBackListener.
        customActionBar.setActionListener(new SongsHeaderBackListener(this));
        return customActionBar;
    }

    @Override
    protected void findViews(View groupFragview) {
        // Exactly one of the two list views is shown; the drag-sort one also gets the controller
        // as float view manager and touch listener, and this fragment as drop and remove listener.
        if (isDragSortListView()) {
            listView = (ListView) groupFragview.findViewById(R.id.dslv_list);
            groupFragview.findViewById(R.id.ol_list).setVisibility(View.GONE);
            groupFragview.findViewById(R.id.dslv_list).setVisibility(View.VISIBLE);
            dragSortController = new SongsDragSortController(this, (DragSortListView) listView);
            ((DragSortListView) listView).setFloatViewManager(dragSortController);
            ((DragSortListView) listView).setDropListener(this);
            ((DragSortListView) listView).setRemoveListener(this);
            listView.setOnTouchListener(dragSortController);
        } else {
            listView = (ListView) groupFragview.findViewById(R.id.ol_list);
            groupFragview.findViewById(R.id.ol_list).setVisibility(View.VISIBLE);
            View dragListViw = groupFragview.findViewById(R.id.dslv_list);
            if (dragListViw != null) {
                dragListViw.setVisibility(View.GONE);
            }
        }
        progressBar = groupFragview.findViewById(R.id.progress_bar);
        toolbar = (Toolbar) groupFragview.findViewById(R.id.toolbar);
        toolbarBg = groupFragview.findViewById(R.id.toolbar_background);
        mHeaderImageView = groupFragview.findViewById(R.id.listview_header_tail);
        mListBackgroundView = groupFragview.findViewById(R.id.lv_background);
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fargment_song_group2;
    }

    @Override
    public void remove(int which) {

    }

    @Override
    public void drop(int from, int to) {
    }

    /**
     * Subclasses return true to get the drag-sort list in findViews.
     */
    protected boolean isDragSortListView() {
        return false;
    }

    protected abstract int getSongGroupType();

    protected abstract String getActionTitle();

    protected abstract void reloadData(boolean restart);

    @Override
    protected void toPlay(int position, SongStatusAdapter item) {
        // The player receives the group id, type and tapped position rather than the songs, and
        // playWithNetworkCheck is given the activity, unlike toPlayOutActivity, which calls play
        // directly.
        PlayListInfo playListInfo = new PlayListInfo(songGroupId, getSongGroupType(), position);
        PlayerController.playWithNetworkCheck(playListInfo, getActivity());
    }

    protected void toPlayOutActivity(int position, SongStatusAdapter item) {
        PlayListInfo playListInfo = new PlayListInfo(songGroupId, getSongGroupType(), position);
        PlayerController.play(playListInfo);
    }

    protected void playAll(List<SongStatus> playList) {
        // playList is only checked for emptiness; playback still starts at position 0 of the group
        // identified by songGroupId.
        if (TextChecker.isEmpty(playList)) {
            ToastUtil.show(getActivity(), R.string.tx_tips_play_all_null);
        } else {
            // 获取歌单id
            PlayListInfo playListInfo = new PlayListInfo(songGroupId, getSongGroupType(), 0);
            PlayerController.playWithNetworkCheck(playListInfo, getActivity());
        }
    }

    /**
     * 网络不稳定，或者异常
     *
     * @param status
     */
    @Override
    public void onNetworkError(int status) {
        // Failure handling is posted with runOnUiThread, and the timeout path below uses a
        // different runnable.
        getActivity().runOnUiThread(new SongsLoadFailRunnable(this));
    }

    /**
     * 网络请求超时
     *
     * @param type 请求类型
     */
    @Override
    public void onNetworkTimeout(int type) {
        getActivity().runOnUiThread(new SongsLoadFailRetryRunnable(this));
    }

    protected void downloadAllSongs(List<SongStatus> songs) {
        // An empty list only shows a toast; otherwise the download waits for the user to confirm
        // the dialog.
        if (TextChecker.isEmpty(songs)) {
            ToastUtil.show(getActivity(), R.string.tx_tops_sing_all_null);
        } else {
            getDialogManager().showConfirmDialog(getString(R.string.msg_dialog_download_tips), getString(R.string.msg_sing_all_dialog_desc), getString(R.string.service_ext_stop),
                    true, new SongsDownloadDialogListener(this, songs));
        }

    }
}
