/*
 * Static entry point for the play service: bind starts and binds PlayService, and
 * WeakServiceConnection publishes the bound service into playService when the connection
 * completes. Play, seek and other commands are forwarded to playService only while it is non-null;
 * before the connection arrives or after unbinding, they are ignored or only logged. connectionMap
 * holds one entry per successful bind and is shared by bind, unbind and unbindAll, which clear
 * playService once no bindings remain. Receiver helpers register local broadcast receivers for the
 * service's action.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.support.v4.content.LocalBroadcastManager;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.android.yymusic.core.statistics.EventApi;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NetworkException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NotAllowPlayInMobileException;
import com.yy.ent.whistle.mobile.service.DownloadServiceBinder;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 播放器控制入口，管理播放服务的绑定与播放操作
 */
public class PlayerController {

    /**
     * 存储每个绑定后台播放 的对象，是为了共同unbindService，清理内存
     */
    private static final Map<Context, WeakServiceConnection> connectionMap = new ConcurrentHashMap<Context, WeakServiceConnection>();

    /**
     * Written by WeakServiceConnection on connect and disconnect, and cleared here when the last
     * binding goes. It stays null until the first bind's connection completes.
     */
    public static PlayService playService = null;

    public static DownloadServiceBinder bind(Context context) {
        return bindWithConnection(context, null);
    }

    /**
     * A new ContextWrapper is made on each call, and ContextWrapper uses identity equality, so
     * each bind gets its own map key. The returned binder carries that wrapper so unbind can find
     * the entry. The service is started before binding, so it stays running after unbinding.
     * Returns null if the context is null or bindService fails, and in that case nothing is
     * stored.
     */
    public static DownloadServiceBinder bindWithConnection(Context context,
            ServiceConnection connection) {
        DownloadServiceBinder binder = null;
        if (context != null) {
            ContextWrapper wraper = new ContextWrapper(context.getApplicationContext());
            wraper.startService(new Intent(wraper, PlayService.class));
            WeakServiceConnection weakServiceConnection = new WeakServiceConnection(connection);
            if (wraper.bindService(
                    new Intent().setClass(wraper, PlayService.class), weakServiceConnection,
                    Context.BIND_AUTO_CREATE)) {
                connectionMap.put(wraper, weakServiceConnection);
                binder = new DownloadServiceBinder(wraper);
            }
        }
        return binder;
    }

    /**
     * Only a binder whose wrapper is still in the map is unbound, so unbinding the same binder
     * twice does nothing the second time.
     */
    public static final void unbind(DownloadServiceBinder binder) {
        if (binder != null) {
            ContextWrapper wraper = binder.contextWrapper;
            WeakServiceConnection weakServiceConnection = connectionMap.remove(wraper);
            if (weakServiceConnection != null) {
                wraper.unbindService(weakServiceConnection);
                if(connectionMap.isEmpty()){
                    playService = null;
                }
            }
        }
    }

    /**
     * Unbinds every entry and logs failures instead of throwing, then tells the service to exit
     * and empties the map. playService therefore always ends up null.
     */
    public static void unbindAll() {
        for (Map.Entry<Context, WeakServiceConnection> entry : connectionMap
                .entrySet()) {
            Context wraper = entry.getKey();
            WeakServiceConnection weakServiceConnection = entry.getValue();
            if (wraper != null && weakServiceConnection != null) {
                try {
                    wraper.unbindService(weakServiceConnection);
                } catch (Exception e) {
                    Logger2.error(PlayerController.class, e);
                }
            }
        }
        if (playService != null) {
            playService.exit();
        }
        connectionMap.clear();
        if(connectionMap.isEmpty()){
            playService = null;
        }
    }

    /**
     * 播放同一播放列表，需从已播放的列表中选择位置
     *
     * @param positonFromPlayList 播放列表中的位置
     */
    public static void playSongAt(int positonFromPlayList) {
        // A negative position is ignored. The position is set on a clone, so the service's current
        // list info is not changed before enterPlay.
        if (positonFromPlayList >= 0) {
            if (playService != null) {
                PlayListInfo playListInfo = playService.getCurPlayListInfo();
                if (playListInfo != null) {
                    markHandStart(playService);
                    playListInfo = (PlayListInfo) playListInfo.clone();
                    playListInfo.setPosition(positonFromPlayList);
                    playService.enterPlay(playListInfo, true);
                }
            } else {
                Logger2.warn(PlayerController.class, "play failed.");
            }
        }
    }

    /**
     * 播放歌曲数组中的歌曲
     */
    public static void playSongArray(String[] songIds, int position) {
        // Ignores empty arrays and out-of-range positions; for example, 3 ids with position 3 does
        // nothing.
        if (!TextChecker.isEmpty(songIds) && position >= 0
                && position < songIds.length) {
            PlayListInfo playListInfo = PlayListInfo
                    .instanceSongArrayListInfo(position, songIds);
            play(playListInfo);
        }
    }

    /**
     * 检查网络后播放歌曲数组中的歌曲
     */
    public static void playSongsFromContext(final Context context,
            final String[] songIds, final int position) {
        // Same checks as playSongArray, but playback goes through playWithNetworkCheck and the
        // play screen, not straight to the service.
        if (context != null && !TextChecker.isEmpty(songIds)
                && position >= 0 && position < songIds.length
                ) {
            final PlayListInfo playListInfo = PlayListInfo
                    .instanceSongArrayListInfo(position, songIds);
            playWithNetworkCheck(playListInfo, context);
        }
    }


    public static void play(PlayListInfo playListInfo) {
        playList(playListInfo, true);
    }

    /**
     * 播放一个新列表
     *
     * @param playListInfo 存储有要播放的列表信息
     * @param playNow      是否马上播放
     */
    public static void playList(PlayListInfo playListInfo, boolean playNow) {
        // A null list is ignored; without a bound service the request is dropped with a warning.
        if (playListInfo != null) {
            Logger2.info(PlayerController.class, "info:%s", playListInfo);
            if (playService != null) {
                markHandStart(playService);
                playService.enterPlay(playListInfo, playNow);
            } else {
                Logger2.warn(PlayerController.class,
                        "play failed. mService is null.");
            }
        }
    }

    /**
     * 播放音乐，在线播放前检查网络和移动网络播放设置
     */
    public static void playWithNetworkCheck(PlayListInfo playListInfo, Context context) {
        if (playListInfo != null && context != null) {
            // Types 3, 8 and 2 are the ones PlayManager.loadSongList serves with
            // MineSongCollectionLoader, LocalSongLoader and RecentSongLoader; they skip both
            // network checks.
            boolean isPlayLocal = playListInfo.getType() == 3
                    || playListInfo.getType() == 8
                    || playListInfo.getType() == 2;
            // 在线播放时，没有网络或不允许在移动网络下播放则提示
            if (!isPlayLocal
                    && (!NetworkUtils.isNetworkAvailable(context) || !SettingsConfig
                            .isAllowPlayInXg(context))) {
                // The mobile-network exception is chosen only for a BaseActivity context with the
                // network up and mobile play disallowed. Every other blocked case dispatches
                // NetworkException; for example, a non-activity context with network up and the
                // setting off gets NetworkException.
                if (context instanceof BaseActivity
                        && NetworkUtils.isNetworkAvailable(context) && !SettingsConfig.isAllowPlayInXg(context)) {
                    NotAllowPlayInMobileException t = new NotAllowPlayInMobileException();
                    ExceptionDispatcher.dispatch(context, t);
                } else {
                    NetworkException t = new NetworkException();
                    ExceptionDispatcher.dispatch(context, t);
                    Logger2.debug(PlayerController.class,
                            "SettingsConfig.isAllowPlayInXg is false.");
                }
            } else {
                // Hands the list to the play screen rather than to playService, so this path works
                // even before the service is bound.
                AppNavigator.openPlay(context, playListInfo);
            }
        }
    }

    /**
     * Next, previous and start mark the action as user-initiated; pause, stop and seek below do
     * not.
     */
    public static void playNextSong() {
        if (playService != null) {
            markHandStart(playService);
            playService.playNext();
        }
    }

    public static void playPrevSong() {
        if (playService != null) {
            markHandStart(playService);
            playService.playPrev();
        }
    }

    public static void startPlayback() {
        if (playService != null) {
            markHandStart(playService);
            playService.start();
        }
    }

    public static void pausePlayback() {
        if (playService != null) {
            playService.pause();
        }
    }

    public static void stopPlayback() {
        if (playService != null) {
            playService.stop();
        }
    }

    public static void seekTo(long time) {
        if (playService != null) {
            playService.seek(time);
        }
    }

    public static boolean isPlaying() {
        return playService != null && playService.isPlaying();
    }

    /**
     * 注册与播放服务对应的广播接收器,并设置优先级为0
     */
    public static void registerReceiver2(Context context,
            BroadcastReceiver receiver) {
        // Uses priority 0.
        registerReceiverWithPriority(context, receiver, 0);
    }

    /**
     * 注册与播放服务对应的广播接收器
     *
     * @param priority 优先级
     */
    public static void registerReceiverWithPriority(Context context,
            BroadcastReceiver receiver, int priority) {
        // Null context or receiver is ignored. Receivers go through LocalBroadcastManager and
        // match only the "playservice_action" action, so they see only in-process broadcasts.
        if (context != null && receiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter
                    .addAction("playservice_action");
            intentFilter.setPriority(priority);
            LocalBroadcastManager.getInstance(context).registerReceiver(
                    receiver, intentFilter);
        }
    }

    /**
     * 取消注册与播放服务对应的广播接收器(使用{@link LocalBroadcastManager#unregisterReceiver}进行 本地广播的反注册)
     */
    public static void unregisterReceiver2(Context context,
            BroadcastReceiver receiver) {
        if (context != null && receiver != null) {
            // Must be given the same receiver instance that was registered.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(
                    receiver);
        }
    }

    /**
     * Type 0 sends CODE_200 and type 1 sends CODE_400, each with the list id and CODE_1001. A
     * CoreException is logged, not thrown.
     */
    public static void clearPlayListCache(PlayListInfo playListInfo) {
        if (playListInfo != null) {
            String lbNumber = null;
            if (playListInfo.getType() == 0) {
                lbNumber = EventApi.CODE_200;
            } else if (playListInfo.getType() == 1) {
                lbNumber = EventApi.CODE_400;
            }
            // 只有类型0和1的列表会发送事件
            if (lbNumber != null) {
                try {
                    CoreManager.getCore(EventApi.class).sendEvent(playListInfo.getId(),lbNumber, EventApi.CODE_1001);
                } catch (CoreException e) {
                    Logger2.error(PlayerController.class, e);
                }
            }
        }
    }

    /**
     * Flags the next start on the service as user-initiated.
     */
    private static void markHandStart(final PlayService service) {
        if (service != null) {
            service.setHandStart(true);
        }
    }
}
