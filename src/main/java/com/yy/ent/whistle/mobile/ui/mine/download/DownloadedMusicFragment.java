/*
 * Lists downloaded songs and plays them. initParams builds the loader callback, onInitLoader
 * starts loader 1 with it, and the callback fills the list. A tap goes to toPlay, which either
 * starts the downloaded play list or dispatches a missing-file error, and in both cases reports a
 * play event. toManageAllSongs opens the manage screen with the songs cast to DownloadSongInfo.
 */
package com.yy.ent.whistle.mobile.ui.mine.download;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.FileNotExistToPlayException;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.common.SingleSongHandler.SongType;
import com.yy.ent.whistle.mobile.ui.mine.CommonMusicListViewFragment;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.SongStatusAdapter;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadedMusicFragment extends CommonMusicListViewFragment {

    // ---------------------------------------------------------------------------
    // Fields

    public final static int LOADER_ID_DOWNLOADED_SONGS = 1;

    private DownloadedLoaderCallback loaderCallback;


    /**
     * Sends one MusicPlay/LocalSong event for the current user with a single id parameter.
     */
    private void reportPlayStatistic(String id) {
        Map<String, String> map = new HashMap<>(1);
        map.put("id", id);
        CoreManager.getCore(StatisticsApi.class)
                .reportEventWithParams(UserManager.getInstance().getUid(),
                        "MusicPlay", "LocalSong", map);
    }

    /**
     * Never returns null, since empty input gives an empty list. Each status's song is cast to
     * DownloadSongInfo, so the input must hold only downloaded songs.
     */
    protected List<DownloadSongInfo> getDownloadedSongList(List<SongStatus> infos) {
        List<DownloadSongInfo> songInfos;
        if (TextChecker.isEmpty(infos)) {
            songInfos = new ArrayList<>(0);
        } else {
            int size = infos.size();
            songInfos = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                songInfos.add((DownloadSongInfo) infos.get(i).getSong());
            }
        }
        return songInfos;
    }

    // ---------------------------------------------------------------------------
    // Init


    @Override
    protected void initParams() {
        super.initParams();
        loaderCallback = new DownloadedLoaderCallback(this);
    }

    @Override
    protected boolean isSwipeEnable() {
        return true;
    }

    @Override
    public int onGetHeaderCountForPlay() {
        return 1;
    }

    // ---------------------------------------------------------------------------
    // Loaders

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        initLoader(LOADER_ID_DOWNLOADED_SONGS, null, loaderCallback);
    }

    @Override
    protected void showEditSongMenu(SongStatus status) {
        // Set before the base menu is built, so the handler treats the song as LOCAL.
        singleSongHandler.setSongType(SongType.LOCAL);
        super.showEditSongMenu(status);
    }

    // ---------------------------------------------------------------------------
    // Events

    @Override
    protected void toManageAllSongs(List<SongStatus> infos) {
        AppNavigator.openDownloadManage(getActivity(), getDownloadedSongList(infos));
    }

    @Override
    protected void toPlay(int position, SongStatusAdapter info) {
        // A null item (play-all) starts the downloaded list at index 0. Otherwise playback
        // starts at the tapped position, or the missing file is reported instead.
        if (null == info) {
            PlayerController
                    .playWithNetworkCheck(PlayListInfo.instanceDownloadedListInfo(0, true), getActivity());
        } else {
            if (existInFile(info)) {
                PlayerController
                        .playWithNetworkCheck(PlayListInfo.instanceDownloadedListInfo(position, true),
                                getActivity());
            } else {
                ExceptionDispatcher.dispatch(getActivity(),
                        new FileNotExistToPlayException(info.getSongName(), true));
            }
        }
        // Reported on every path, including play-all and a missing file. The id falls back to an
        // empty string when the item, its status or its song is null.
        reportPlayStatistic((null != info && null != info.getSongStatus() && null != info.getSongStatus().getSong()) ? info.getSongStatus().getSong().getPlaySongId() : "");
    }
}
