/*
 * Shows the recently played songs in the common music list, with its own action bar title and back
 * listener. Loading starts in onInitLoader with loader id 1 and RecentlySongsCallback. toPlay
 * plays the recent-play list from a position or from the start, unless a third-party song's file
 * is gone; each call then logs a MusicPlay event. Managing songs opens the selection screen, and
 * the edit menu is tagged with the recent song type.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.FileNotExistToPlayException;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.common.SingleSongHandler.SongType;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.SongStatusAdapter;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 最近播放歌曲的页面
 */
public class RecentlyMusicFragment extends CommonMusicListViewFragment {

    /** recently music loader id */
    public static final int LOADER_ID_RECENTLY_SONGS = 1;

    /**
     * Created in initParams and handed to initLoader in onInitLoader.
     */
    private RecentlySongsCallback loaderCallback;

    @Override
    protected void initParams() {
        super.initParams();
        loaderCallback = new RecentlySongsCallback(this, (byte) 0);
    }
    
    @Override
    public int onGetHeaderCountForPlay() {
        // One header row precedes the songs.
        return 1;
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        // The back listener is bound to this fragment.
        ErdActionBar mActionBar = new ErdActionBar(getActivity());
        mActionBar.showTitle(R.string.hint_users_recently_play);
        mActionBar.setActionListener(new RecentlyMusicBackListener(this));
        return mActionBar;
    }

    /**
     * Runs the parent's loader setup first, then starts the recent-songs loader.
     */
    @Override
    public void onInitLoader() {
        super.onInitLoader();
        initLoader(LOADER_ID_RECENTLY_SONGS, null, loaderCallback);
    }

    @Override
    protected void toPlay(final int position, SongStatusAdapter adapter) {
        // A null adapter (play-all) plays the whole list from index 0. Other positions are
        // passed on unchanged.
        if (adapter == null) {
            // 播放全部
            PlayerController.playWithNetworkCheck(PlayListInfo.instanceRecentlyListInfo(0, true), getActivity());
        } else if (isThirdSongFileRemove(adapter)) {
            // A third-party song whose file is missing is not played. A
            // FileNotExistToPlayException carrying the song name is dispatched instead.
            ExceptionDispatcher.dispatch(getActivity(), new FileNotExistToPlayException(adapter.getSongName(), true));
        } else {
            PlayerController.playWithNetworkCheck(PlayListInfo.instanceRecentlyListInfo(position, true), getActivity());
        }
        // The event is logged in all three branches, including play-all and the missing-file case.
        // The id is empty when the adapter, its song status or its song is null, so play-all
        // reports "".
        reportPlayStatistic(adapter != null && adapter.getSongStatus() != null && adapter.getSongStatus().getSong() != null ? adapter.getSongStatus().getSong().getPlaySongId() : "");
    }
    
    /**
     * Capacity one, because only the song id is stored.
     */
    private void reportPlayStatistic(String songId) {
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("id", songId);
        CoreManager.getCore(StatisticsApi.class)
        					.reportEventWithParams(UserManager.getInstance().getUid(), "MusicPlay", "RecentlySong", params);
        
    }

    /**
     * True only for a third-party song whose file no longer exists. A local song is never reported
     * as removed here.
     */
    private boolean isThirdSongFileRemove(SongStatusAdapter dataItem) {
        return isThirdParty(dataItem) && !existInFile(dataItem);
    }
    
    @Override
    protected void toManageAllSongs(List<SongStatus> datas) {
        // Converts the status list with getSongList before opening the selection screen.
        AppNavigator.openSongsManageSelected(getActivity(), this, getSongList(datas));
    }

    /**
     * The shared singleSongHandler gets the RECENT type before the parent builds the menu, so the
     * menu acts on the recent list.
     */
    @Override
    protected void showEditSongMenu(SongStatus songStatus) {
        singleSongHandler.setSongType(SongType.RECENT);
        super.showEditSongMenu(songStatus);
    }
}
