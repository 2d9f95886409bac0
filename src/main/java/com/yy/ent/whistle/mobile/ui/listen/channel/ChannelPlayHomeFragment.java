/*
 * Shows the current song on the channel chat screen: a round album cover, a rotation animation,
 * elapsed and total time labels, and a one-line lyric strip. Song data is read from
 * PlayerController's static play service each time the fragment resumes. A PlayTimeHandler then
 * calls back onPlayTimeUpdate to refresh the elapsed time. All views, the handler and the lyric
 * controller are created in onActivityCreated, so later lifecycle methods assume it has already
 * run. onResume starts rotation, lyrics and time updates and onPause pauses the same three, while
 * onDestroy unregisters the play-state receiver and releases them for good.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.yy.android.bass.util.ActivityUtils;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.anim.AnimUtils;
import com.yy.android.bass.util.anim.PausableAnimator;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.widget.imageview.CircleImageView;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.play.PlayTimeHandler;
import com.yy.ent.whistle.mobile.ui.play.PlayTimeListener;
import com.yy.ent.whistle.mobile.ui.play.lyric.LyricConfig;
import com.yy.ent.whistle.mobile.ui.play.lyric.LyricController;
import com.yy.ent.whistle.mobile.ui.play.lyric.LyricView;
import com.yy.ent.whistle.mobile.ui.play.lyric.MinLyricView;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

/**
 * 语音聊天界面 -- 歌曲播放视图界面
 */
public class ChannelPlayHomeFragment extends BaseFragment implements
		SeekBar.OnSeekBarChangeListener, PlayTimeListener {

	/**
	 * Feeds onPlayTimeUpdate with the play time; started in onResume, and stopped in onPause or as
	 * soon as an update finds playback not running.
	 */
	PlayTimeHandler mProgressHandler;

	private CircleImageView mAlbumImg;
	/**
	 * 封面背后的背景
	 */
	View mAlbumBgImg;

	private TextView mPlayCurTime;
	private TextView mPlayTotalTime;

	private MinLyricView minLyricView;
	private LyricController mLyricManager;

	private PlaySong mPlaySong;

	/**
	 * Created on the first start and reused afterwards; animManager wraps it so the rotation can
	 * be paused and resumed through one object.
	 */
	private ValueAnimator bgAnimator;
	private PausableAnimator animManager;
	/**
	 * Given this fragment; registered with PlayerController in onActivityCreated and unregistered
	 * in onDestroy.
	 */
	private HomePlayStateReceiver mReceiver = new HomePlayStateReceiver(this);

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.channle_play_home_fragment;
	}

	@Override
	public void setPosition(int position) {
	}

	/**
	 * 检测歌词view是否配置合适
	 */
	private void checkLyricViewHeightEnough(View lyricView) {
		lyricView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewHeightVisibilityListener(this, lyricView));
	}

	private void endRotateBg() {
		if (animManager != null) {
			animManager.finish();
		}
	}

	private String generatePlayTimeText(long playTime) {
		return DateUtils.formatDuration(playTime);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Only the final position on release is handed to the lyric controller as the new play
		// time; positions during the drag are ignored.
		long seekerPos = seekBar.getProgress();
		mLyricManager.updatePlayTime(seekerPos, true);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	private void init(View view) {
		mAlbumImg = (CircleImageView) view.findViewById(R.id.iv_channel_album);
		mAlbumBgImg = view.findViewById(R.id.iv_channel_album_bg);
		mPlayCurTime = (TextView) view
				.findViewById(R.id.channel_play_cur_time_tv);
		mPlayTotalTime = (TextView) view
				.findViewById(R.id.channel_play_total_time_tv);

		// Both labels show a zero duration until updateProgress reads the real song on resume.
		mPlayCurTime.setText(generatePlayTimeText(0));
		mPlayTotalTime.setText(generatePlayTimeText(0));

		minLyricView = (MinLyricView) view.findViewById(R.id.lrc_view_v3);
		mProgressHandler = new PlayTimeHandler(this);
		// Order matters: the lyric view is found, watched for layout and configured before
		// LyricController wraps it.
		checkLyricViewHeightEnough(minLyricView);
		initLyricView(minLyricView);
		mLyricManager = new LyricController(minLyricView);
	}

	private void initLyricView(LyricView lyricView) {
		LyricConfig config = lyricView.getConfig();

		// The edited config gives a compact, single-line, non-scrolling lyric in the channel
		// colours, and is written back with setConfig after all edits.
		config.setHighlightSize(15);
		config.setTightSpacing();
		config.setCompactMode();
		config.setHighlightColor(getResources().getColor(
				R.color.channel_light_fc4467));
		config.setNormalColor(getResources().getColor(R.color.channel_fafff5));
		config.setSingleLine();
		config.disableScroll();
		lyricView.setConfig(config);
	}

	final void loadSongInfo() {
		updateAlbumBg();
		updateProgress();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init(getView());
		PlayerController.registerReceiver2(getActivity(), mReceiver);
	}

	@Override
	public void onDestroy() {
		Logger2.debug(this, "onDestroy");
		PlayerController.unregisterReceiver2(getActivity(), mReceiver);
		mLyricManager.release();
		endRotateBg();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		Logger2.debug(this, "onPause");
		super.onPause();
		// Pauses the same three things onResume starts, so nothing animates or ticks while the
		// fragment is paused.
		mLyricManager.pause();
		pauseRotateBg();
		mProgressHandler.stopUpdates();
	}

	@Override
	public void onPlayTimeUpdate(long time) {
		updateProgress(time);
		// With no play service the updates keep running; once the service reports it is not
		// playing, the ticker stops itself and only onResume starts it again.
		if (PlayerController.playService != null) {
			if (!PlayerController.isPlaying()) {
				mProgressHandler.stopUpdates();
			}
		}
	}

	@Override
	public void onPageScrollComplete(int currentPage) {
	}

	@Override
	public void onResume() {
		Logger2.debug(this, "onResume");
		super.onResume();
		updateRotateAnim();
		loadSongInfo();
		mLyricManager.resume();
		mProgressHandler.startUpdates();
	}

	@Override
	public void onSelected(int currentPage) {
		// Without a lyric view a lyric is requested; otherwise the lyrics are resynced to the
		// service's current position, which needs a play service.
		if (!mLyricManager.hasLyricView()) {
			LyricController.requestLyric();
		} else {
			if (PlayerController.playService != null) {
				long position = PlayerController.playService.position();
				mLyricManager.updatePlayTime(position, true);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Logger2.debug(this, "onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		Logger2.debug(this, "onStop");
	}

	@Override
	public void onUnSelected(int currentPage) {
	}

	final void pauseRotateBg() {
		Logger2.debug("bgAnimator", "pauseRotateBg");
		if (animManager != null) {
			animManager.pause();
		}
	}

	final void startRotateBg() {
		// The first call creates the animator and its wrapper and starts it; every later call only
		// resumes the existing wrapper.
		if (bgAnimator == null) {
			bgAnimator = AnimUtils.createRotationAnimator();
		}

		if (animManager == null) {
			animManager = new PausableAnimator(bgAnimator);
			animManager
					.setUpdateListener(new AlbumRotateListener(ChannelPlayHomeFragment.this));
			animManager.start();
		} else {
			animManager.resume();
		}
	}

	private void updateAlbumBg() {
		Logger2.debug(this, "updateAlbumBg");
		if ((PlayerController.playService != null)
				&& (PlayerController.playService.getCurPlaySong() != null)) {
			updateAlbumBg(PlayerController.playService.getCurPlaySong()
					.getAlbumCover());
		}
	}

	/**
	 * 更新背景
	 */
	private void updateAlbumBg(String url) {
		Logger2.debug(this, "updateAlbumBg url:%s", url);
		// Skipped when the views are not bound yet or the fragment is detached, because
		// getResources needs an attached fragment.
		if (mAlbumImg == null || !isAdded()) {
			return;
		}
		// When StringUtils2 reports the URL empty, the cover image is hidden entirely instead of
		// loaded.
		if (!StringUtils2.isEmpty(url)) {
			mAlbumImg.setVisibility(View.VISIBLE);
			mAlbumImg.setBorderColor(getResources().getColor(R.color.white));
			ImageLoaders.displayImage(url, 0, mAlbumImg);
		} else {
			mAlbumImg.setVisibility(View.GONE);
		}
	}

	private void updateProgress() {
		if (ActivityUtils.isAlive(getActivity())
				&& PlayerController.playService != null) {
			mPlaySong = PlayerController.playService.getCurPlaySong();
			if (mPlaySong != null) {
				Logger2.debug(this, "loadSongInfo song:%s", mPlaySong.getName());
				// Duration is multiplied by 1000 in long arithmetic to match the position unit,
				// e.g. 215 becomes 215000.
				long totalTime = mPlaySong.getDuration() * 1000L;
				int curTime = (int) PlayerController.playService.position();
				// A negative position such as -1 is clamped to 0 before formatting.
				curTime = curTime >= 0 ? curTime : 0;
				mPlayCurTime.setText(generatePlayTimeText(curTime));
				mPlayTotalTime.setText(generatePlayTimeText(totalTime));
			}
		}
	}

	private void updateProgress(long ms) {
		Logger2.debug(this, "updateProgress:%d", ms);
		// Guards against a time callback arriving before init has bound the label.
		if (mPlayCurTime != null) {
			mPlayCurTime.setText(generatePlayTimeText(ms));
		}
	}

	private void updateRotateAnim() {
		// Rotation follows the player state at resume time: running when playing, paused
		// otherwise.
		if (PlayerController.isPlaying()) {
			startRotateBg();
		} else {
			pauseRotateBg();
		}
	}
}
