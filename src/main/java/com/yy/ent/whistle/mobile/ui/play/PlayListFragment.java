/*
 * Shows the play service's song list and lets the user play a song by tapping it.
 * onActivityCreated creates the adapter, binds to the service through PlayerController, and
 * registers PlayListReceiver. The list is filled in onServiceConnected. updatePlayList,
 * updatePlayState and updatePlayingHighlight are left package-private for callers in this package.
 * Each of them reads the service's current list info, and they mark the playing row by comparing
 * row index with the list position. onDestroy unregisters the receiver and unbinds with the stored
 * token.
 */
package com.yy.ent.whistle.mobile.ui.play;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ListView;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.DownloadServiceBinder;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.BaseFragment;

import java.util.List;

/**
 * 播放列表页面
 */
public class PlayListFragment extends BaseFragment implements PageCallback,
        ServiceConnection {

    private ListView mListView;
    private PlayListAdapter mAdapter;

    /**
     * Token returned by bindWithConnection; it must be handed back to unbind in onDestroy.
     */
    private DownloadServiceBinder mPlayServiceToken;

    private PlayListReceiver mReceiver = new PlayListReceiver(this);

    @Override
    protected void findViews(View fragmentView) {
        mListView = (ListView) fragmentView.findViewById(R.id.list);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must come before binding, because onServiceConnected fills mAdapter through
        // updatePlayList.
        init();
        mPlayServiceToken = PlayerController.bindWithConnection(getActivity(),
                this);
        PlayerController.registerReceiver2(getActivity(), mReceiver);
    }

    @Override
    public void onDestroy() {
        PlayerController.unregisterReceiver2(getActivity(), mReceiver);
        PlayerController.unbind(mPlayServiceToken);
        super.onDestroy();
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_play_list;
    }

    /**
     * The list index doubles as the song index in the service. The reload flag on the current list
     * info is cleared before the song at that index is played, and taps are ignored while the
     * service is absent.
     */
    @Override
    public void onItemClick(int position) {
        if (PlayerController.playService != null) {
            if (PlayerController.playService.getCurPlayListInfo() != null) {
                PlayerController.playService.getCurPlayListInfo()
                        .setShouldReloadPlayList(false);
            }
            PlayerController.playSongAt(position);
        }
    }

    @Override
    public void onPageScrollComplete(int position) {
    }

    @Override
    public void onPause() {
        Logger2.debug(this, "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger2.debug(this, "onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        Logger2.debug(this, "onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger2.debug(this, "onStop");
        super.onStop();
    }

    @Override
    public void onSelected(int position) {
        scrollToCurrentListItem();
    }

    @Override
    public void onUnSelected(int position) {

    }

    @Override
    public void setPosition(int position) {
    }

    private void init() {
        mAdapter = new PlayListAdapter();
        mListView.setAdapter(mAdapter);
    }

    /**
     * The adapter is cleared even when the service is absent, leaving an empty list. Otherwise
     * each song becomes one item whose listener is this fragment, in list order, and the highlight
     * is then applied.
     */
    final void updatePlayList() {
        Logger2.debug(this, "updatePlayList");
        mAdapter.clearItems();
        if (PlayerController.playService != null) {
            List<PlaySong> songList = PlayerController.playService.getSongList();
            if (!TextChecker.isEmpty(songList)) {
                int count = songList.size();
                for (int i = 0; i < count; ++i) {
                    PlayListItem item = new PlayListItem(getActivity(),
                            songList.get(i));
                    item.setItemListener(PlayListFragment.this);
                    mAdapter.addItem(item);
                }
            }
        }
        updatePlayingHighlight();
    }

    /**
     * Only the first selected item is updated, and the loop stops there after invalidating the
     * adapter.
     */
    final void updatePlayState(boolean isPlaying) {
        if (PlayerController.playService != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                PlayListItem item = (PlayListItem) mAdapter.getListItem(i);
                if (item.isSelected()) {
                    item.setPlaying(isPlaying);
                    mAdapter.notifyDataSetInvalidated();
                    break;
                }
            }
        }
    }

    private void scrollToCurrentListItem() {
        if (PlayerController.playService == null) {
            return;
        }
        PlayListInfo listInfo = PlayerController.playService
                .getCurPlayListInfo();
        // The position must lie in [0, item count), or nothing scrolls; a list still empty from a
        // pending connection fails this test.
        if (listInfo == null
                || listInfo.getPosition() < 0
                || (listInfo.getPosition() >= mAdapter.getCount())) {
            return;
        }

        int curPosition = listInfo.getPosition();
        // One row above the current song is shown at the top for context. Position 5 selects row
        // 4, while position 0 stays at 0 through Math.max.
        mListView.setSelection(Math.max(curPosition - 1, 0));
    }

    final void updatePlayingHighlight() {
        Logger2.debug(this, "updatePlayingHighlight");
        if (PlayerController.playService == null) {
            return;
        }
        PlayListInfo listInfo = PlayerController.playService
                .getCurPlayListInfo();
        // Same range check as scrollToCurrentListItem, so an out-of-range position leaves all
        // flags unchanged.
        if (listInfo == null
                || listInfo.getPosition() < 0
                || (listInfo.getPosition() >= mAdapter.getCount())) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            PlayListItem item = (PlayListItem) mAdapter.getListItem(i);
            // Only the row equal to the list position is selected, and it is marked playing only
            // if the controller is also playing. With position 2 and playback paused, row 2 is
            // selected but not playing.
            boolean isPlaying = (i == listInfo.getPosition());
            boolean isPlayingAnim = isPlaying && PlayerController.isPlaying();
            if (item != null) {
                item.setSelected(isPlaying);
                item.setPlaying(isPlayingAnim);
            } else {
                item.setSelected(false);
                item.setPlaying(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The service is reachable now, so the list is built from its songs.
        updatePlayList();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

}
