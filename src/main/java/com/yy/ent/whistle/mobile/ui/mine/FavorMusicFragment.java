/*
 * Shows the user's favourite songs. On loader start it registers loader 1 with
 * FavorSongsLoaderCallback, which is created in initParams after the base handler. Managing songs
 * opens the type-2 management screen. Playing starts the favourites play list at the tapped
 * position and reports a "MusicPlay"/"FavorList" statistics event with the song's play id.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.SongStatusAdapter;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavorMusicFragment extends CommonMusicListViewFragment {

    private FavorSongsLoaderCallback loaderCallback;

    public static final int LOADER_ID_FAVOR_SONGS = 1;

    @Override
    protected void initParams() {
        super.initParams();
        loaderCallback = new FavorSongsLoaderCallback(this, (byte) 0);
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar actionBar = new ErdActionBar(getActivity());
        actionBar.showTitle(R.string.favor);

        actionBar.setActionListener(new FavorToolbarListener(this));

        return actionBar;
    }

    @Override
    protected void toManageAllSongs(List<SongStatus> songStatusList) {
        AppNavigator.openSongsManageType2(getActivity(), this, getSongList(songStatusList));
    }

    @Override
    protected void toPlay(int position, SongStatusAdapter songStatusAdapter) {
        boolean songStatusAdapterHasSong = songStatusAdapter != null &&
                songStatusAdapter.getSongStatus() != null &&
                songStatusAdapter.getSongStatus().getSong() != null;


        // The adapter always holds the header row first, so a count below 2 means no songs are
        // loaded; a toast is shown and nothing plays. With a header and one song, count is 2 and
        // playback goes ahead.
        if (adapter.getCount() < 2) {
            ToastUtil.show(getActivity(), R.string.play_song_exception);
        } else {
            PlayerController.playWithNetworkCheck(PlayListInfo.instanceFavorSongsListInfo(
                    songStatusAdapter == null ? 0 : position, true), getActivity());
            // The event is still sent, with an empty id, when the row has no song.
            String playsongId = songStatusAdapterHasSong ? songStatusAdapter.getSongStatus().getSong().getPlaySongId() : "";
            reportPlayStatistic(playsongId);
        }
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        initLoader(LOADER_ID_FAVOR_SONGS, null, loaderCallback);

    }

    @Override
    public int onGetHeaderCountForPlay() {
        // One row, the action-button header, precedes the songs.
        return 1;
    }

    private void reportPlayStatistic( String songID ) {

        Map<String, String> eventParams = new HashMap<String, String>( 1 );
        eventParams.put( "id", songID );

        CoreManager.getCore( StatisticsApi.class ).reportEventWithParams(
                UserManager.getInstance().getUid(), "MusicPlay", "FavorList", eventParams );
    }

}
