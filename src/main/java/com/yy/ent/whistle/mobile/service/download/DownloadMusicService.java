/*
 * Runs a bound service that downloads songs one at a time from a FIFO queue. Paused, failed and
 * downloaded lists are kept beside the queue, and each status change is saved to MineSongStore.
 * Public requests go through the current DownloadState object, which decides where songs go.
 * startDownloadAction then asks SongCore for the head song's details, onGetSong starts the HTTP
 * download to the song's local path, and the complete, error and progress listeners move the queue
 * on. startDownloadAction only issues a request while downloadBlank is set. On creation the lists
 * are rebuilt from the store, and network changes pause or resume work.
 */
package com.yy.ent.whistle.mobile.service.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.http.Request;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.ProgressListener;
import com.yy.android.bass.http.ResponseListener;
import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.api.result.base.SongResult;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.base.SongCore;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.MineContentResolverClient;
import com.yy.android.yymusic.core.mine.song.MineSongsListDBClient;
import com.yy.android.yymusic.core.mine.song.db.MineSongStore;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.android.yymusic.core.settings.StorageConfig;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.statistics.EventApi;
import com.yy.android.yymusic.core.utils.SongFileCache;
import com.yy.android.yymusic.framework.util.CommonParams;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.DownloadDirInValidException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NotAllowDownloadInMobileException;
import com.yy.ent.whistle.mobile.receiver.connective.ConnectiveChangedReceiver;
import com.yy.ent.whistle.mobile.receiver.connective.ConnectiveListener;
import com.yy.ent.whistle.mobile.receiver.connective.WifiMobileListener;
import com.yy.ent.whistle.mobile.ui.mine.download.PositionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class DownloadMusicService extends Service
        implements
        SongCore.SongGetClient,
        MineContentResolverClient, MineSongsListDBClient,
        SongBookApiCore.SongbookGetClient,
        WifiMobileListener {

    public static final String SONGS_DOWNLOADED_NUM_KEY = "SONGS_DOWNLOADED_NUM_KEY";
    /**
	 * Intent Action for Forbid download alert
	 */
	public static final String FORBID_DOWNLOAD_ACTION = "com.yy.music.download.forbid";

    public static final String EXTRA_EXCEPTION = "exception";

    /** What a download request found: queued now, already downloading, already downloaded, or no songs. */
    public enum DownloadResult {
        NORMAL, DOWNLOADING, DOWNLOADED, NO_SONGS_DOWNLOAD
    }

    /** 下载任务的进度回调 */
    PositionCallback listener;
    /** 当前的下载状态, 初始值为 {@link InactiveDownloadState} */
    public DownloadState state;

    /**
     * Songs waiting to download, in order. The head is the song being fetched, and both the
     * completion listener and switchNextAsFail remove the head.
     */
    public Queue<DownloadSongInfo> downloadingQueue;
    /**
     * Songs held back from downloading. It is filled by pausing, or, on the first load after
     * creation, by songs the store still marks as queued.
     */
    public List<DownloadSongInfo> pausedList;
    /**
     * Songs marked failed by switchNextAsFail, each with its fail count raised by one.
     */
    public List<DownloadSongInfo> failedList;
    /**
     * Finished songs. Its size is the count sent in each state-change broadcast.
     */
    public List<DownloadSongInfo> downloadedList;

    /**
     * Persistent store of download entries. Moves between the lists are written here so that a
     * reload can rebuild them.
     */
    MineSongStore mineSongDB;

    /** HTTP 下载请求 */
    Request request;

    /** 下载任务列表的清空状态 */
    boolean downloadBlank = true;

    /**
     * Tag, 获取歌曲
     */
    private String clientId;
    /**
     * 标志服务重启时是否加载已存在的下载任务
     */
    private boolean isFirstLoadPastTask;
    /**
     * 标志是否开始监控网络变化的回调
     */
    private boolean isWatchingConn = false;
    /**
     * 下载任务最多失败次数
     */
    private final int maxFailedCount = 5;
    /**
     * 下载任务失败计数器
     */
    int taskErrCount = 0;
    /**
     * Tag, 获取音乐列表
     */
    private String clientId2;
    /**
     * Tag, 获取直接完整下载词单
     */
    private String songBookClient;
    /**
     * 下载成功的回调接口
     */
    ResponseListener<String> downloadResponseListener = new DownloadCompleteListener(this);
    /**
     * 下载失败的回调接口
     */
    ErrorListener downloadErrorListener = new DownloadErrorHandler(this);
    /**
     * 下载进度的回调接口
     */
    ProgressListener downloadProgressListener = new DownloadProgressHandler(this);

    public DownloadMusicService() {
    }

    /**
     * 获取当前正在下载的任务, 转换成暂停下载状态并移动到暂停下载的任务队列
     */
    final void addDownloadingToPauseList() {
        if (downloadingQueue == null || downloadingQueue.size() == 0 ||
                pausedList == null) {
            return;
        }
        // Drains the whole queue, including the head being downloaded, and sets status 3 on each
        // song. The full paused list is then saved, not only the songs that were moved.
        while (!downloadingQueue.isEmpty()) {
            DownloadSongInfo downloadingInfo = downloadingQueue.poll();
            downloadingInfo.setDownloadStatus(3);
            pausedList.add(downloadingInfo);
        }

        mineSongDB.addDownloadSongs(pausedList);
    }

    /**
     * 下载失败后, 将失败任务直接加入到下载队列
     */
    final void addFailedListToDownloading() {
        if (failedList == null || failedList.size() == 0 || downloadingQueue == null) {
            return;
        }
        for (DownloadSongInfo info : failedList) {
            info.setDownloadStatus(2);
        }
        // Failed songs go to the tail in their list order, after anything already queued. Only
        // those songs are saved before the list is emptied.
        downloadingQueue.addAll(failedList);
        mineSongDB.addDownloadSongs(failedList);
        failedList.clear();
    }

    /**
     * Moves all paused songs to the queue tail with status 2, then saves every queued song, not
     * only the moved ones, and empties the paused list. Nothing happens if either collection is
     * missing or nothing is paused.
     */
    final void addPauseListToDownloading() {
        if (pausedList == null || pausedList.size() == 0 || downloadingQueue == null) {
            return;
        }
        for (DownloadSongInfo info : pausedList) {
            info.setDownloadStatus(2);
        }
        downloadingQueue.addAll(pausedList);
        mineSongDB.addDownloadSongs(new ArrayList<DownloadSongInfo>(downloadingQueue));
        pausedList.clear();
    }

    /**
     * Queues one song at the tail with status 2 and saves it. No download starts here, and nothing
     * happens while the queue is still null.
     */
    final void addSongToDownloadingQueue(PlaySong songInfo) {
        if (downloadingQueue != null) {
            DownloadSongInfo addSong = new DownloadSongInfo(songInfo, 2, 0.0F);
            // A song of the server has no file yet: it is saved in the chosen download directory.
            if (addSong.getLocalUri() == null) {
                // Example: song id 42 gets the cache path that SongFileCache returns for "42.mp3".
                addSong.setLocalUri(SongFileCache.getSongCachePath(addSong.getSongId() + ".mp3"));
            }
            addSong.setDownloadStatus(2);
            downloadingQueue.add(addSong);
            mineSongDB.addDownloadSong(addSong);
        }
    }

    /**
     * Download directory index 0 is accepted without a check. Any other index is valid only if its
     * directory, as given by FileUtils.getDownloadDir, exists at this moment.
     */
    private boolean checkSecondarySdCardValid() {
        if (StorageConfig.downloadDirIndex == 0) {
            return true;
        }
        File file = new File(FileUtils.getDownloadDir(StorageConfig.downloadDir, false));
        return file.exists();
    }

    /**
     * 清空各个下载任务的队列
     */
    private void clearQueues() {
        // Creates each collection on first use and empties it otherwise, so afterwards all four
        // are non-null and empty. Other methods, such as the state broadcast, dereference these
        // lists without null checks.
        clearTaskQueue();

        if (pausedList == null) {
            pausedList = new ArrayList<DownloadSongInfo>();
        }
        pausedList.clear();
        if (failedList == null) {
            failedList = new ArrayList<DownloadSongInfo>();
        }
        failedList.clear();
        if (downloadedList == null) {
            downloadedList = new ArrayList<DownloadSongInfo>();
        }
        downloadedList.clear();
    }

    /**
     * 清空正在进行的下载任务
     */
    final void clearTaskQueue() {
        if (downloadingQueue == null) {
            downloadingQueue = new LinkedList<DownloadSongInfo>();
        }
        downloadingQueue.clear();
    }

    /**
     * 取消下载任务, 更新当前的状态并通知广播接收者
     */
    final void doAllPausedThings(boolean forward) {
        // Only the state object and the broadcast change here; queued, paused and failed songs
        // stay where they are.
        state = new InactiveDownloadState(this);
        sendDownloadStateChangeBroadCast();
        if (isWatchingConn && downloadingQueue.isEmpty()) {
            isWatchingConn = false;
        }
    }

    /**
     * 通知下载进度为 100
     */
    final void downloadCompleteNotify() {
        if (listener != null) {
            listener.onPosition(100);
        }
    }

    private boolean existInCollection(PlaySong song, Collection<DownloadSongInfo> list) {
        return getExistElement(song, list) != null;
    }

    /**
     * 判断参数 song 是否已经存在于 {@link #downloadedList}
     */
    final boolean existInDownloadList(PlaySong song) {
        return existInCollection(song, downloadedList);
    }

    /**
     * 判断当前下载的队列中时候已经有此song
     */
    final boolean existInDownloadingQueue(PlaySong song) {
        return existInCollection(song, downloadingQueue);
    }

    /**
     * 判断当前的失败队列中是否已经有此song
     */
    final boolean existInFailedList(PlaySong song) {
        return existInCollection(song, failedList);
    }

    /**
     * 判断当前的休眠队列中是否已经有此song
     */
    final boolean existInPauseList(PlaySong song) {
        return existInCollection(song, pausedList);
    }

    /**
     * 直接将下载成功的任务移动到下载队列
     */
    final void fetchDownloadedToDownloadingQueue(PlaySong song) {
        // The caller must first confirm the song is in downloadedList. Otherwise the lookup
        // returns null and setDownloadStatus throws. The song is re-queued at the tail with status
        // 2 and saved.
        DownloadSongInfo downloadedSong = getExistFromDownloadedList(song);
        downloadedList.remove(downloadedSong);
        downloadedSong.setDownloadStatus(2);
        downloadingQueue.add(downloadedSong);
        mineSongDB.addDownloadSong(downloadedSong);
    }

    /**
     * 直接将下载失败了的任务移动到下载队列
     */
    final void fetchFailedListToDownloadingQueue(PlaySong song) {
        // Same contract as the downloaded case: check existInFailedList first, because a missing
        // song makes failSong null.
        DownloadSongInfo failSong = getExistFromFailedList(song);
        failedList.remove(failSong);
        failSong.setDownloadStatus(2);
        downloadingQueue.add(failSong);
        mineSongDB.addDownloadSong(failSong);
    }

    /**
     * 直接将下载休眠任务移动到下载队列
     */
    final void fetchPauseListToDownloadingQueue(PlaySong song) {
        // Requires existInPauseList to be true for this song; otherwise pauseSong is null and the
        // next call throws.
        DownloadSongInfo pauseSong = getExistFromPauseList(song);
        pausedList.remove(pauseSong);
        pauseSong.setDownloadStatus(2);
        /* LinkedList 的 add 函数是加在尾部 */
        downloadingQueue.add(pauseSong);
        mineSongDB.addDownloadSong(pauseSong);
    }

    /**
     * 返回集合中与此歌曲 ID 相同的任务, 没有则返回 null
     */
    private DownloadSongInfo getExistElement(PlaySong playSong, Collection<DownloadSongInfo> list) {
        // Returns null for a null or empty collection, or for a song without an id, so the exist
        // checks report false in those cases.
        if (list == null || list.size() == 0 || playSong == null || playSong.getPlaySongId() == null) {
            return null;
        }
        // Linear scan comparing song ids. The first match wins, so a duplicate id further along is
        // never returned.
        for (DownloadSongInfo songInfo : list) {
            if (songInfo.getSongId().equals(playSong.getPlaySongId())) {
                return songInfo;
            }
        }
        return null;
    }

    /**
     * 获取下载过的歌曲对象, 如果此歌曲不存在于该队列中则返回null
     */
    final DownloadSongInfo getExistFromDownloadedList(PlaySong playSong) {
        return getExistElement(playSong, downloadedList);
    }

    /**
     * 获取下载失败的歌曲对象, 如果此歌曲不存在于该队列中则返回null
     */
    private DownloadSongInfo getExistFromFailedList(PlaySong playSong) {
        return getExistElement(playSong, failedList);
    }

    /**
     * 获取暂停下载的歌曲对象, 如果此歌曲不存在于该队列中则返回null
     */
    private DownloadSongInfo getExistFromPauseList(PlaySong playSong) {
        return getExistElement(playSong, pausedList);
    }

    /**
     * 在下载开始, 监控网络变化
     */
    private void prepareDownloading() {
        // While the flag stays set, the service does not add itself to ConnectiveChangedReceiver
        // again. Nothing registers while the queue is empty.
        if (!isWatchingConn && !downloadingQueue.isEmpty()) {
            isWatchingConn = true;
            ConnectiveChangedReceiver.getInstance().addListener((ConnectiveListener) this);
        }
    }

    private void renameLocalUri() {
    }

    /**
     * 通知下载服务的状态发生了变化
     */
    final void sendDownloadStateChangeBroadCast() {
        // Local broadcast, delivered only within this app's process. Receivers read the
        // finished-song count under SONGS_DOWNLOADED_NUM_KEY.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.download.changed");
        intent.putExtra(SONGS_DOWNLOADED_NUM_KEY, downloadedList.size());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * 获取当前Service不可用的原因，并封装为{@link AppException}, 通过广播的形式发送通知
     */
    private void sendErrorBroadcast(AppException exception) {
        Intent intent = new Intent(FORBID_DOWNLOAD_ACTION);
        intent.putExtra(EXTRA_EXCEPTION, exception);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Checks run in order and only the first failure is reported. No network shows a toast, while
     * a download refused by SettingsConfig or an invalid secondary directory sends a
     * FORBID_DOWNLOAD_ACTION broadcast. Returns true only when every check passes.
     */
    final boolean shouldContinueDownload(boolean checkSecondaryCard) {
        boolean should = false;
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.show(this, R.string.download_no_connection);
        } else if (!SettingsConfig.checkDownloadAccessibility(this)) {
            sendErrorBroadcast(new NotAllowDownloadInMobileException());
        } else if (checkSecondaryCard && !checkSecondarySdCardValid()) {
            sendErrorBroadcast(new DownloadDirInValidException());
        } else {
            should = true;
        }

        return should;
    }

    /**
     * 开始下载, 当队列中的任务不为空的时候开始进行下载
     */
    private void startDownload() {
        startDownloadAction();
    }

    final void startDownloadAction() {
        // There are three cases. An empty queue ends an active session. A non-empty queue with
        // downloadBlank set starts the head song. A non-empty queue with downloadBlank cleared
        // does nothing, so repeated calls issue no second request.
        if (downloadingQueue.isEmpty()) {
            if (state.active) {
                doAllPausedThings(true);
            }
        } else if (downloadBlank) {
            // A failed check hands off to the current state's pauseDownloads and leaves
            // downloadBlank set.
            if (!shouldContinueDownload(true)) {
                state.pauseDownloads();
                return;
            }
            prepareDownloading();

            if (!state.active) {
                state = new ActiveDownloadState(this);
                sendDownloadStateChangeBroadCast();
            }

            // Cleared before the request is sent. The completion listener and switchNextAsFail set
            // it back after polling the head.
            downloadBlank = false;
            try {
                // The returned tag is matched in onGetSong. Trace with queue [A, B]: A is
                // requested here. When A completes it is polled and this method runs again to
                // request B. After B the queue is empty, and the first branch makes the state
                // inactive.
                clientId = CoreManager.getCore(SongCore.class).requestSong(downloadingQueue.peek().getSongId());
            } catch (CoreException e) {
                Logger2.error(this, e);
            }
        }
    }

    /**
     * 切换下一首歌曲进入下载状态为完成
     */
    private void switchNextAsComplete() {
        DownloadSongInfo pollTask = downloadingQueue.poll();
        mineSongDB.addDownloadSong(pollTask);

        pollTask.setDownloadStatus(0);
        downloadedList.add(pollTask);
        mineSongDB.addDownloadSong(pollTask);

        downloadBlank = true;
        startDownloadAction();
        taskErrCount = 0;
    }

    /**
     * 切换下一首歌曲进入下载状态为失败
     */
    final void switchNextAsFail() {
        // Moves the head to the failed list with status 4 and a fail count one higher, then starts
        // the next song. The queue must not be empty; onGetSong checks this before calling.
        DownloadSongInfo pollTask = downloadingQueue.poll();
        pollTask.setDownloadStatus(4);
        pollTask.setDownloadFailCount(pollTask.getDownloadFailCount() + 1);
        failedList.add(pollTask);
        mineSongDB.addDownloadSong(pollTask);
        downloadBlank = true;
        startDownloadAction();
        taskErrCount = 0;
    }

    public void addDownloadListener(PositionCallback listener) {
        this.listener = listener;
    }

    public void cancelAll() {
        state.clearDownloads();
        taskErrCount = 0;
    }

    public void cancelTask(PlaySong song) {
        state.removeSong(song);
        taskErrCount = 0;
    }

    @Override
    public void change2NoConnection() {
        // Losing the connection pauses and stops work through the current state. Mobile-data
        // events are ignored, and only a change to Wi-Fi resumes work.
        stopTask();
    }

    @Override
    public void connectNet() {
    }

    @Override
    public void connectiveMobileData() {
    }

    @Override
    public void connectiveWifi() {
        recoveryTask();
    }

    /**
     * 开始下载单句歌曲
     */
    public void downloadSong(PlaySong song) {
        // Availability is checked before the state object sees the song, so with no network
        // nothing is queued.
        if (!shouldContinueDownload(true)) {
            return;
        }
        DownloadResult result = state.requestDownload(this, song);
        // NORMAL also sends a statistics event for the song. DOWNLOADING and NO_SONGS_DOWNLOAD
        // both fall through to the last branch's toast.
        if (result == DownloadResult.NORMAL) {
            Toast.makeText(this, "开始下载..", Toast.LENGTH_SHORT).show();
            try {
                CoreManager.getCore(EventApi.class)
                        .sendEvent(song.getPlaySongId(), EventApi.CODE_100, EventApi.CODE_1101);
            } catch (CoreException e) {
                Logger2.error(this, e);
            }
        } else if (result == DownloadResult.DOWNLOADED) {
            Toast.makeText(this, "歌曲已下载..", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "歌曲正在下载..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 开始下载歌曲列表
     */
    public void downloadSongs(List<PlaySong> songInfos) {

        if (!shouldContinueDownload(true)) {
            return;
        }

        // An empty list is reported with a toast before the state is asked, so the state gets no
        // empty batch from here.
        if (TextChecker.isEmpty(songInfos)) {
            Toast.makeText(this, "没有歌曲可下载", Toast.LENGTH_SHORT).show();
            return;
        }

        DownloadResult result = state.requestDownloadBatch(this, songInfos);
        if (result == DownloadResult.NORMAL) {
            Toast.makeText(this, "开始下载..", Toast.LENGTH_SHORT).show();
        } else if (result == DownloadResult.DOWNLOADING) {
            Toast.makeText(this, "正在下载..", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "已经下载..", Toast.LENGTH_SHORT).show();
        }
    }

    public void exit() {
        // Stops work through the state before stopSelf ends the service.
        stopTask();
        stopSelf();
    }

    @Override
    public void mobileDataChange2Wifi() {
        recoveryTask();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder that wraps this service.
        return new DownloadBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Makes the first reply from the song store after creation park unfinished songs in the
        // paused list instead of restarting them.
        isFirstLoadPastTask = true;
        state = new InactiveDownloadState(this);
        mineSongDB = DbManager.getInstance(MineSongStore.class);
        // The store request goes out before clearQueues. The lists are built here, and
        // onGetSongsList empties them again before refilling them.
        reloadDownloadSongs();
        clearQueues();

        // 注册事件
        EventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 反注册
        EventBus.unregister(this);
    }

    /**
     * 回调方法, 获取到歌曲信息后开始下载队首歌曲
     */
    @Override
    public void onGetSong(String client, SongResult songResult, CoreError error) {
        // Only the reply to the latest request from startDownloadAction counts; replies carrying
        // other tags are ignored.
        if (clientId != null && clientId.equals(client) && songResult != null && songResult.getData() != null) {
            String mediaUrl = songResult.getData().getMediaUrl();
            // If the service was paused or the queue emptied meanwhile, the URL is dropped and
            // nothing is downloaded.
            if (state.active && downloadingQueue.size() > 0) {
                try {
                    request = HttpRequestManager.getInstance().download(mediaUrl, CommonParams.getCommonParams(this),
                            downloadingQueue.peek().getLocalUri(), downloadResponseListener, downloadErrorListener, downloadProgressListener);
                } catch (Exception e) {
                    // Any failure to start the HTTP request pauses all downloads through the
                    // state.
                    pauseAll();
                }
            }
        } else if (clientId != null && clientId.equals(client) && !downloadingQueue.isEmpty()) {
            // A reply without song data for the current tag counts as a failure of the head song.
            switchNextAsFail();
        }
    }

    /**
     * 回调方法, 直接将歌单中的所有歌曲进行下载
     */
    @Override
    public void onGetSongbook(String client, SongbookResult songbookResult) {
        // Acts only on a successful reply, meaning code 0 with data, for its own tag. The
        // songbook's songs are converted and passed to the state as one batch.
        if (songBookClient != null && songBookClient.equals(client)
                && songbookResult != null && songbookResult.getCode() == 0 && songbookResult.getData() != null) {
            SongbookVo data = songbookResult.getData();
            List<SongVo> songs = data.getSongList();
            List<PlaySong> entries = SongInfoConverter.toSongInfoList(songs);
            DownloadResult result = state.requestDownloadBatch(this, entries);
            if (result == DownloadResult.NORMAL) {
                ToastUtil.show(this, "加入下载任务..");
            } else if (result == DownloadResult.DOWNLOADING) {
                ToastUtil.show(this, "任务正在下载..");
            } else {
                ToastUtil.show(this, "任务已经下载..");
            }
        }
    }

    /**
     * 回调方法, 归类到对应的各类任务中
     */
    @Override
    public void onGetSongsList(String client, List<SongBaseInfo> songList) {
        // Replies to older store requests are skipped, because each reload replaces clientId2.
        if (clientId2 != null && clientId2.equals(client)) {
            // All lists are emptied and rebuilt from the store's reply.
            clearQueues();
            if (songList != null) {
                for (SongBaseInfo song : songList) {
                    if (!(song instanceof DownloadSongInfo)) {
                        continue;
                    }
                    DownloadSongInfo downloadSong = (DownloadSongInfo) song;
                    if (downloadSong == null) {
                        continue;
                    }
                    // Status 1 or 2 songs go back into the queue on later reloads but into the
                    // paused list on the first load after creation. Status 3 goes to paused and 4
                    // to failed. Every other value, 0 included, counts as downloaded.
                    if (downloadSong.getDownloadStatus() == 1 ||
                            downloadSong.getDownloadStatus() == 2) {
                        if (isFirstLoadPastTask) {
                            pausedList.add(downloadSong);
                        } else {
                            downloadingQueue.add(downloadSong);
                        }
                    } else if (downloadSong.getDownloadStatus() == 3) {
                        pausedList.add(downloadSong);
                    } else if (downloadSong.getDownloadStatus() == 4) {
                        failedList.add(downloadSong);
                    } else {
                        downloadedList.add(downloadSong);
                    }
                }
                // Runs only when the store returned a list. A null list leaves everything empty
                // but still ends the first-load phase.
                startDownloadAction();
            }
            isFirstLoadPastTask = false;
        }
    }

    /**
     * 注册事件，数据库变化时通知
     */
    @Override
    public void onMineDbStateChanged(MineContentResolverClient.DB_STATE_CHANGED_FLAG flag) {
        // Any add, remove or update of songs in the store triggers a full reload of the download
        // lists.
        if (flag == DB_STATE_CHANGED_FLAG.SONGS_ADD_FLAG
                || flag == DB_STATE_CHANGED_FLAG.SONGS_REMOVE_FLAG
                || flag == DB_STATE_CHANGED_FLAG.SONGS_UPDATE_FLAG) {
            reloadDownloadSongs();
        }
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    public void onSaveTask() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks Android to restart the service and resend the last intent if the process is killed.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public void pauseAll() {
        state.pauseDownloads();
        taskErrCount = 0;
    }

    public void recoveryTask() {
        state.startDownload(this);
    }

    /**
     * 请求获取全部下载任务, 并归类到各自的队列
     */
    public void reloadDownloadSongs() {
        // Only the returned tag is kept here; the lists change later, in onGetSongsList.
        clientId2 = mineSongDB.requestDownloadSongs();
    }

    public void startAll() {
        state.resumeDownloads();
    }

    public void stopTask() {
        state.pauseDownloads();
        state.stopDownloads();
    }

    @Override
    public void wifiChange2MobileData() {
    }
}
