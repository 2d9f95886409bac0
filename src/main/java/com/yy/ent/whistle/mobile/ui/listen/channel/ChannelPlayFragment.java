/*
 * Drives the channel room's play screen. init binds to the playback service and registers a
 * play-state receiver. When the service connects, the fragment hands it the playlist from its
 * arguments. Song details, buttons and menu items are then refreshed from
 * PlayerController.playService, and clicks and seek-bar drags are turned into calls on
 * PlayerController or the download service. A two-page pager holds a ChannelPlayHomeFragment and a
 * LyricsFragment, and both are added as seek-bar listeners so touch start and stop events reach
 * them. onDestroy releases everything init set up.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.yy.android.bass.util.ActivityUtils;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.StringUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.widget.pager.CirclePageIndicator;
import com.yy.android.bass.widget.pager.SelectedViewPager;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.framework.image.ImageCacheManager;
import com.yy.android.yymusic.framework.image.RecycleImageView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.DownloadServiceBinder;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;
import com.yy.ent.whistle.mobile.ui.common.OptionsMenu;
import com.yy.ent.whistle.mobile.ui.download.DownloadServiceManager;
import com.yy.ent.whistle.mobile.ui.play.PlayTimeHandler;
import com.yy.ent.whistle.mobile.ui.play.PlayTimeListener;
import com.yy.ent.whistle.mobile.ui.share.model.UMengShareModel;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.ArrayList;
import java.util.List;
import android.support.v4.app.FixedPageFragmentAdapter;
import android.support.v4.app.FragmentManager;
import com.yy.android.bass.widget.pager.PagerFragment;
import com.yy.ent.whistle.mobile.ui.play.LyricsFragment;

/**
 * The fragment is its own service connection and its own click, seek-bar, login and play-time
 * listener, so all of those callbacks arrive in the methods below.
 */
public class ChannelPlayFragment extends BaseFragment implements ServiceConnection, OnClickListener, OnSeekBarChangeListener, LoginClient, PlayTimeListener {
    /**
     * Key for the PlayListInfo in the arguments bundle; onSaveInstanceState writes under the same
     * key.
     */
    public static final String INTENT_KEY_PLAYLISTINFO = "INTENT_KEY_PLAYLISTINFO";
    /**
     * Key for the RoomInfo in the arguments bundle; initView needs this value to be present.
     */
    public static final String ROOM_INFO = "ROOM_INFO";
    /**
     * The two option indices are used both as ActionEvent ids in onCreateOptionItems and as the
     * item ids passed to menu.setItemsEnabled, so both places must use the same values.
     */
    private static final int ACTION_MENU_ITEM_INDEX_VIEW_ARTIST = 0;
    private static final int ACTION_MENU_ITEM_INDEX_VIEW_ALBUM = 1;
    /**
     * Used as the pager's offscreen limit so that both pages, which is every page the adapter
     * returns, stay alive while the other is shown.
     */
    private static final int VIEW_PAGER_FRAGMENT_COUNT = 2;

    /**
     * Page positions that match the cases in SectionsPagerAdapter.getItem.
     */
    public static final int FRAGMENT_INDEX_DANMU = 0;
    public static final int FRAGMENT_INDEX_LYRICS = 1;

    /**
     * Token returned by bindWithConnection in init and handed back to unbind in onDestroy.
     */
    private DownloadServiceBinder mServiceToken;

    /**
     * Comes from the activity's layout, not this fragment's view, so the cover is drawn behind the
     * whole activity.
     */
    private RecycleImageView mBgImg;
    private ViewPager mPager;
    private SectionsPagerAdapter mAdapter;

    private View mBtnLike;
    private View mBtnDownload;
    private View mBtnAdd2Songbook;
    private View mBtnPlaying;
    private View mBtnNext;

    private ErdActionBar customActionBar;
    private OptionsMenu menu;

    private View topControl;
    private View bottomControl;

    /**
     * Created in init with this fragment as its listener. It runs from onResume to onPause and is
     * paused while the seek bar is being dragged.
     */
    PlayTimeHandler mPlayHandler;
    /**
     * Cached by loadSongInfo; getArtist and onBtnShareClick read this copy, not the service.
     */
    private PlaySong mPlaySong;

    /**
     * Playlist taken from the arguments; it is played when the service connects.
     */
    private PlayListInfo mCurListInfo;

    private RoomInfo roomInfo;

    private View mBtnPlayList;
    /**
     * Registered in init and unregistered in onDestroy.
     */
    private PlayStateReceiver mReceiver = new PlayStateReceiver(this);

    /**
     * Filled by SectionsPagerAdapter.getItem and cleared only in onDestroy.
     */
    private List<OnSeekBarChangeListener> mSeekBarChangeListeners = new ArrayList<OnSeekBarChangeListener>();

    /**
     * Null is ignored. There is no duplicate check, so a listener added twice receives each event
     * twice.
     */
    final void addOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        if (l != null) {
            mSeekBarChangeListeners.add(l);
        }
    }

    private void clearOnSeekBarChangeListener() {
        mSeekBarChangeListeners.clear();
    }

    /**
     * Does nothing while the service is unbound. Otherwise it passes the mode returned by the
     * service to updateBtnMode.
     */
    private void cycleRepeatMode() {
        if (PlayerController.playService != null) {
            int mode = PlayerController.playService.cycleRepeatMode();
            updateBtnMode(mode);
        }
    }

    private String generatePlayTimeText(long ms) {
        return DateUtils.formatDuration(ms);
    }

    /**
     * The bundle must not be null and must hold ROOM_INFO, because initView dereferences roomInfo.
     */
    private void init(Bundle bundle) {
        mCurListInfo = (PlayListInfo) bundle.getSerializable(INTENT_KEY_PLAYLISTINFO);
        mPlayHandler = new PlayTimeHandler(this);
        mServiceToken = PlayerController.bindWithConnection(getActivity(), this);
        PlayerController.registerReceiver2(getActivity(), mReceiver);

        roomInfo = (RoomInfo) bundle.getSerializable(ROOM_INFO);
    }

    /**
     * getArtist reads mPlaySong rather than the song argument, so mPlaySong must already be set;
     * loadSongInfo does this first. An empty cover URL clears the background so the previous
     * song's cover does not stay on screen.
     */
    private void loadSongBaseInfo(PlaySong song) {
        if (song != null) {
            customActionBar.setPrimaryAndSutTitle(song.getName(), getArtist());
            if (!StringUtils.TextChecker.isEmpty(song.getAlbumCover())) {
                ImageCacheManager.getInstance().loadImage(song.getAlbumCover(), mBgImg, 0, 0);
            } else {
                mBgImg.setImageDrawable(null);
            }

        }
    }

    /**
     * 加载歌曲信息
     */
    final void loadSongInfo() {
        // The activity check keeps the method from touching views after the activity has gone; the
        // service check covers the time before it binds.
        if (ActivityUtils.isAlive(getActivity()) && PlayerController.playService != null) {
            mPlaySong = PlayerController.playService.getCurPlaySong();
            if (mPlaySong != null) {
                Logger2.info(this, "loadSongInfo song:%s", mPlaySong.getName());
                loadSongBaseInfo(mPlaySong);

                long duration = mPlaySong.getDuration();
                long position = PlayerController.playService.position();

                // Runs after the title and cover are set, so the button states below reflect the
                // song just loaded.
                resetPlayTime();
                updateViewEnableState();
            }
        }
    }

    /**
     * Forwards to each page listener. The null check is a second guard, since
     * addOnSeekBarChangeListener already filters nulls.
     */
    private void notifySeekBarStartTrackingTouch(SeekBar seekBar) {
        for (OnSeekBarChangeListener l : mSeekBarChangeListeners) {
            if (l != null) {
                l.onStartTrackingTouch(seekBar);
            }
        }
    }

    private void notifySeekBarStopTrackingTouch(SeekBar seekBar) {
        for (OnSeekBarChangeListener l : mSeekBarChangeListeners) {
            if (l != null) {
                l.onStopTrackingTouch(seekBar);
            }
        }
    }

    private void onBtnAdd2Songbook() {
        if (PlayerController.playService != null) {
            // Opens the songbook dialog only when there is a current song.
            boolean empty = PlayerController.playService.getCurPlaySong() == null;
            if (!empty) {
                showSongBooksDialog(PlayerController.playService.getCurPlaySong(), null);
            }
        }
    }

    /**
     * Returns silently when the download service is not bound or there is no current song.
     */
    private void onBtnDownloadClick() {
        if (DownloadServiceManager.service == null) {
            return;
        }
        if (PlayerController.playService != null) {
            PlaySong song = PlayerController.playService.getCurPlaySong();
            if (song != null) {
                DownloadServiceManager.service.downloadSong(song);
            }
        }
    }

    /**
     * Anonymous users get the login dialog instead of a favorite toggle.
     */
    private void onBtnLikeClick() {
        if (!UserManager.getInstance().isLogin()) {
            showLoginDialog();
            return;
        }
        if (PlayerController.playService != null) {
            PlayerController.playService.toggleFavorite();
        }
    }

    private void onBtnModeClick() {
        cycleRepeatMode();
    }

    private void onBtnNextClick() {
        if (PlayerController.playService != null) {
            PlayerController.playNextSong();
        }
    }

    /**
     * Chooses the action from the service's live state. The button's selected state is set
     * separately through updatePlayButton.
     */
    private void onBtnPlayingClick() {
        if (PlayerController.playService != null) {
            if (PlayerController.playService.isPlaying()) {
                PlayerController.pausePlayback();
            } else {
                PlayerController.startPlayback();
            }
        }
    }

    /**
     * This handler is reached through the btn_prev view, which is stored as mBtnPlayList. It opens
     * the sign-on list for roomInfo.
     */
    private void onBtnPrevClick() {
        AppNavigator.openSignOnListWithRoom(getBaseActivity(), roomInfo);
    }

    /**
     * Uses the cached mPlaySong, so it does nothing until loadSongInfo has found a song.
     */
    private void onBtnShareClick() {
        if (mPlaySong != null) {
            UMengShareModel shareModel = UMengShareModel.createSongShareModel(
                    mPlaySong.getPlaySongId(),
                    mPlaySong.getAlbumCover(),
                    mPlaySong.getName(),
                    ArtistTextUtils.joinNames(mPlaySong.getArtists()),
                    mPlaySong.getRemoteUri());
            AppNavigator.openShare(getActivity(), shareModel, "SingleSong", mPlaySong.getPlaySongId());
        }
    }

    private List<ActionEvent> onCreateOptionItems() {
        List<ActionEvent> options = new ArrayList<ActionEvent>(1);
        ActionEvent artistOption = new ActionEvent(R.drawable.ic_menu_artist, R.string.options_menu_text_view_artist, ACTION_MENU_ITEM_INDEX_VIEW_ARTIST);
        ActionEvent albumOption = new ActionEvent(R.drawable.ic_menu_album, R.string.options_menu_text_view_album, ACTION_MENU_ITEM_INDEX_VIEW_ALBUM);
        options.add(artistOption);
        options.add(albumOption);
        return options;
    }

    /**
     * The listener keeps a reference to this fragment so it can handle the artist and album
     * choices.
     */
    private ActionListener onCreateOptionsListener() {
        return new ArtistAlbumClickListener(this);
    }

    private void removeOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        if (l != null) {
            mSeekBarChangeListeners.remove(l);
        }
    }

    final void resetPlayTime() {

    }

    private void updateAdd2Songbook() {
        updateButtonEnable(mBtnAdd2Songbook);
    }

    private void updateBtnMode(int mode) {

    }

    /**
     * Changes the view only when the service, a current song and the activity all exist; otherwise
     * the old state stays. Example: network up and song not third-party gives enabled; network
     * down or a third-party song gives disabled.
     */
    private void updateButtonEnable(View v) {
        if (PlayerController.playService != null && PlayerController.playService.getCurPlaySong() != null && getActivity() != null) {
            boolean enable = NetworkUtils.isNetworkAvailable(getActivity()) && !PlayerController.playService.getCurPlaySong().isThirdParty();
            v.setEnabled(enable);
        }
    }

    private void updateDownloadButton() {
        updateButtonEnable(mBtnDownload);
    }

    /**
     * The selected state is applied even when updateButtonEnable left the enabled state unchanged.
     */
    final void updateLikeButton(boolean isLike) {
        updateButtonEnable(mBtnLike);
        mBtnLike.setSelected(isLike);
    }

    /**
     * Both items share one flag, which is true only when the network is up and the song is not
     * third-party. Example: third-party song with network up gives true || false = true, negated
     * to false, so both items are disabled.
     */
    private void updateMenuItemEnableState() {
        if (PlayerController.playService != null) {
            boolean songIsNull = PlayerController.playService.getCurPlaySong() == null;
            if (!songIsNull) {
                boolean enableViewArtist = PlayerController.playService.getCurPlaySong().isThirdParty()
                        || !NetworkUtils.isNetworkAvailable(getActivity());
                enableViewArtist = !enableViewArtist;
                menu.setItemsEnabled(enableViewArtist, ACTION_MENU_ITEM_INDEX_VIEW_ARTIST, ACTION_MENU_ITEM_INDEX_VIEW_ALBUM);
            }
        }
    }

    private void updatePlayButton() {
        updatePlayButton(false);
    }

    /**
     * Passing true forces the playing look whatever the service reports. Passing false mirrors
     * isPlaying, and leaves the button alone while the service is unbound.
     */
    final void updatePlayButton(boolean customPlayState) {
        if (customPlayState) {
            mBtnPlaying.setSelected(true);
        } else if (PlayerController.playService != null) {
            mBtnPlaying.setSelected(PlayerController.playService.isPlaying());
        }
    }

    private void updateProgress(int progress) {
        Logger2.info(this, "updateProgress:%d", progress);

    }

    private void updateShareButton() {

    }

    /**
     * The like button needs the service for isFavorite. The other updates do their own null checks
     * and run either way.
     */
    private void updateViewEnableState() {
        if (PlayerController.playService != null) {
            PlayerController.playService.getRepeatMode();
            updateLikeButton(PlayerController.playService.isFavorite());
        }

        updateDownloadButton();
        updateAdd2Songbook();
        updateMenuItemEnableState();
    }

    /**
     * Each network callback re-runs updateViewEnableState, because network availability decides
     * whether the buttons and menu items are enabled.
     */
    @Override
    public void change2NoConnection() {
        updateViewEnableState();
    }

    @Override
    public void connectiveMobileData() {
        updateViewEnableState();
    }

    @Override
    public void connectiveWifi() {
        updateViewEnableState();
    }

    /**
     * The root background is cleared here; the cover shows through the activity's activity_bg
     * view, which loadSongBaseInfo fills.
     */
    @Override
    protected void findViews(View v) {
        super.findViews(v);

        v.setBackground(null);
        topControl = v.findViewById(R.id.layout_top_control);
        bottomControl = v.findViewById(R.id.layout_bottom_control);
        mBgImg = (RecycleImageView) getActivity().findViewById(R.id.activity_bg);
        mPager = (SelectedViewPager) v.findViewById(R.id.pager);
        mPager.setOffscreenPageLimit(VIEW_PAGER_FRAGMENT_COUNT);
        // The adapter gets this fragment so that each page it creates can be added as a seek-bar
        // listener.
        mAdapter = new SectionsPagerAdapter(this, getChildFragmentManager());
        mPager.setAdapter(mAdapter);
        CirclePageIndicator mPagerIndicator = (CirclePageIndicator) v.findViewById(R.id.page_indicator);
        mPagerIndicator.setViewPager(mPager);
        mPagerIndicator.setCurrentItem(0);
        mBtnLike = v.findViewById(R.id.btn_like);
        mBtnLike.setOnClickListener(this);

        mBtnDownload = v.findViewById(R.id.btn_download);
        mBtnDownload.setOnClickListener(this);

        mBtnAdd2Songbook = v.findViewById(R.id.btn_add_to_songbook);
        mBtnAdd2Songbook.setOnClickListener(this);

        mBtnPlaying = v.findViewById(R.id.btn_playing);
        mBtnPlaying.setOnClickListener(this);

        // The view with id btn_prev is stored as mBtnPlayList, and onClick sends it to
        // onBtnPrevClick.
        mBtnPlayList = v.findViewById(R.id.btn_prev);
        mBtnPlayList.setOnClickListener(this);

        mBtnNext = v.findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(this);

    }

    /**
     * Returns null when no song is cached or the artist list is null or empty; otherwise the names
     * are joined by ArtistTextUtils.
     */
    public String getArtist() {
        if (mPlaySong != null) {
            List<String> artistList = mPlaySong.getArtists();
            if (artistList != null && artistList.size() > 0) {
                return ArtistTextUtils.joinNames(artistList);
            }
        }
        return null;
    }

    @Override
    protected void hideOptionsMenu() {
        if (menu != null && menu.isShowing()) {
            menu.hide();
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        // getArguments supplies the bundle that init reads; it is not the saved-state bundle.
        init(getArguments());
    }

    @Override
    protected void initView() {
        super.initView();

        // When the user's room id matches this room, only the top control panel is shown;
        // otherwise only the bottom panel. This relies on findViews having found both panels and
        // init having set roomInfo.
        if (UserManager.getInstance().getRoomId() == roomInfo.getRoomId()) {
            topControl.setVisibility(View.VISIBLE);
            bottomControl.setVisibility(View.GONE);
        } else {
            topControl.setVisibility(View.GONE);
            bottomControl.setVisibility(View.VISIBLE);
        }

        if (getToolbar() != null) {
            getToolbar().setBackground(null);
        }

    }

    /**
     * Ids without a case are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_playing:
                onBtnPlayingClick();
                break;
            case R.id.btn_prev:
                onBtnPrevClick();
                break;
            case R.id.btn_next:
                onBtnNextClick();
                break;
            case R.id.btn_like:
                onBtnLikeClick();
                break;
            case R.id.btn_download:
                onBtnDownloadClick();
                break;
            case R.id.btn_add_to_songbook:
                onBtnAdd2Songbook();
                break;
            case R.id.btn_repeat:
                onBtnModeClick();
                break;
            case R.id.btn_share:
                onBtnShareClick();
                break;
        }
    }

    @Override
    protected ErdActionBar onCreateCustomActionBar() {
        // The right action is disabled at creation. The OptionsMenu is built over this action bar
        // with the two items from onCreateOptionItems.
        customActionBar = new ErdActionBar(getActivity());
        customActionBar.showSubTitle(false);
        customActionBar.setRightEnabled(false);
        customActionBar.setActionListener(new OptionsMenuListener(this));
        menu = new OptionsMenu(customActionBar, getActivity(), onCreateOptionItems(), onCreateOptionsListener());
        return customActionBar;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.media_player_activity, menu);
    }

    /**
     * Releases, in turn, the binding and the receiver that init set up, then drops the page
     * listeners.
     */
    @Override
    public void onDestroy() {
        Logger2.info(this, "onDestory");
        PlayerController.unbind(mServiceToken);
        PlayerController.unregisterReceiver2(getActivity(), mReceiver);
        clearOnSeekBarChangeListener();
        super.onDestroy();
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_channel_play;
    }

    @Override
    public void onLogin(UserInfo user) {

    }

    @Override
    public void onLogout(boolean loginOut) {
        updateLikeButton(false);
    }

    /**
     * Both branches need the bound service for the current artist id or album. The result of super
     * is always returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_view_artist:
                if (PlayerController.playService != null) {
                    AppNavigator.openSingerSummary(getActivity(), PlayerController.playService.getCurArtistId());
                }
                break;
            case R.id.menu_view_album:
                if (PlayerController.playService != null) {
                    AppNavigator.openAlbumSongGroup(getActivity(), PlayerController.playService.getCurAlbum());
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        Logger2.info(this, "onPause");
        super.onPause();
        // stopUpdates here pairs with startUpdates in onResume, so play-time callbacks arrive only
        // while the fragment is resumed.
        mPlayHandler.stopUpdates();
        unRegisterDownload();
    }

    /**
     * The long time is cast to int before logging, so values above Integer.MAX_VALUE wrap.
     */
    @Override
    public void onPlayTimeUpdate(long time) {
        updateProgress((int) time);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onResume() {
        Logger2.info(this, "onResume");
        super.onResume();
        mPlayHandler.startUpdates();
        registerDownload();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger2.info(this, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // Stores the playlist under the same key init reads from the arguments.
        outState.putSerializable(INTENT_KEY_PLAYLISTINFO, mCurListInfo);
    }

    /**
     * If the service's song already matches mCurListInfo and is not playing, the button mirrors
     * the service and so appears not playing. In every other case it is forced to the playing
     * look. After that, a non-null playlist is passed to playList with false.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (PlayerController.playService != null) {
            if (PlayerController.playService.isSamePlaySong(mCurListInfo) && !PlayerController.playService.isPlaying()) {
                updatePlayButton(false);
            } else {
                updatePlayButton(true);
            }

            if (mCurListInfo != null) {
                PlayerController.playList(mCurListInfo, false);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    /**
     * The page listeners are notified first, then play-time updates stop so they do not run while
     * the user drags.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        notifySeekBarStartTrackingTouch(seekBar);
        mPlayHandler.stopUpdates();
    }

    /**
     * Seeks to the bar's progress value, notifies the pages, and only then restarts updates, so
     * the next tick already reflects the new position.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        if (PlayerController.playService != null) {
            PlayerController.seekTo(progress);
        }
        notifySeekBarStopTrackingTouch(seekBar);
        mPlayHandler.startUpdates();
    }

    @Override
    protected boolean showOptionsMenu() {
        // Menu item states are refreshed just before showing, because network or song may have
        // changed since they were last set.
        if (customActionBar.isRightEnabled() && !menu.isShowing()) {
            updateMenuItemEnableState();
            menu.show();
        }
        return super.showOptionsMenu();
    }

    /**
     * Each created page is added to the owner's seek-bar listener list.
     */
    static class SectionsPagerAdapter extends FixedPageFragmentAdapter {
    	final ChannelPlayFragment fragment;

    	public SectionsPagerAdapter(ChannelPlayFragment owner, FragmentManager fm) {
    		super(fm);
    		fragment = owner;
    	}

    	public int getCount() {
    		return 2;
    	}

    	/**
    	 * Positions 0 and 1 map to the two pages; any other position returns null and adds no
    	 * listener. Both page classes must implement OnSeekBarChangeListener, or the cast fails
    	 * with ClassCastException.
    	 */
    	public PagerFragment getItem(int position) {
    		com.yy.ent.whistle.mobile.ui.BaseFragment page = null;
    		switch (position) {
    			case 0:
    				page = new ChannelPlayHomeFragment();
    				break;

    			case 1:
    				page = new LyricsFragment();
    				break;
    		}
    		if (page != null) {
    			fragment.addOnSeekBarChangeListener((android.widget.SeekBar.OnSeekBarChangeListener) page);
    		}
    		return page;
    	}
    }
}
