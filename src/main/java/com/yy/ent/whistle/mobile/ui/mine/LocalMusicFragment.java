/*
 * Shows songs stored on the device and sends the user to the music scanner to import more. On
 * create, a default-preferences flag "import_songs" is read; while it is unset, the first onResume
 * of this instance opens the scanner once. The action bar builds an options menu with a single
 * import entry, which calls refresh and so opens the scanner again. Local songs load through
 * loader 1, and playback checks that the tapped song's file exists before starting the local play
 * list.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.FileNotExistToPlayException;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;
import com.yy.ent.whistle.mobile.ui.common.OptionsMenu;
import com.yy.ent.whistle.mobile.ui.common.SingleSongHandler.SongType;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.SongStatusAdapter;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地音乐
 *
 */
public class LocalMusicFragment extends CommonMusicListViewFragment {

    public static final int LOADER_ID_LOCAL_SONGS = 1;

    private LocalSongsLoaderCallback localSongsLoaderCallback;

    private OptionsMenu menu;

    /**
     * True only until the first onResume after a create in which "import_songs" was unset or
     * false.
     */
    private boolean isFirstScanMusic;

    public LocalMusicFragment() {
    }

    @Override
    protected void initParams() {
        super.initParams();
        localSongsLoaderCallback = new LocalSongsLoaderCallback(this, (byte) 0);
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        ErdActionBar actionBar = new ErdActionBar(getActivity());
        actionBar.showTitle(R.string.common_local_music);
        actionBar.setRightImage(R.drawable.btn_musicplus);

        actionBar.setActionListener(new LocalMusicToolbarListener(this));

        // The menu exists only after the action bar is built; showOptionsMenu uses it without a
        // null check.
        menu = new OptionsMenu(actionBar, getActivity(), onCreateOptionItems(),
                onCreateOptionsListener());

        return actionBar;
    }

    private ActionListener onCreateOptionsListener() {
        return new LocalMusicRefreshCallback( this );
    }

    private List<ActionEvent> onCreateOptionItems() {
        // Holds exactly one entry, the import item, with 0 as its last constructor argument.
        List<ActionEvent> mOptionItems = new ArrayList<ActionEvent>( 1 );
        mOptionItems.add( new ActionEvent( R.drawable.ic_import_music,
                                           R.string.common_import_music,
                                           0 ) );
        return mOptionItems;
    }

    @Override
    protected void toPlay(int position, SongStatusAdapter songStatusAdapter) {
        boolean songStatusAdapterHasSong = songStatusAdapter != null &&
                songStatusAdapter.getSongStatus() != null &&
                songStatusAdapter.getSongStatus().getSong() != null;

        // Play-all comes without an item and plays the whole local list from index 0. For a song
        // row (position already past the header), the file must exist on disk, otherwise a
        // FileNotExistToPlayException carrying the song name is dispatched.
        if (songStatusAdapter != null) {
            boolean fileExists = existInFile(songStatusAdapter);
            if (fileExists) {
                PlayerController.playWithNetworkCheck(
                        PlayListInfo.instanceLocalListInfo(position, true),
                        getActivity());
            } else {
                ExceptionDispatcher.dispatch(getActivity(),
                        new FileNotExistToPlayException(
                        songStatusAdapter.getSongName(), true));
            }
        } else {
            PlayerController.playWithNetworkCheck(PlayListInfo.instanceLocalListInfo(0, true),
                    getActivity());
        }

        // The statistic is reported in every case, even when the file is missing and nothing
        // plays; the id is empty when there is no song.
        String playsongId = songStatusAdapterHasSong ? songStatusAdapter.getSongStatus().getSong()
                .getPlaySongId() : "";
        reportPlayStatistic(playsongId);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIsFirstScanMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        initFirstScanMusic();
    }

    private void initIsFirstScanMusic() {
        // The default of false means a device where the key was never written counts as a first
        // scan. The flag is only read here.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        isFirstScanMusic = !defaultSharedPreferences.getBoolean("import_songs", false);
    }

    private void initFirstScanMusic() {
        // The flag is cleared whether or not a scan ran, so later resumes of this instance never
        // open the scanner by themselves.
        if (isFirstScanMusic) {
            toScanMusic();
        }
        isFirstScanMusic = false;
    }

    /**
     * The import entry of the options menu: scans the device again, which refreshes the list.
     */
    final void refresh() {
        toScanMusic();
    }

    private void toScanMusic() {
        AppNavigator.openMusicScanner( getBaseActivity() );
    }

    @Override
    public int onGetHeaderCountForPlay() {
        return 1;
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        initLoader(LOADER_ID_LOCAL_SONGS, null, localSongsLoaderCallback);
    }

    @Override
    protected boolean showOptionsMenu() {
        // Opens the import menu only if it is not already showing, then lets the parent decide the
        // return value.
        if (!menu.isShowing()) {
            menu.show();
        }
        return super.showOptionsMenu();
    }

    @Override
    protected void hideOptionsMenu() {
        // Unlike showOptionsMenu, this checks for null, so it is harmless before the action bar
        // has been built.
        if (menu != null && menu.isShowing())
            menu.hide();
    }

    private void reportPlayStatistic( String songID ) {

        Map<String, String> eventParams = new HashMap<String, String>( 1 );
        eventParams.put( "id", songID );

        CoreManager.getCore( StatisticsApi.class ).reportEventWithParams(
                UserManager.getInstance().getUid(), "MusicPlay", "LocalSong", eventParams );
    }

    @Override
    protected void showEditSongMenu(SongStatus songStatus) {
        // The song type is set to LOCAL before the base class builds and shows the menu, so the
        // handler knows the song is local when it opens the menu.
        singleSongHandler.setSongType(SongType.LOCAL);
        super.showEditSongMenu(songStatus);
    }

}
