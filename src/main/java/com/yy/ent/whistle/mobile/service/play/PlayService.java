/*
 * Runs music playback as an Android service that clients can both start and bind to. It keeps the
 * current play list info (which holds the position), the song list and the current song, and turns
 * start intents and binder calls into play, pause, next, previous and stop. Each state change goes
 * out as a local broadcast whose action is ACTION and whose EVENT extra names the change. Loading
 * a list, resolving a playable song, lyrics and favorite state run on two TaskExecutors, and
 * player callbacks arrive through PlayHandler. onCreate must build the player, handler and
 * executors before any other call; onDestroy releases them and sets mPlayer to null.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.prefs.CommonPrefs;
import com.yy.android.bass.util.prefs.SettingsPrefs;
import com.yy.android.bass.util.task.TaskExecutor;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.settings.ResetDownloadDirClient;
import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.android.yymusic.core.settings.PlaySettings;
import com.yy.android.yymusic.core.statistics.EventApi;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.framework.image.ImageCacheManager;
import com.yy.android.yymusic.framework.image.ImageConfig;
import com.yy.android.yymusic.framework.image.ImageRequest;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.FileNotExistToPlayException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NotAllowPlayInMobileException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.PlayException;
import com.yy.ent.whistle.mobile.utils.ClickThrottle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 可播放的Media服务
 */
public class PlayService extends Service implements LoginClient,
		ResetDownloadDirClient {

	/**
	 * Integer ids that tell the notification buttons apart.
	 */
	public static final int NOTIFICATION_BUTTON_NULL = -1;
	public static final int NOTIFICATION_BUTTON_LIKE = 1;
	public static final int NOTIFICATION_BUTTON_PLAYPAUSE = 2;
	public static final int NOTIFICATION_BUTTON_PREV = 3;
	public static final int NOTIFICATION_BUTTON_NEXT = 4;
	public static final int NOTIFICATION_BUTTON_STOP = 5;

	/**
	 * Repeat modes. cycleRepeatMode rotates ALL to RANDOM to ONE and back to ALL, saving the
	 * result under MODE_PREF_KEY, and initRepeatMode reads it back with REPEAT_ALL as the default.
	 */
	public static final int MODE_REPEAT_ONE = 0;
	public static final int MODE_REPEAT_ALL = 1;
	public static final int MODE_RANDOM = 2;
	public static final String MODE_PREF_KEY = "PLAY_MODE_REPEAT";
	/**
	 * ACTION is the action that onStartCommand accepts and the action of every local broadcast
	 * sent here; EVENT is the extra key that holds one of the EVENT_* strings.
	 */
	public static final String EVENT = "playservice_event";
	public static final String ACTION = "playservice_action";

	public static final int EVENT_PRIORITY_DEFAULT = 0;
	public static final int EVENT_PRIORITY_HIGH = 100;
	public static final int EVENT_PRIORITY_LOW = -100;

	/**
	 * On EVENT_ERROR broadcasts this key carries the AppException.
	 */
	public static final String EVENT_EXTRAS = "playservice_event_extras";
	/**
	 * 出错了
	 */
	public static final String EVENT_ERROR = "event_error";
	/**
	 * 播放开始
	 */
	public static final String EVENT_PLAY_START = "event_play_start";
	/**
	 * 重新开始
	 */
	public static final String EVENT_PLAY_PAUSE_RESUME = "event_play_pause_resume";
	/**
	 * 暂停了。 不是用于切换前后歌操作
	 */
	public static final String EVENT_PLAY_PAUSE = "event_play_pause";
	/**
	 * 停止了。 不是用于切换前后歌操作
	 */
	public static final String EVENT_PLAY_STOP = "event_play_stop";
	/**
	 * 切换上一首了
	 */
	public static final String EVENT_PLAY_PREV = "event_play_prev";
	/**
	 * 切换下一首了
	 */
	public static final String EVENT_PLAY_NEXT = "event_play_next";
	/**
	 * Sent by enterPlayInternal when the requested list and position resolve to the song that is
	 * already current.
	 */
	public static final String EVENT_PLAY_SAME_SONG = "event_play_same_song";
	/**
	 * 歌词改变，可在响应此广播之后调用 getLyricResult()进行查询
	 */
	public static final String EVENT_LYRIC_CHANGE = "event_lyric_change";
	/**
	 * 当前播放歌曲切换了
	 */
	public static final String EVENT_PLAY_SONG_CHANGE = "event_play_song_change";
	/**
	 * 播放列表改变了
	 */
	public static final String EVENT_PLAY_SONG_LIST_CHANGE = "event_play_song_list_change";
	/**
	 * favorite改变了
	 */
	public static final String EVENT_FAVORITE_CHANGED = "event_favorite_changed";
	/**
	 * 因为线控中消息播放，暂停 或者 开始消息
	 */
	public static final String EVENT_PLAY_TOGGLEPAUSE = "event_play_togglepause";
	/**
	 * 喜欢按钮
	 */
	public static final String EVENT_LIKE_CLICK = "event_like_click";
	public static final String EVENT_NOTIF_BUTTON = "event_notif";
	/**
	 * 缓冲进度更新
	 */
	public static final String EVENT_BUFFERING_PROGRESS_UPDATE = "event_buffering_progress_update";

	/**
	 * Notification id passed to startForeground.
	 */
	public static final int PLAYBACKSERVICE_STATUS = 1;
	/**
	 * 需要释放wakelock
	 */
	public static final int RELEASE_WAKELOCK = 0x65;
	/**
	 * Media server 断开连接的回调
	 */
	public static final int MEDIA_SERVER_DIED = 102;
	/**
	 * 焦点变化的回调
	 */
	public static final int FOCUSCHANGE = 103;
	/**
	 * 音量渐低
	 */
	public static final int FADEDOWN = 0x68;
	/**
	 * 音量渐高
	 */
	public static final int FADEUP = 0x69;
	/**
	 * 播放到下一首的时候的回调
	 */
	public static final int TRACK_WENT_TO_NEXT = 106;
	/**
	 * 播放出错的回调
	 */
	public static final int MEDIA_ERROR = 107;
	/**
	 * 播放无网络
	 */
	public static final int NETWORK_ERROR = 108;
	/**
	 * 播放缓冲的回调
	 */
	public static final int BUFFERING_START = 109;
	/**
	 * 缓冲进度更新的回调
	 */
	public static final int BUFFERING_PROGRESS_UPDATE = 110;
	/**
	 * 设置禁止播放的
	 */
	public static final int SETTING_FORBIDDEN = 111;
	/**
	 * 当播放的歌曲的喜欢状态被改变了
	 */
	public static final int PLAY_SONG_FAVOR_CHANGED = 115;
	/**
	 * 快捷键
	 */
	public static final int KEYCODE_LIKE = KeyEvent.getMaxKeyCode() + 1;
	/**
	 * Sleep timer; startCountDownStop cancels and replaces it, and onDestroy cancels it.
	 */
	private CountDownTimer countDownTimer;
	/**
	 * Reset to 0 by each startCountDownStop call and returned by getRemainMilliSeconds.
	 */
	long remainMilliSeconds;

	private AudioManager mAudioManager;
	/**
	 * Partial wake lock created in onCreate without reference counting, so the single release in
	 * onDestroy frees it however often it was acquired.
	 */
	PowerManager.WakeLock mWakeLock;
	/**
	 * Set to null in onDestroy, which is why isPlaying, seek, position and duration check it for
	 * null first.
	 */
	MusicPlayer mPlayer;
	/**
	 * Throttles playNext and playPrev so rapid repeated taps are dropped.
	 */
	private ClickThrottle mOpTimer;
	/**
	 * Handler that receives the player's callbacks and the FADEUP and FADEDOWN messages that
	 * startInternal and pause post or remove.
	 */
	PlayHandler mMediaplayerHandler;
	private PlayServiceBroadcastReceiver mReceiver;
	RemoteControlController mLockScreenHelper;
	private LockScreenPreferenceListener settingsChangeListener;
	private MediaButtonIntentReceiver mediaButtonIntentReceiver;
	private ChannelPlayerController mChannelPlayer;

	/**
	 * Written from the executor tasks and read from the main thread, hence volatile. When null,
	 * getCurPlaySong fills it from the list and the position.
	 */
	private volatile PlaySong mCurPlaySong;

	/**
	 * Holds the list id, its type and the current position, which is an index into mCurSongList.
	 */
	volatile PlayListInfo mCurListInfo;
	/**
	 * Only ever replaced as a whole through setCurSongList; playNextAfterError edits a copy, not
	 * this list.
	 */
	volatile List<PlaySong> mCurSongList = new ArrayList<PlaySong>();
	int mRepeatMode = MODE_REPEAT_ALL;

	/**
	 * Chooses positions in random mode for both next and previous.
	 */
	private final NonRepeatRandom mRand = new NonRepeatRandom();

	/**
	 * mAsyncTask runs list loading, fetch-and-play and lyric requests; mPraiseTask runs only the
	 * favorite state fetch and toggle.
	 */
	private TaskExecutor mAsyncTask;
	private TaskExecutor mPraiseTask;
	/**
	 * Set to null with an EVENT_LYRIC_CHANGE broadcast whenever a new song is fetched.
	 */
	LyricHolder mLyricBytes;
	/**
	 * Read through isFavorite(), which returns false while there is no current song.
	 */
	boolean isFavorite;
	Notification mNotification;
	PlayManager mLoader;
	/**
	 * Latest startId; exit passes it to stopSelf, which stops the service only if no newer start
	 * has arrived.
	 */
	private int mServiceStartId = -1;
	/**
	 * Cleared whenever a pause or stop is requested, so a pause the user asked for is not marked
	 * as a focus-loss pause.
	 */
	boolean mPausedByTransientLossOfFocus = false;
	private final PlayServiceBinder mBinder = new PlayServiceBinder(this);

	/**
	 * The same listener object is passed to requestAudioFocus and abandonAudioFocus, which must
	 * match for the abandon to take effect.
	 */
	private final AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioFocusListener(
			this);

	/**
	 * The handler is built before the player so setHandler has a target. Each receiver, listener
	 * and EventBus registration made here is undone in onDestroy.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		Logger2.debug(this, "onCreate");
		mWakeLock = ((PowerManager) getSystemService(POWER_SERVICE))
				.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
						PlayService.class.getSimpleName());
		mWakeLock.setReferenceCounted(false);
		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		mMediaplayerHandler = new PlayHandler(this);
		mPlayer = new MusicPlayer(this);
		mPlayer.setHandler(mMediaplayerHandler);
		mOpTimer = new ClickThrottle();
		mReceiver = new PlayServiceBroadcastReceiver();
		mReceiver.register(this);
		addSettingsListener();
		mLockScreenHelper = new RemoteControlController(this, mAudioManager);
		initRepeatMode();
		mediaButtonIntentReceiver = new MediaButtonIntentReceiver();
		registerMediaActionChanges();
		EventBus.register(this);
		mLoader = new PlayManager(this);
		mAsyncTask = new TaskExecutor("PlayServiceTask");
		mPraiseTask = new TaskExecutor("PraiseTask");

		mChannelPlayer = new ChannelPlayerController(getApplicationContext());
		mChannelPlayer.initPlayer();
	}

	/**
	 * Only intents whose action is ACTION are acted on. A null intent is possible because
	 * START_STICKY lets the system restart the service without one.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger2.debug(this, "onStartCommand startId:%d", startId);
		mServiceStartId = startId;

		if (intent != null) {
			String action = intent.getAction();
			if (!StringUtils2.isEmpty((CharSequence) action)
					&& ACTION.equals(action)) {
				// With no list info, no current song or an empty list, every command is answered
				// with an error broadcast instead.
				if (!isValidState()) {
					sendErrorBroadcast(new PlayException(
							"Now is invalid state, so can not play."));
				} else {
					String event = intent.getStringExtra(EVENT);
					// 下一首
					if (EVENT_PLAY_NEXT.equals(event)) {
						playNext();
						Logger2.verbose(this, "EVENT_PLAY_NEXT");
					} else if (EVENT_PLAY_PREV.equals(event)) {// 上一首
						playPrev();
					} else if (EVENT_PLAY_TOGGLEPAUSE.equals(event)) {// 是否播放状态
						if (isPlaying()) {
							pause();
							mPausedByTransientLossOfFocus = false;
						} else {
							start();
						}
					} else if (EVENT_PLAY_PAUSE.equals(event)) {// 暂停
						pause();
						mPausedByTransientLossOfFocus = false;
					} else if (EVENT_PLAY_PAUSE_RESUME.equals(event)) {// 重新开始
						start();
					} else if (EVENT_PLAY_STOP.equals(event)) { // 停止
						stop();
						mPausedByTransientLossOfFocus = false;
					} else if (EVENT_LIKE_CLICK.equals(event)) { // 设置喜欢
						toggleFavorite();
					}
				}
			}
		}

		// We want this service to continue running until it is explicitly
		// stopped, so return sticky.
		return START_STICKY;
	}

	/**
	 * A new user can have a different favorite state, so it is fetched again.
	 */
	@Override
	public void onLogin(UserInfo userInfo) {
		if (null != userInfo) {
			fetchAndUpdateFavorite();
		}
	}

	@Override
	public void onLogout(boolean quit) {
		isFavorite = false;
		notifyFavoriteChange();
	}

	/**
	 * For list types 2, 3 and 8, the current list is flagged for reload and entered again without
	 * autoplay, so enterPlayInternal rebuilds the song list.
	 */
	@Override
	public void onDownloadDirReset() {
		if (this.mCurListInfo != null
				&& (this.mCurListInfo.getType() == 3
				|| this.mCurListInfo.getType() == 8
				|| this.mCurListInfo.getType() == 2)) {
			this.mCurListInfo.setShouldReloadPlayList(true);
			this.enterPlay(this.mCurListInfo, false);
		}
	}

	@Override
	public IBinder onBind(Intent unused) {
		Logger2.debug(this, "onBind");
		return mBinder;
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
		Logger2.debug(this, "onRebind");
	}

	/**
	 * Called when a client disconnect
	 */
	@Override
	public boolean onUnbind(Intent intent) {
		Logger2.debug(this, "onUnbind");
		if (!isPlaying()) {
			exit();
		}
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		removeSettingsListener();
		Logger2.debug(this, "onDestroy");
		// spin down even if isplaying
		mPlayer.release();
		mPlayer = null;
		mAudioManager.abandonAudioFocus(mAudioFocusListener);
		mLockScreenHelper.release();
		mAudioManager = null;
		mWakeLock.release();
		mReceiver.unregister(this);
		unRegisterMediaActionChanges();
		EventBus.unregister(this);
		mLoader.release();
		mAsyncTask.stop();
		mPraiseTask.stop();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}

		mChannelPlayer.unInitPlayer();
		super.onDestroy();
	}

	/**
	 * Stops playback and removes the notification, then stops the service for the latest startId.
	 */
	protected void exit() {
		stop();
		stopSelf(mServiceStartId);
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		Logger2.debug(this, "onTaskRemoved");
		exit();
	}

	/**
	 * Notify the change-receivers that something has changed.
	 */
	private void notifyPlayStateChange() {
		updateNotification();
		updateRemoteControlMetadata();
	}

	/**
	 * Tells listeners and updates the notification's like state in place.
	 */
	final void notifyFavoriteChange() {
		sendLocalBroadcast(EVENT_FAVORITE_CHANGED);
		NotificationHelper.updatePlayState(this, isFavorite(), mNotification);
	}

	/**
	 * Stops playback.
	 */
	protected void stop() {
		stop(true);
	}

	/**
	 * Stops the player only when it is prepared. With false, the service leaves the foreground but
	 * keeps the notification and redraws it, which next, previous and list changes use between
	 * songs.
	 */
	private void stop(boolean remove_status_icon) {
		if (null != mPlayer && mPlayer.isPrepared()) {
			mPlayer.stop();
		}
		stopForeground(remove_status_icon);
		sendLocalBroadcast(EVENT_PLAY_STOP);
		if (!remove_status_icon) {
			notifyPlayStateChange();
		}
	}

	/**
	 * Pauses playback (call start() to resume)
	 */
	protected void pause() {
		if (isValidState()) {
			mMediaplayerHandler.removeMessages(FADEUP);
			if (isPlaying()) {
				mPlayer.pause();
			}
			stopForeground(false);
			notifyPlayStateChange();
			sendLocalBroadcast(EVENT_PLAY_PAUSE);
		}
	}

	/**
	 * Resumes or starts playback.
	 */
	protected void start() {
		if (!isValidState()) {
			sendErrorBroadcast(new PlayException(
					"Now is invalid state, so can not play."));
		} else if (mPlayer.isPrepared()) {
			if (tryToGetAudioFocus()) {
				startInternal();
			}
		} else {
			enterPlay(mCurListInfo, true);
		}
	}

	/**
	 * True only when focus is granted; otherwise start quietly does nothing.
	 */
	final boolean tryToGetAudioFocus() {
		return mAudioManager.requestAudioFocus(mAudioFocusListener,
				AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
	}

	/**
	 * isPaused is read before mPlayer.start() so the broadcast tells a resume from a fresh start.
	 * Any fade-down is cancelled and a fade-up queued.
	 */
	final void startInternal() {
		Logger2.info(this, "startInternal");
		if (mPlayer.isPaused()) {
			sendLocalBroadcast(EVENT_PLAY_PAUSE_RESUME);
		} else {
			sendLocalBroadcast(EVENT_PLAY_START);
		}
		mPlayer.start();
		mMediaplayerHandler.removeMessages(FADEDOWN);
		mMediaplayerHandler.sendEmptyMessage(FADEUP);
		notifyPlayStateChange();
		reportPlaySuccess();
	}

	protected void playNext() {
		playNext(false);
	}

	/**
	 * immediately=true skips the click throttle and is used by the error path. The player is
	 * stopped before the skip is reported, and the report uses the song that was current.
	 */
	private void playNext(boolean immediately) {

		if (!immediately && mOpTimer.isRapidClick()) {
			Logger2.info(this, "playNext isShortAfterLastOpAtNow");
			return;
		}

		stop(false);

		if (null != this.getCurPlaySong()
				&& !this.getCurPlaySong().isThirdParty()) {
			try {
				CoreManager.getCore(EventApi.class).report(
						this.getCurPlaySong().getPlaySongId(), EventApi.CATEGORY_PLAY,
						EventApi.ACTION_SKIP);
			} catch (CoreException ce) {
				Logger2.error(this, ce);
			}
		}

		if (!isValidState()) {
			sendErrorBroadcast(new PlayException(
					"Now is invalid state, so can not play."));
			return;
		}

		// The position is advanced before the task is queued, so the task fetches the new entry.
		// EVENT_PLAY_NEXT goes out before the new song has loaded.
		mCurListInfo.setPosition(getNextPosition());
		fetchAndPlayAsync();

		sendLocalBroadcast(EVENT_PLAY_NEXT);
	}

	/**
	 * Unlike playNext, this is always throttled.
	 */
	protected void playPrev() {
		if (mOpTimer.isRapidClick()) { // 操作太快
			Logger2.info(this, "playPrev isShortAfterLastOpAtNow");
			return;
		}
		stop(false);

		if (null != this.getCurPlaySong()
				&& !this.getCurPlaySong().isThirdParty()) {
			try {
				CoreManager.getCore(EventApi.class).report(
						this.getCurPlaySong().getPlaySongId(),
						EventApi.CATEGORY_PLAY, EventApi.ACTION_SKIP);
			} catch (CoreException ce) {
				Logger2.error(this, ce);
			}
		}

		if (!isValidState()) {
			sendErrorBroadcast(new PlayException(
					"Now is invalid state, so can not play."));
			return;
		}

		mCurListInfo.setPosition(getPrevPosition());
		fetchAndPlayAsync();

		sendLocalBroadcast(EVENT_PLAY_PREV);
	}

	/**
	 * REPEAT_ONE keeps the position (0 if it is negative). REPEAT_ALL with 5 songs goes from 2 to
	 * 3 and wraps from 4 to 0. RANDOM asks mRand for an index below the list size. An empty list
	 * in random mode gives 0.
	 */
	private int getNextPosition() {
		int result = 0;
		if (mRepeatMode == MODE_REPEAT_ONE) {
			if (mCurListInfo.getPosition() >= 0) {
				result = mCurListInfo.getPosition();
			}
		} else if (mRepeatMode == MODE_REPEAT_ALL) {
			if (TextChecker.isEmpty(mCurSongList)
					|| mCurListInfo.getPosition() < mCurSongList.size() - 1) {
				result = mCurListInfo.getPosition() + 1;
			}
		} else if (!TextChecker.isEmpty(mCurSongList)) {
			result = mRand.nextNonRepeat(mCurSongList.size());
		}
		return result;
	}

	/**
	 * REPEAT_ALL with 5 songs goes from 3 to 2 and from 0 wraps to 4. REPEAT_ONE and RANDOM behave
	 * as in getNextPosition.
	 */
	private int getPrevPosition() {
		int result = 0;
		if (mRepeatMode == MODE_REPEAT_ONE) {
			if (mCurListInfo.getPosition() >= 0) {
				result = mCurListInfo.getPosition();
			}
		} else if (mRepeatMode == MODE_REPEAT_ALL) {
			result = mCurListInfo.getPosition() <= 0
					&& !TextChecker.isEmpty(mCurSongList) ? mCurSongList
					.size() - 1 : mCurListInfo.getPosition() - 1;
		} else if (!TextChecker.isEmpty(mCurSongList)) {
			result = mRand.nextNonRepeat(mCurSongList.size());
		}
		return result;
	}

	/**
	 * When the failed song is removed, a copy without it becomes the list, and the position steps
	 * back one so that playNext lands on the song that followed it. With 5 songs in REPEAT_ALL,
	 * removing index 2 gives 4 songs and position 1, so next plays index 2, which was old index 3.
	 */
	final void playNextAfterError(boolean isCurrentSongRemoved) {
		if (isCurrentSongRemoved) {
			List<PlaySong> doubleList = new ArrayList<PlaySong>(mCurSongList);
			doubleList.remove(getCurPlaySong());
			setCurSongList(doubleList);
			mCurListInfo.setPosition(getPrevPosition());
		}
		playNext(true);
	}

	/**
	 * The retry runs on the handler 100 ms later, after the current exception has been thrown to
	 * the caller.
	 */
	final void playNextAfterErrorDelayed(boolean isCurrentSongRemoved) {
		mMediaplayerHandler.postDelayed(new NextAfterErrorTask(this,
				isCurrentSongRemoved), 100l);
	}

	final void fetchAndPlayAsync() {
		mAsyncTask.execute(new FetchAndPlayTask(this));
	}

	/**
	 * Lyric and favorite state are cleared first so listeners do not show the old song's data.
	 * Favorite and lyrics are requested only when play returns without a missing-file error, in
	 * which case a delayed skip is scheduled before rethrowing.
	 */
	final void fetchAndPlay(PlayListInfo info, List<PlaySong> songList)
			throws CoreException {
		this.resetCurrentSongData();
		fetchPlaySong(info, songList);
		try {
			play(getCurPlaySong());
		} catch (FileNotExistToPlayException ex) {
			playNextAfterErrorDelayed(ex.isShouldRemoveSongFromList());
			throw ex;
		}
		fetchAndUpdateFavorite();
		requestGetLyric();
	}

	private void resetCurrentSongData() {
		mLyricBytes = null;
		sendLocalBroadcast(EVENT_LYRIC_CHANGE);

		isFavorite = false;
		notifyFavoriteChange();
	}

	/**
	 * Play statistic counted each time startInternal runs.
	 */
	private void reportPlaySuccess() {
		CoreManager.getCore(StatisticsApi.class).reportEvent(
				UserManager.getInstance().getUid(), "MusicPlay", "");
	}

	/**
	 * Reports the start event, checks the mobile data rule, then hands the URL to the player with
	 * a prepared listener. Recent song and last list are saved, but the song list is not saved for
	 * types 2, 3 and 8.
	 */
	final void play(PlaySong song) {
		Logger2.info(this, "play: %s", song.getName());
		try {
			CoreManager
					.getCore(EventApi.class)
					.report(this.mCurPlaySong.getPlaySongId(), EventApi.CATEGORY_PLAY,
							EventApi.ACTION_START);
		} catch (CoreException ce) {
			Logger2.error(this, ce);
		}

		try {
			String path = song.getMediaUrl();
			Logger2.info(this, "play songurl:%s", path);
			Logger2.info(this, "mRemoteControlClient setTransportControlFlags");
			mLockScreenHelper.refresh();
			onPlayStart();
			mPlayer.setDataSource(path, song.getPlaySongId(),
					new PlayerPreparedListener(this));

			mLoader.recordRecentSong(getCurPlaySong());
			mLoader.saveLastPlayListInfo(getCurPlayListInfo());
			if (mCurListInfo.getType() != 8
					&& mCurListInfo.getType() != 3
					&& mCurListInfo.getType() != 2) {
				mLoader.saveLastPlaySongs(mCurSongList);
			}

		} catch (NotAllowPlayInMobileException e) {
			// A manual start on blocked mobile data pauses and shows the error; an automatic one
			// skips to the next song after 100 ms.
			if (e.isShowDialog()) {
				pause();
				sendErrorBroadcast(e);
			} else {
				playNextAfterErrorDelayed(false);
			}
		}
	}

	/**
	 * Playback is allowed when the song has a local file, the device is not on mobile data, or the
	 * setting allows it. isHandStart is cleared on every call, so it affects only the first check
	 * after setHandStart(true). On mobile data, with no file, the setting off and a manual tap,
	 * the exception asks for a dialog.
	 */
	private void onPlayStart() throws NotAllowPlayInMobileException {
		boolean hasLocalFile = null != getCurPlaySong()
				&& getCurPlaySong().existsFile();
		boolean allowPlay = !NetworkUtils.isMobileConnected(this)
				|| SettingsConfig.isAllowPlayInXg(this);

		if (!hasLocalFile && !allowPlay) {
			if (isHandStart) {
				isHandStart = false;
				throw new NotAllowPlayInMobileException(true);
			}

			throw new NotAllowPlayInMobileException(false);
		}
		isHandStart = false;
	}

	/**
	 * Clamps to the range 0 to duration: with a duration of 200000, 250000 becomes 200000 and -5
	 * becomes 0. Returns what seekTo returns, or -1 when no prepared player exists.
	 */
	protected long seek(long position) {
		if (null != mPlayer && mPlayer.isPrepared()) {
			if (position < 0) {
				position = 0;
			}
			if (position > mPlayer.getDuration()) {
				position = mPlayer.getDuration();
			}
			position = mPlayer.seekTo(position);
		} else {
			position = -1;
		}
		return position;
	}

	/**
	 * -1 when no player exists or it is not prepared.
	 */
	public long position() {
		long retPos = -1;
		if (null != mPlayer && mPlayer.isPrepared()) {
			retPos = mPlayer.getCurrentPosition();
		}
		return retPos;
	}

	/**
	 * -1 when no player exists or it is not prepared.
	 */
	public long duration() {
		long retDuration = -1;
		if (null != mPlayer && mPlayer.isPrepared()) {
			retDuration = mPlayer.getDuration();
		}
		return retDuration;
	}

	public PowerManager.WakeLock getWakeLock() {
		return mWakeLock;
	}

	public boolean isPlaying() {
		return null != mPlayer ? mPlayer.isPlaying() : false;
	}

	/**
	 * The new mode is saved each time; an unrecognised stored value is left as it is but still
	 * saved.
	 */
	public int cycleRepeatMode() {
		// repeat all--->random--->repeat one--->repeat all
		if (mRepeatMode == MODE_REPEAT_ALL) {
			mRepeatMode = MODE_RANDOM;
		} else if (mRepeatMode == MODE_RANDOM) {
			mRepeatMode = MODE_REPEAT_ONE;
		} else if (mRepeatMode == MODE_REPEAT_ONE) {
			mRepeatMode = MODE_REPEAT_ALL;
		}
		CommonPrefs.getInstance(this).putInt(MODE_PREF_KEY, mRepeatMode);
		return mRepeatMode;
	}

	/**
	 * Without a cover, the notification is built and the service made foreground at once. With a
	 * cover, the image is queued and NotificationImageCallback or NotificationImageErrorCallback
	 * continues the work once it loads.
	 */
	private void updateNotification() {
		if (null == getCurPlaySong()) {
			return;
		}
		if (StringUtils2.isBlank(getCurPlaySong().getAlbumCover())) {
			mNotification = NotificationHelper.buildNotification(this, null,
					isPlaying(), isFavorite(), getCurPlaySong());
			startForeground(PLAYBACKSERVICE_STATUS, mNotification);
		} else {
			ImageRequest request = ImageCacheManager.getInstance().load(
					getCurPlaySong().getAlbumCover(), ImageConfig.getDefault(), this, true,
					new NotificationImageCallback(this),
					new NotificationImageErrorCallback(this));
			ImageCacheManager.getInstance().getRequestQueue().add(request);
		}
	}

	/**
	 * Lock-screen metadata is pushed only while PlaySettings.lockScreenShown is set.
	 */
	final void updateRemoteControlMetadata() {
		if (PlaySettings.lockScreenShown) {
			mLockScreenHelper.updateMetadata(getCurPlaySong(), isPlaying());
		}
	}

	final void setCurSongList(List<PlaySong> songList) {
		mCurSongList = songList;
		sendLocalBroadcast(EVENT_PLAY_SONG_LIST_CHANGE);
	}

	/**
	 * Collections.copy needs a destination at least as long as the source, so the new list is
	 * padded with nulls first. The result holds the same song objects, or is null when there is no
	 * list.
	 */
	public List<PlaySong> getSongList() {
		List<PlaySong> ret = null;
		if (null != mCurSongList) {
			ret = new ArrayList<PlaySong>();
			Collections.addAll(ret, new PlaySong[mCurSongList.size()]);
			Collections.copy(ret, mCurSongList);
		}
		return ret;
	}

	/**
	 * Broadcasts on every assignment, even if the song is unchanged.
	 */
	private void setCurPlaySong(PlaySong song) {
		mCurPlaySong = song;
		sendLocalBroadcast(EVENT_PLAY_SONG_CHANGE);
	}

	/**
	 * When no song is set yet, it is taken from mCurSongList at the list info's position when that
	 * index is in range, which also sends EVENT_PLAY_SONG_CHANGE.
	 */
	public PlaySong getCurPlaySong() {
		if (null != mCurPlaySong) {
			return mCurPlaySong;
		}
		if (null != mCurListInfo
				&& !TextChecker.isEmpty(mCurSongList)
				&& mCurListInfo.getPosition() >= 0
				&& mCurListInfo.getPosition() < mCurSongList
						.size()) {
			setCurPlaySong(mCurSongList.get(mCurListInfo.getPosition()));
		}
		return mCurPlaySong;
	}

	public PlayListInfo getCurPlayListInfo() {
		return mCurListInfo;
	}

	public LyricHolder getLyricResult() {
		return mLyricBytes;
	}

	public long getRemainMilliSeconds() {
		return remainMilliSeconds;
	}

	public boolean isFavorite() {
		PlaySong curSong = getCurPlaySong();
		if (null == curSong) {
			return false;
		}
		return isFavorite;
	}

	private void fetchAndUpdateFavorite() {
		mPraiseTask.execute(new PraiseStateTask(this));
	}

	public void toggleFavorite() {
		mPraiseTask.execute(new FavoriteToggleTask(this));
	}

	/**
	 * Any earlier timer is cancelled so only one runs. 30 minutes gives 1,800,000 ms; 0 minutes
	 * ("off") only cancels.
	 */
	public void startCountDownStop() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		remainMilliSeconds = 0L;
		if (PlaySettings.timeStopMinutes > 0) {
			countDownTimer = new SleepTimer(this,
					PlaySettings.timeStopMinutes * 1000L * 60L);
			countDownTimer.start();
		}
	}

	/**
	 * First artist id, or an empty string when there is no song or no artist ids.
	 */
	public String getCurArtistId() {
		if (getCurPlaySong() != null) {
			List<String> artistsId = getCurPlaySong().getArtistsId();
			if (artistsId != null && artistsId.size() > 0) {
				return artistsId.get(0);
			}
		}
		return "";
	}

	public String getCurAlbum() {
		if (getCurPlaySong() != null) {
			return getCurPlaySong().getAlbumId();
		}

		return null;
	}

	/**
	 * Converts the core error into an AppException through ExceptionDispatcher and broadcasts it.
	 */
	private void sendErrorBroadcast(CoreException ce) {
		if (null != ce) {
			sendErrorBroadcast(ExceptionDispatcher.createException(
					ce.getError(), false));
		}
	}

	private void sendErrorBroadcast(AppException ae) {
		if (null != ae) {
			Intent intent = new Intent(ACTION);
			intent.putExtra(EVENT, EVENT_ERROR);
			intent.putExtra(EVENT_EXTRAS, ae);
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		}
	}

	final void postAppException(AppException ae) {
		sendErrorBroadcast(ae);
	}

	final void postCoreException(CoreException ce) {
		sendErrorBroadcast(ce);
	}

	/**
	 * LocalBroadcastManager delivers only to receivers inside this process.
	 */
	final void sendLocalBroadcast(final String event_play_next) {
		Intent inent = new Intent(ACTION);
		inent.putExtra(EVENT, event_play_next);
		LocalBroadcastManager.getInstance(this).sendBroadcast(inent);
	}

	public void queryPlayListInfoAndList() {
		mAsyncTask.execute(new PlayListLoadTask(this));
	}

	/**
	 * Three cases. For the same song, the prepared player is kept and only started, or the song is
	 * fetched again if the player is not prepared. For the same list at another position, the list
	 * is loaded only if empty. For a new list, it is loaded unless the reload flag already loaded
	 * it above. The reload flag is cleared at the end on what is now mCurListInfo.
	 */
	final void enterPlayInternal(PlayListInfo info, boolean autoplay)
			throws CoreException {
		Logger2.info(this, "enterPlay info:%s", info);
		boolean isNeedGetPlayList = info.isShouldReloadPlayList();
		if (isNeedGetPlayList) {
			setCurSongList(mLoader.loadSongList(info));
		}

		if (isSamePlaySong(info) && null != this.getCurPlaySong()) {
			sendLocalBroadcast(EVENT_PLAY_SAME_SONG);
			mCurListInfo = info;
			if (!mPlayer.isPrepared()) {
				fetchPlaySong(mCurListInfo, mCurSongList);
				if (autoplay) {
					play(getCurPlaySong());
				}
			} else {
				if (autoplay) {
					start();
				}
			}
			fetchAndUpdateFavorite();
			requestGetLyric();
		} else if (isSamePlaySongList(info)) {
			// stop(false) keeps the notification while the next song is fetched.
			stop(false);
			mCurListInfo = info;
			if (TextChecker.isEmpty(mCurSongList)) {
				setCurSongList(mLoader.loadSongList(info));
			}
			// to play
			fetchAndPlay(mCurListInfo, mCurSongList);
		} else {
			stop(false);
			mCurListInfo = info;
			if (!isNeedGetPlayList) {
				setCurSongList(mLoader.loadSongList(info));
			}
			// to play
			fetchAndPlay(mCurListInfo, mCurSongList);
		}
		mCurListInfo.setShouldReloadPlayList(false);
	}

	public void setHandStart(boolean hand) {
		isHandStart = hand;
	}

	/**
	 * One-shot flag set by setHandStart and consumed by onPlayStart.
	 */
	private boolean isHandStart = false;

	/**
	 * 进入播放状态。
	 * 
	 * @param info
	 */
	public void enterPlay(PlayListInfo info, boolean autoPlay) {
		if (null != info) {
			mAsyncTask.execute(new EnterPlayTask(this, info, autoPlay));
		}
	}

	/**
	 * These two checks sit outside the try, so they throw without scheduling a skip.
	 */
	private void fetchPlaySong(PlayListInfo info, List<PlaySong> songList)
			throws CoreException {
		if (null == info || TextChecker.isEmpty(songList)) {
			throw new PlayException("null == info || TextChecker.isEmpty(songList)");
		}
		if (info.getPosition() >= songList.size()) {
			throw new PlayException();
		}
		PlaySong placeHolder = songList.get(info.getPosition());
		// The list entry becomes current first, so getCurPlaySong has a value while the playable
		// version is resolved.
		setCurPlaySong(placeHolder);
		try {
			// Types 8 and 3 must have a local file; otherwise the song is marked for removal from
			// the list.
			if (info.getType() == 8
					|| info.getType() == 3) {
				if (!getCurPlaySong().existsFile()) {
					throw new FileNotExistToPlayException(getCurPlaySong(),
							true);
				}
			}
			PlaySong ps = mLoader.getPlayableSong(info.getPosition(), songList);
			if (ps == null) {
				throw new PlayException("fetch song failed");
			} else {
				setCurPlaySong(ps);
			}

		} catch (FileNotExistToPlayException e) {
			playNextAfterErrorDelayed(e.isShouldRemoveSongFromList());
			throw e;
		} catch (CoreException e) {
			// With error code 1404 and a local file present, the list entry is kept as the current
			// song and the method returns normally. With any other code, or with no file, a skip
			// is scheduled after 100 ms.
			if (!(1404 == e.getError().code)) {
				playNextAfterErrorDelayed(false);
				throw e;
			} else if (!getCurPlaySong().existsFile()) {
				playNextAfterErrorDelayed(false);
				throw new FileNotExistToPlayException();
			}
		} catch (NotAllowPlayInMobileException e) {
			// never show dialog when auto play next
			e.setShowDialog(false);
			playNextAfterErrorDelayed(false);
			throw e;
		} catch (PlayException e) {
			// in case of fetch response error etc.
			playNextAfterErrorDelayed(false);
			throw e;
		}
	}

	public void requestGetLyric() {
		mAsyncTask.execute(new LyricUpdateTask(this));
	}

	/**
	 * Needs a matching list type, an equal non-null id, and the same song at the new position.
	 */
	public boolean isSamePlaySong(PlayListInfo newPlayListInfo) {
		boolean samePlayListInfo = newPlayListInfo != null
				&& mCurListInfo != null
				&& newPlayListInfo.isSamePlayListType(mCurListInfo)
				&& newPlayListInfo.getId() != null
				&& newPlayListInfo.getId().equals(mCurListInfo.getId());

		if (samePlayListInfo) {
			return isStrictSamePlaySong(newPlayListInfo);
		}

		return false;
	}

	/**
	 * Compares song ids, not objects. For example, if position 4 of the current list holds the
	 * song with the same id as mCurPlaySong, this returns true.
	 */
	private boolean isStrictSamePlaySong(PlayListInfo newPlayListInfo) {
		return mCurSongList != null
				&& newPlayListInfo.getPosition() >= 0
				&& newPlayListInfo.getPosition() < mCurSongList
						.size()
				&& mCurPlaySong != null
				&& !StringUtils2.isEmpty((CharSequence) mCurPlaySong
						.getPlaySongId())
				&& mCurSongList.get(newPlayListInfo.getPosition()) != null
				&& mCurPlaySong.getPlaySongId().equals(
						mCurSongList.get(newPlayListInfo.getPosition())
								.getPlaySongId());
	}

	/**
	 * Compares only id and type; the position is ignored.
	 */
	private boolean isSamePlaySongList(PlayListInfo newPlayListInfo) {
		return newPlayListInfo != null
				&& mCurListInfo != null
				&& newPlayListInfo.getId() != null
				&& newPlayListInfo.getId().equals(mCurListInfo.getId())
				&& newPlayListInfo.getType() == mCurListInfo.getType();
	}

	private void initRepeatMode() {
		mRepeatMode = CommonPrefs.getInstance(this).getIntOr(MODE_PREF_KEY,
				MODE_REPEAT_ALL);
	}

	/**
	 * Reacts to audio becoming noisy (for example headphones unplugged) and to one app-defined
	 * action; unregistered in onDestroy.
	 */
	private void registerMediaActionChanges() {
		final IntentFilter musicFilter = new IntentFilter();
		musicFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
		musicFilter.addAction("com.yy.ent.whistle.mobile.broadcast.action.MV_PLAY_ACTION");
		registerReceiver(mediaButtonIntentReceiver, musicFilter);
	}

	private void unRegisterMediaActionChanges() {
		unregisterReceiver(mediaButtonIntentReceiver);
	}

	/**
	 * Registers a listener for lock-screen setting changes; removeSettingsListener undoes it in
	 * onDestroy.
	 */
	private void addSettingsListener() {
		settingsChangeListener = new LockScreenPreferenceListener(this);
		SettingsPrefs.getInstance(this).getPreferences()
				.registerOnSharedPreferenceChangeListener(settingsChangeListener);
	}

	private void removeSettingsListener() {
		if (settingsChangeListener != null) {
			SettingsPrefs.getInstance(this).getPreferences()
					.unregisterOnSharedPreferenceChangeListener(settingsChangeListener);
		}
	}

	/**
	 * 快捷判断
	 */
	private boolean isValidState() {
		return !(null == mCurListInfo || null == getCurPlaySong() || TextChecker
				.isEmpty(mCurSongList));
	}

	public int getRepeatMode() {
		return mRepeatMode;
	}
}
