/*
 * Screen where the user writes a reason for recommending one song into a song book and publishes
 * it. The song book id and the song come from the fragment arguments. If the song has no album
 * cover yet, a details loader is started to fetch it. The publish action on the right of the
 * action bar is enabled only while a song is held. Publishing restarts a loader with the song book
 * id, song id and reason. On success, observers are notified of the chosen song and the screen
 * returns to PublicSongBookFragment.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.observer.RecommendSongClient;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.observer.SelectedRemarkedClient;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.songbook.PublicSongBookFragment;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

public class RecommendMusicFragment extends BaseFragment {

    /**
     * LOADER_ID_SONG and LOADER_ID_PUBLISH keep the details loader and the publish loader apart in
     * the fragment's loader manager.
     */
    public static final int LOADER_ID_SONG = 0;
    public static final int LOADER_ID_PUBLISH = 1;
    /**
     * Callers must use this key, "targetId", for the song book id; RecommendsFragment uses a
     * different key string for the same value.
     */
    public static final String SONG_BOOK_ID = "targetId";
    public static final String SONG_KEY = "song";

    private ErdActionBar customActionBar;
    private View btnLayout;
    private View musicView;
    private TextView downloadListBtn;
    private EditText reasonText;
    private TextView songName;
    private TextView artistName;
    ImageView artistImage;
    private View deleteBtn;
    private ProgressBar progressBar;
    private String songBookId;

    /**
     * Stays null when the arguments carry no song, which disables publishing and skips the details
     * load.
     */
    SongBaseInfo songBaseInfo;
    private SongDetailsLoaderCallback getSongCallback;
    private RecommendMusicTextWatcher textWatch = new RecommendMusicTextWatcher(this, (byte) 0);

    private PublishRecommendLoaderCallback publishCallback = new PublishRecommendLoaderCallback(this, (byte) 0);

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.layout_recommend_music_fragment;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        downloadListBtn = (TextView) view.findViewById(R.id.fragment_recommend_music_download);
        musicView = view.findViewById(R.id.fragment_add_music_view);
        btnLayout = view.findViewById(R.id.fragment_recommend_btn_layout);
        reasonText = (EditText) view.findViewById(R.id.fragment_recommend_reason);
        songName = (TextView) view.findViewById(R.id.fragment_recommed_music_name);
        artistName = (TextView) view.findViewById(R.id.fragment_recommed_music_artist);
        artistImage = (ImageView) view.findViewById(R.id.fragment_recommend_music_artist_icon);
        deleteBtn = view.findViewById(R.id.fragment_recommend_music_remove);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        musicView.setOnClickListener(new RecommendMusicPlayClickListener(this));
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            songBookId = getArguments().getString(SONG_BOOK_ID);
            songBaseInfo = (SongBaseInfo) getArguments().getSerializable(SONG_KEY);
            if (songBaseInfo != null) {
                // The details callback exists only when a song was passed. Any call to
                // onInitLoader that uses it is guarded by shouldLoadSong, which also requires a
                // song.
                getSongCallback = new SongDetailsLoaderCallback(this, songBaseInfo.getSongId());
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        downloadListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDownloadedList();
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                removeSong();
            }
        });
        reasonText.addTextChangedListener(textWatch);
        // Fills the song name, artist names and cover from the arguments; when no song is held the
        // views keep their layout defaults.
        showAddMusic();
    }

    final void removeSong() {
        // Only notifies RecommendSongClient observers; songBaseInfo itself is not cleared here.
        EventBus.notifyClients(RecommendSongClient.class, "removeSong");
    }

    private boolean canPublish() {
        return songBaseInfo != null;
    }

    private void onPrepareRightActionBar() {
        // customActionBar is assigned in onCreateCustomActionBar, so this must run after the
        // action bar is created, as it does from onResume.
        customActionBar.setRightEnabled(canPublish());
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        customActionBar = new ErdActionBar(getActivity());
        customActionBar.showTitleAndRight(R.string.page_title_recommend_music, R.string.action_publish);
        customActionBar.setActionListener(new RecommendMusicMenuListener(this));
        return customActionBar;
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        // The song is reloaded only when its album cover is missing. A song that already has a
        // cover is shown straight from the arguments.
        if (shouldLoadSong()) {
            initLoader(LOADER_ID_SONG, null, getSongCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard so it does not stay open while the page is in the background.
        InputMethodUtils.hideSoftInput(getActivity(), reasonText);
    }

    @Override
    public void onResume() {
        super.onResume();

        /**
         * 没有退出页面，show keyboard
         */
        if (reasonText.getVisibility() == View.VISIBLE) {
            reasonText.requestFocus();
            // The 600 ms delay is passed along with the show request so the keyboard opens after
            // the field has taken focus.
            InputMethodUtils.showSoftInput(getActivity(), reasonText, 600L);
        }
        // Refreshing here keeps the publish action in step with whether a song is currently held.
        onPrepareRightActionBar();
    }

    final void openDownloadedList() {
        AppNavigator.openPublicSongsManageTarget(getBaseActivity(), songBookId, null);
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Requires songBaseInfo to be non-null, because its song id is read. The publish action is
     * enabled only when canPublish holds.
     */
    final void publishAction() {
        Bundle bundle = new Bundle(3);
        bundle.putString("songBookId", songBookId);
        bundle.putString("songId", songBaseInfo.getSongId());
        bundle.putString("reason", reasonText.getText().toString());
        // Restarting instead of initialising makes each publish send the current reason, not a
        // result cached from an earlier attempt.
        restartLoader(true, LOADER_ID_PUBLISH, bundle, publishCallback);
        InputMethodUtils.hideSoftInput(getActivity(), reasonText);
    }

    private boolean shouldLoadSong() {
        // For example, a song with a null or empty cover URL loads its details, while one with a
        // cover URL does not.
        return songBaseInfo != null && StringUtils2.isEmpty((CharSequence) songBaseInfo.getSongAlbumCover());
    }

    private void hideAddMusic() {
        btnLayout.setVisibility(View.VISIBLE);
        musicView.setVisibility(View.GONE);
        reasonText.setVisibility(View.GONE);
    }

    private void showAddMusic() {
        if (songBaseInfo != null) {
            songName.setText(songBaseInfo.getSongName());
            artistName.setText(ArtistTextUtils.joinNames(songBaseInfo.getArtistNames()));
            ImageLoaders.displayImage(songBaseInfo.getSongAlbumCover(), artistImage);
        }
    }

    final void publishSuccess() {
        com.yy.android.bass.util.ToastUtil.show(getActivity(), R.string.publish_success);
        // Observers receive the published song's id before the screen goes back, so the song book
        // page can update on return.
        EventBus.notifyClients(SelectedRemarkedClient.class, "onSelectedSong", songBaseInfo.getSongId());
        goBack(PublicSongBookFragment.class.getName());
    }
}
