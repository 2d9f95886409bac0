/*
 * Runs the player screen: it binds to the play service through PlayerController, shows the current
 * song's title, artists, album cover, position and duration, and passes button taps, seek-bar
 * drags and options-menu choices to that service. A three-page ViewPager hosts the playlist, home
 * and lyrics child fragments. Any child that implements OnSeekBarChangeListener is added to a
 * shared list and told when the user starts and stops dragging. PlayTimeHandler moves the progress
 * while the fragment is resumed and no drag is active. The service binding and event receiver are
 * set up in init and released in onDestroy.
 */
package com.yy.ent.whistle.mobile.ui.play;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FixedPageFragmentAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.yy.android.bass.util.ActivityUtils;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.widget.pager.CirclePageIndicator;
import com.yy.android.bass.widget.pager.PagerFragment;
import com.yy.android.bass.widget.pager.SelectedViewPager;
import com.yy.android.yymusic.core.auth.LoginClient;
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
import com.yy.ent.whistle.mobile.ui.share.model.UMengShareModel;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放秀场页面
 */
public class PlayFragment extends BaseFragment implements ServiceConnection,
		OnClickListener, OnSeekBarChangeListener, LoginClient, PlayTimeListener {
	/**
	 * Ids of the two options-menu entries; onCreateOptionItems and updateMenuItemEnableState must
	 * use the same values.
	 */
	private static final int ACTION_MENU_ITEM_INDEX_VIEW_ARTIST = 0;
	private static final int ACTION_MENU_ITEM_INDEX_VIEW_ALBUM = 1;

	/**
	 * Bundle key under which the play list info is read from the arguments or saved state, and
	 * written again in onSaveInstanceState.
	 */
	public static final String INTENT_KEY_PLAYLISTINFO = "INTENT_KEY_PLAYLISTINFO";
	/**
	 * Pager positions that getItem switches on; FRAGMENT_INDEX_DANMU is the page shown first.
	 */
	public static final int FRAGMENT_INDEX_PLAYLIST = 0;
	public static final int FRAGMENT_INDEX_DANMU = 1;
	public static final int FRAGMENT_INDEX_LYRICS = 2;
	/**
	 * Number of pager pages, also used as the offscreen limit so that every page stays created.
	 */
	private static final int VIEW_PAGER_FRAGMENT_COUNT = 3;

	private ErdActionBar customActionBar;
	private RecycleImageView mBgImg;
	private ViewPager mPager;
	private SectionsPagerAdapter mAdapter;
	SeekBar mSeekBar;
	private ImageView mBtnMode;
	private View mBtnPlaying;
	private View mBtnNext;
	private View mBtnPrev;
	private View mBtnDownload;
	private View mBtnLike;
	private View mBtnShare;
	private View mBtnAdd2Songbook;
	private TextView mPlayCurTime;
	private TextView mPlayTotalTime;
	/**
	 * Created in init with this fragment, started in onResume and when a drag ends, stopped in
	 * onPause and when a drag starts.
	 */
	PlayTimeHandler mPlayHandler;

	/**
	 * Song cached by the last successful loadSongInfo; share and getArtist read it rather than
	 * asking the service.
	 */
	private PlaySong mPlaySong;
	private PlayListInfo mCurListInfo;
	/**
	 * Token returned by bindWithConnection, handed back to PlayerController.unbind in onDestroy.
	 */
	private DownloadServiceBinder mServiceToken;

	private PlayServiceEventReceiver mReceiver = new PlayServiceEventReceiver(
			this);

	private OptionsMenu menu;

	/**
	 * Filled by the pager adapter as it creates child pages and emptied in onDestroy.
	 */
	private List<OnSeekBarChangeListener> mSeekBarChangeListeners=new ArrayList<SeekBar.OnSeekBarChangeListener>();

	/**
	 * Null is ignored and duplicates are not filtered, so a listener added twice is notified
	 * twice.
	 */
	final void addOnSeekBarChangeListener(OnSeekBarChangeListener listener){
		if(listener!=null){
			mSeekBarChangeListeners.add(listener);
		}
	}
	private void clearOnSeekBarChangeListener(){
		mSeekBarChangeListeners.clear();
	}
	/**
	 * Does nothing while unbound; otherwise the service advances the mode and the icon shows the
	 * mode it returns.
	 */
	private void cycleRepeatMode() {
		if (PlayerController.playService != null) {
			int mode = PlayerController.playService.cycleRepeatMode();
			updateBtnMode(mode);
		}
	}

	/**
	 * Callers pass the same units the seek bar uses, which loadSongInfo builds in milliseconds.
	 */
	private String generatePlayTimeText(long time) {
		return DateUtils.formatDuration(time);
	}

	/**
	 * Expects a non-null bundle; binding is asynchronous, so mCurListInfo must be set before
	 * onServiceConnected can use it.
	 */
	private void init(Bundle savedInstanceState) {
		mCurListInfo = (PlayListInfo) savedInstanceState
				.getSerializable(INTENT_KEY_PLAYLISTINFO);

		mPlayHandler = new PlayTimeHandler(this);
		mServiceToken = PlayerController.bindWithConnection(getActivity(), this);
		PlayerController.registerReceiver2(getActivity(), mReceiver);
	}

	/**
	 * 加载歌曲基本信息：如标题、专辑图片
	 */
	private void loadSongBaseInfo(PlaySong playSong) {
		// With a null song the previous title and cover are left on screen.
		if (playSong != null) {
			customActionBar.setPrimaryAndSutTitle(playSong.getName(),
					getArtist());// 设置歌名和歌手
			if (!TextChecker.isEmpty(playSong.getAlbumCover())) {// 设置专辑图片
				ImageCacheManager.getInstance().loadImage(playSong.getAlbumCover(), mBgImg, 0, 0);
			} else {
				// Clearing the drawable stops the last song's cover from staying behind a song
				// that has none.
				mBgImg.setImageDrawable(null);
			}
		}
	}

	/**
	 * 加载当前播放歌曲的信息及播放进度
	 */
	final void loadSongInfo() {
		// Returns early when the activity is gone, because this method can run from service
		// callbacks after the screen has closed.
		if (!ActivityUtils.isAlive(getActivity()))
			return;
		if (PlayerController.playService != null) {
			mPlaySong = PlayerController.playService.getCurPlaySong();
			if (mPlaySong != null) {
				Logger2.info(this, "loadSongInfo song:%s", mPlaySong.getName());
				loadSongBaseInfo(mPlaySong);
				// play time
				long duration = mPlaySong.getDuration() * 1000L;
				int progress = (int) PlayerController.playService.position();
				if (progress < 0)
					progress = 0;
				mSeekBar.setMax((int) duration);
				mSeekBar.setProgress(progress);
				mSeekBar.setSecondaryProgress(progress);
				mPlayCurTime.setText(generatePlayTimeText(progress));
				mPlayTotalTime.setText(generatePlayTimeText(duration));
				// Button and menu states are rechecked for each newly loaded song, since
				// third-party status can change between songs.
				updateViewEnableState();
			}
		}
	}

	/**
	 * Hands the drag start to every registered child page, such as a lyrics view that follows the
	 * seek bar.
	 */
	private void notifySeekBarStartTrackingTouch(SeekBar seekBar){
		for(OnSeekBarChangeListener listener:mSeekBarChangeListeners){
			if(listener!=null){
				listener.onStartTrackingTouch(seekBar);
			}
		}
	}

	private void notifySeekBarStopTrackingTouch(SeekBar seekBar){
		for(OnSeekBarChangeListener listener:mSeekBarChangeListeners){
			if(listener!=null){
				listener.onStopTrackingTouch(seekBar);
			}
		}
	}

	private void onBtnAdd2Songbook() {
		if (PlayerController.playService != null
				&& PlayerController.playService.getCurPlaySong() != null) {
			showSongBooksDialog(PlayerController.playService.getCurPlaySong(),
					null);
		}
	}

	/**
	 * Both the download service and the play service must be available; otherwise the tap is
	 * ignored.
	 */
	private void onBtnDownloadClick() {
		// check service
		if (DownloadServiceManager.service != null
				&& PlayerController.playService != null) {
			// start download pick song
			PlaySong playSong = PlayerController.playService.getCurPlaySong();
			if (playSong != null) {
				DownloadServiceManager.service.downloadSong(playSong);
			}
		}
	}

	private void onBtnLikeClick() {
		// A guest gets the login dialog instead of a favourite toggle.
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
	 * Chooses pause or start from the service's current state, so repeated taps alternate.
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

	private void onBtnPrevClick() {
		if (PlayerController.playService != null) {
			PlayerController.playPrevSong();
		}
	}

	/**
	 * Builds the share model from the cached song, so nothing happens before the first
	 * loadSongInfo.
	 */
	private void onBtnShareClick() {
		if (mPlaySong != null) {
			UMengShareModel shareModel = UMengShareModel.createSongShareModel(
					mPlaySong.getPlaySongId(), mPlaySong.getAlbumCover(),
					mPlaySong.getName(),
					ArtistTextUtils.joinNames(mPlaySong.getArtists()),
					mPlaySong.getRemoteUri());
			AppNavigator.openShare(getActivity(), shareModel,
					"SingleSong", mPlaySong.getPlaySongId());
		}
	}

	/**
	 * Each ActionEvent's third argument is the id later used to enable or disable it.
	 */
	private List<ActionEvent> onCreateOptionItems() {
		List<ActionEvent> events = new ArrayList<ActionEvent>(1);
		events.add(new ActionEvent(R.drawable.ic_action_person_grey,
				R.string.action_view_singer, ACTION_MENU_ITEM_INDEX_VIEW_ARTIST));
		events.add(new ActionEvent(R.drawable.ic_action_album,
				R.string.action_view_album, ACTION_MENU_ITEM_INDEX_VIEW_ALBUM));
		return events;
	}

	private ActionListener onCreateOptionsListener() {
		return new ArtistAlbumActionListener(this);
	}

	private void removeOnSeekBarChangeListener(OnSeekBarChangeListener listener){
		if(listener!=null){
			mSeekBarChangeListeners.remove(listener);
		}
	}

	/**
	 * Resets only the bar: the max and both time labels keep their values.
	 */
	final void resetProgress() {
		if (mSeekBar != null) {
			mSeekBar.setProgress(0);
			mSeekBar.setSecondaryProgress(0);
		}
	}

	private void setSendDanmuText(String text) {
	}

	/**
	 * ObjectAnimator drives the bar's "progress" property to the target over 200 ms, slowing
	 * toward the end.
	 */
	private void smoothScrollSeekbar(int progress) {
		ObjectAnimator animator = ObjectAnimator.ofInt(mSeekBar, "progress",
				progress);
		animator.setDuration(200);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.start();
	}

	private void updateAdd2Songbook() {
		updateButtonEnable(mBtnAdd2Songbook);
	}

	/**
	 * Maps the service's mode: 1 gives repeat-one, 2 gives loop, and any other value gives list
	 * order; for example a cycle that returns 2 shows the loop icon.
	 */
	private void updateBtnMode(int mode) {
		int resId = R.drawable.play_ic_mode_list_order;
		if (mode == 1) {
			resId = R.drawable.play_ic_mode_repeat_one;
		} else if (mode == 2) {
			resId = R.drawable.play_ic_mode_loop;
		}
		mBtnMode.setImageResource(resId);
	}

	/**
	 * Without a service, a current song or an activity, the view keeps its old state. Otherwise it
	 * is enabled only when the network is up and the song is not third-party, so a third-party
	 * song on Wi-Fi stays disabled.
	 */
	private void updateButtonEnable(View view) {
		if (PlayerController.playService == null
				|| PlayerController.playService.getCurPlaySong() == null
				|| getActivity() == null)
			return;
		boolean enable = NetworkUtils
				.isNetworkAvailable(getActivity())
				&& !PlayerController.playService.getCurPlaySong()
						.isThirdParty();
		view.setEnabled(enable);
	}

	private void updateDownloadButton() {
		updateButtonEnable(mBtnDownload);
	}

	/**
	 * The selected state follows the favourite flag even when the button has been disabled.
	 */
	final void updateLikeButton(boolean fav) {
		updateButtonEnable(mBtnLike);
		mBtnLike.setSelected(fav);
	}

	/**
	 * Requires menu, which is created in onCreateCustomActionBar; both menu items share one
	 * enabled flag.
	 */
	private void updateMenuItemEnableState() {
		if (PlayerController.playService == null
				|| PlayerController.playService.getCurPlaySong() == null)
			return;
		boolean enable = !PlayerController.playService.getCurPlaySong()
				.isThirdParty()
				&& NetworkUtils.isNetworkAvailable(getActivity());
		menu.setItemsEnabled(
				enable,
				new int[] { ACTION_MENU_ITEM_INDEX_VIEW_ARTIST,
						ACTION_MENU_ITEM_INDEX_VIEW_ALBUM });
	}

	/**
	 * Passing false makes updatePlayButton read the real playing state from the service.
	 */
	final void refreshPlayState() {
		updatePlayButton(false);
	}

	/**
	 * True forces the playing look without asking the service; false mirrors the service and
	 * leaves the button alone while unbound.
	 */
	final void updatePlayButton(boolean isPlaying) {
		if (isPlaying) {
			mBtnPlaying.setSelected(true);
			return;
		}
		if (PlayerController.playService != null) {
			mBtnPlaying.setSelected(PlayerController.playService.isPlaying());
		}
	}

	/**
	 * 更新播放进度条
	 */
	private void updateProgress(int progress) {
		Logger2.info(this, "updateProgress:%d", progress);
		// The bar stays still while max is 0, which is the case from findViews until a song is
		// loaded; the time label still updates.
		if (mSeekBar != null && mSeekBar.getMax() > 0) {
			mSeekBar.setProgress(progress);
		}
		if (mPlayCurTime != null) {
			mPlayCurTime.setText(generatePlayTimeText(progress));
		}
	}

	private void updateShareButton() {
		updateButtonEnable(mBtnShare);
	}

	/**
	 * 根据网络状态改变相关button的状态
	 */
	private void updateViewEnableState() {
		if (PlayerController.playService != null) {
			updateBtnMode(PlayerController.playService.getRepeatMode());
			updateLikeButton(PlayerController.playService.isFavorite());
		}
		updateDownloadButton();
		updateShareButton();
		updateAdd2Songbook();
		updateMenuItemEnableState();
	}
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

	@Override
	protected void findViews(View rootView) {
		super.findViews(rootView);
		// The cover view is found in the activity layout, not in rootView, and both this root and
		// the toolbar lose their backgrounds.
		rootView.setBackground(null);
		mBgImg = (RecycleImageView) getActivity().findViewById(R.id.iv_bg);
		mPager = (SelectedViewPager) rootView.findViewById(R.id.pager);
		// A limit equal to the page count keeps all three child fragments alive while the user
		// swipes.
		mPager.setOffscreenPageLimit(VIEW_PAGER_FRAGMENT_COUNT);
		mAdapter = new SectionsPagerAdapter(this, getChildFragmentManager());
		mPager.setAdapter(mAdapter);
		CirclePageIndicator indicator = (CirclePageIndicator) rootView
				.findViewById(R.id.indicator);
		indicator.setViewPager(mPager);

		// Opens on the middle page, with the playlist on its left and lyrics on its right.
		indicator.setCurrentItem(FRAGMENT_INDEX_DANMU);

		mPlayCurTime = (TextView) rootView.findViewById(R.id.tv_play_cur_time);
		mPlayTotalTime = (TextView) rootView
				.findViewById(R.id.tv_play_total_time);
		mPlayCurTime.setText(generatePlayTimeText(0));
		mPlayTotalTime.setText(generatePlayTimeText(0));

		mSeekBar = (SeekBar) rootView.findViewById(R.id.seekbar);
		// Max 0 makes updateProgress leave the bar alone until loadSongInfo sets a real max.
		mSeekBar.setMax(0);
		// This fragment is the bar's only direct listener and passes the drag events on to the
		// child pages.
		mSeekBar.setOnSeekBarChangeListener(this);

		mBtnLike = rootView.findViewById(R.id.btn_like);
		mBtnLike.setOnClickListener(this);

		mBtnShare = rootView.findViewById(R.id.btn_share);
		mBtnShare.setOnClickListener(this);

		mBtnDownload = rootView.findViewById(R.id.btn_download);
		mBtnDownload.setOnClickListener(this);

		mBtnAdd2Songbook = rootView.findViewById(R.id.btn_add2songbook);
		mBtnAdd2Songbook.setOnClickListener(this);

		mBtnPlaying = rootView.findViewById(R.id.btn_play);
		mBtnPlaying.setOnClickListener(this);

		mBtnPrev = rootView.findViewById(R.id.btn_prev);
		mBtnPrev.setOnClickListener(this);

		mBtnNext = rootView.findViewById(R.id.btn_next);
		mBtnNext.setOnClickListener(this);

		mBtnMode = (ImageView) rootView.findViewById(R.id.btn_mode);
		mBtnMode.setOnClickListener(this);
	}

	/**
	 * Returns null when there is no song or it has no artists; the result becomes the action bar
	 * subtitle.
	 */
	public String getArtist() {
		if (mPlaySong != null) {
			List<String> artistNames = mPlaySong.getArtists();
			if (artistNames != null && artistNames.size() > 0) {
				return ArtistTextUtils.joinNames(artistNames);
			}
		}
		return null;
	}

	@Override
	protected void hideOptionsMenu() {
		if (menu != null && menu.isShowing())
			menu.dismiss();
	}

    @Override
    protected void initView() {
        super.initView();
        if (getToolbar() != null) {
            getToolbar().setBackground(null);
        }
    }


    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Logger2.info(this, "onActivityCreated savedInstanceState:%s",
				savedInstanceState);
		super.onActivityCreated(savedInstanceState);
		// Saved state is preferred so that a recreated fragment keeps its list instead of reading
		// the original arguments again.
		init(savedInstanceState == null ? getArguments() : savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_mode:
			onBtnModeClick();
			break;

		case R.id.btn_prev:
			onBtnPrevClick();
			break;

		case R.id.btn_play:
			onBtnPlayingClick();
			break;

		case R.id.btn_like:
			onBtnLikeClick();
			break;

		case R.id.btn_next:
			onBtnNextClick();
			break;

		case R.id.btn_share:
			onBtnShareClick();
			break;

		case R.id.btn_add2songbook:
			onBtnAdd2Songbook();
			break;
		case R.id.btn_download:
			onBtnDownloadClick();
			break;
		}
	}

	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		customActionBar = new ErdActionBar(getActivity());
		customActionBar.showSubTitle(true);
		customActionBar.setActionListener(new TitleBarClickListener(this));
		// The options menu is built here, so it exists before showOptionsMenu or
		// updateMenuItemEnableState use it.
		menu = new OptionsMenu(customActionBar, getActivity(),onCreateOptionItems(), onCreateOptionsListener());
		return customActionBar;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.song, menu);
	}

	@Override
	public void onDestroy() {
		Logger2.info(this, "onDestory");
		// unregister listener
		PlayerController.unbind(mServiceToken);
		PlayerController.unregisterReceiver2(getActivity(), mReceiver);
		clearOnSeekBarChangeListener();
		super.onDestroy();
	}

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.fragment_mine_floor_play;
	}

	@Override
	public void onLogin(UserInfo info) {
	}

	@Override
	public void onLogout(boolean afterLogout) {
		// After logout the like button shows as not favourited.
		updateLikeButton(false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.action_view_artist:
			if (PlayerController.playService != null) {
				AppNavigator.openSingerSummary(getActivity(),
						PlayerController.playService.getCurArtistId());
			}
			break;
		case R.id.action_view_album:
			if (PlayerController.playService != null) {
				AppNavigator.openAlbumSongGroup(getActivity(),
						PlayerController.playService.getCurAlbum());
			}
			break;
		}
		// Both artist and album cases do nothing while unbound and always fall through to the
		// superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		Logger2.info(this, "onPause");
		super.onPause();
		// Stops time updates while hidden; onResume starts them again.
		mPlayHandler.stopUpdates();
		unRegisterDownload();
	}

	@Override
	public void onPlayTimeUpdate(long playTime) {
		updateProgress((int) playTime);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only user drags change the label here; timer-driven progress sets it in updateProgress.
		if (fromUser) {
			mPlayCurTime.setText(generatePlayTimeText(progress));
		}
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
		outState.putSerializable(INTENT_KEY_PLAYLISTINFO, mCurListInfo);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		if (PlayerController.playService != null) {
			// already do play this songbook
			if (PlayerController.playService.isSamePlaySong(mCurListInfo)) {
				if (!PlayerController.playService.isPlaying())
					updatePlayButton(false);
				else {
					updatePlayButton(true);
				}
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

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Children are notified first, then timer updates stop so the thumb is not moved under the
		// user's finger.
		notifySeekBarStartTrackingTouch(seekBar);
		mPlayHandler.stopUpdates();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The thumb position, in the bar's milliseconds, becomes the seek target; updates restart
		// only after the children have been told the drag ended.
		int progress = seekBar.getProgress();
		if (PlayerController.playService != null)
			PlayerController.seekTo(progress);
		notifySeekBarStopTrackingTouch(seekBar);
		mPlayHandler.startUpdates();
	}

	@Override
	protected boolean showOptionsMenu() {
		// Enable states are recomputed before each showing because the network or the song may
		// have changed since the last one.
		if (!menu.isShowing()) {
			updateMenuItemEnableState();
			menu.show();
		}
		return super.showOptionsMenu();
	}

	/**
	 * Holds the owning fragment so that new child pages can be registered as seek-bar listeners.
	 */
	class SectionsPagerAdapter extends FixedPageFragmentAdapter {
		final PlayFragment playFragment;

		public SectionsPagerAdapter(PlayFragment playFragment,
				FragmentManager fm) {
			super(fm);
			this.playFragment=playFragment;
		}

		@Override
		public int getCount() {
			return VIEW_PAGER_FRAGMENT_COUNT;
		}

		@Override
		public PagerFragment getItem(int position) {
			// Creates a new child for each known position and registers it if it listens to the
			// seek bar; an unknown position returns null.
			BaseFragment f = null;
			switch (position) {
			case FRAGMENT_INDEX_PLAYLIST:
				f = new PlayListFragment();
				break;
			case FRAGMENT_INDEX_DANMU:
				f = new PlayHomeFragment();
				break;
			case FRAGMENT_INDEX_LYRICS:
				f = new LyricsFragment();
				break;
			}
			if(f!=null&&f instanceof SeekBar.OnSeekBarChangeListener){
				playFragment.addOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)f);
			}
			return f;
		}

	}
}
