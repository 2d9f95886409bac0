/*
 * Wraps one MediaPlayer behind play, pause, stop, seek and volume calls, and tracks a prepared
 * flag and a paused flag. The listener classes in this package reach into its package-private
 * fields: they read mService, post to mHandler, replace mPlayer after a server-died error, set
 * mPrepared and keep mBufferingPercent. setDataSource resets the player, attaches the listeners
 * and starts an asynchronous prepare. The prepared flag turns true only when the wrapped prepare
 * callback fires for the current player. setHandler must be called before player events arrive,
 * because the listeners post to mHandler without a null check.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;

import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.utils.SongFileCache;
import com.yy.ent.whistle.mobile.exceptions.exceptions.FileNotExistToPlayException;

import java.io.File;
import java.io.IOException;

/**
 * {@link MediaPlayer}封装类
 * <p/>
 * Wrapped {@link android.media.MediaPlayer}
 */
public final class MusicPlayer {

    PlayService mService;     // Service object we are using
    /**
     * Last buffering percent seen by BufferingListener. It is reset to 0 when that listener
     * detaches itself after full buffering.
     */
    int mBufferingPercent;
    MediaPlayer mPlayer;      // Media Player object
    /**
     * Set by PreparedListenerWrapper for the current player only. It is cleared on each new data
     * source, on stop and after a server-died error.
     */
    boolean mPrepared;          // Media Player is prepared or not
    Handler mHandler;
    /**
     * True only between a pause() on a playing player and the next start() or stop().
     */
    private boolean mPaused;
    private MediaPlayer.OnCompletionListener mCompletionListener;
    private MediaPlayer.OnErrorListener mErrorListener;
    private MediaPlayer.OnBufferingUpdateListener mBufferingListener;
    private MediaPlayer.OnInfoListener mInfoListener;

    /**
     * The listener objects are created once here and attached to the player in setDataSourceImpl.
     * The partial wake lock keeps the CPU running during playback.
     */
    public MusicPlayer(PlayService service) {
        this.mPlayer = new MediaPlayer(); // Initializes the embedded MediaPlayer object
        this.mService = service; // Records the Service object
        this.mPaused = false;
        this.mCompletionListener = new CompletionListener(this);
        this.mErrorListener = new ErrorListener(this);
        this.mBufferingListener = new BufferingListener(this);
        this.mInfoListener = new InfoListener(this);
        this.mPrepared = false;
        mPlayer.setWakeMode(service, PowerManager.PARTIAL_WAKE_LOCK);

    }

    /**
     * 显示调用MediaPlayer.setDataSource(Context, Uri)之类的方法可能导致这个方法的抛异常
     * 因此，如果对方不路径path或者其他参数,，请做好相对的全局异常处理
     */
    private void setDataSourceImpl(MediaPlayer player, String path,
            String currentCacheDirName, OnPreparedListener onPreparedListener) {
        try {
            Logger2.info(this, "setDataSourceImpl");
            // Cleared before the reset so isPrepared reports false for the whole reload, until
            // onPrepared fires for the new source.
            mPrepared = false;
            player.reset(); //释放原来的资源

            //注册监听，准备好之后会回调。
            player.setOnPreparedListener(new PreparedListenerWrapper(this,
                    onPreparedListener));
            //简单判断path不为null,且以确定以"content://"开头，来判定不是网络歌曲。
            Logger2.info(this, "path:" + path);
            if (path != null && path.startsWith("content://")) {
                player.setDataSource(mService, Uri.parse(path));
            } else {
                player.setDataSource(path);
            }
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns at once. Readiness is reported later through
            // PreparedListenerWrapper.
            player.prepareAsync();
        } catch (IOException e) {
            Logger2.error(mService, "setDataSourceImpl", e, new Object[0]);
            //当出现IO异常的时候。 可能缓存出现问题或者被删除，清楚缓存，并截获这个异常，并继续尝试加载
            if (path != null && !path.startsWith("content://")
                    && FileUtils.exists(SongFileCache.getCacheDirectory()
                    + File.separator + currentCacheDirName + File.separator
                    + path.substring(path.lastIndexOf("/")))) {
                final File cacheFile = new File(
                        SongFileCache.getCacheDirectory()
                                + File.separator + currentCacheDirName + File.separator
                                + path.substring(path.lastIndexOf("/")));
                cacheFile.delete();
                //再次尝试，递归用
                setDataSourceImpl(player, path, currentCacheDirName, onPreparedListener);
            } else if (null == path) {
                //如果path为null的时候，删除缓存目录中的第一个文件
                final File sCacheFile = new File(SongFileCache.getCacheDirectory() + File.separator
                        + currentCacheDirName);
                final File[] cacheFiles = sCacheFile.listFiles();
                if (cacheFiles != null && cacheFiles.length > 0) {
                    cacheFiles[0].delete();
                }
                throw new FileNotExistToPlayException();
            }
        } catch (IllegalArgumentException e) {
            Logger2.error(mService, "setDataSourceImpl", e, new Object[0]);
        }
        // The listeners are attached after the try block, so they are set even when the data
        // source failed with a logged exception.
        player.setOnCompletionListener(mCompletionListener);
        player.setOnErrorListener(mErrorListener);
        player.setOnBufferingUpdateListener(mBufferingListener);
        player.setOnInfoListener(mInfoListener);
    }

    /**
     * 跳转到指定位置（毫秒）
     *
     * @return 传入的位置
     */
    public final long seekTo(long l) {
        // The position is narrowed to int milliseconds, so values above Integer.MAX_VALUE wrap.
        // The returned value is the requested position, not the position actually reached.
        mPlayer.seekTo((int) l);
        return l;
    }

    /**
     * Sets the volume on this player to a specific volume by a single value.
     * From 0~1.
     */
    public final void setVolume(float f) {
        mPlayer.setVolume(f, f);
    }

    /**
     * Sets the handler that receives the player's events.
     */
    public final void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    public final void setDataSource(String path, String currentCacheDir, OnPreparedListener onPreparedListener) {
        setDataSourceImpl(mPlayer, path, currentCacheDir, onPreparedListener);
    }

    /**
     * Get the prepared state
     *
     * @return true if prepared, false if not
     */
    public final boolean isPrepared() {
        return mPrepared;
    }

    public final void start() {
        // Cleared before the playing check, so a start() on a player that is already playing still
        // ends the paused state.
        mPaused = false;
        if (!mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    /**
     * MediaPlayer.stop is called only while playing, but reset always runs. This returns the
     * player to its idle state so a new data source can follow.
     */
    public final void stop() {
        if (isPlaying()) {
            mPlayer.stop();
        }
        mPlayer.reset();
        mPrepared = false;
        mPaused = false;
    }

    /**
     * Check state of Media Player.
     *
     * @return true if media is palying, false if not
     */
    public final boolean isPlaying() {
        // Returns false while no player is held.
        return mPlayer != null ? mPlayer.isPlaying() : false;
    }

    public final boolean isPaused() {
        return mPaused;
    }


    /**
     * After release, the MediaPlayer cannot be used again, and mPlayer still refers to it.
     */
    public final void release() {
        stop(); // reset inner state
        mPlayer.release(); // release Media Player
    }

    /**
     * The paused flag is set only when something was playing, so pausing a stopped or preparing
     * player leaves isPaused false.
     */
    public final void pause() {
        if (isPlaying()) {
            mPaused = true;
            mPlayer.pause();
        }
    }

    /**
     * MediaPlayer reports int milliseconds, which are widened to long here.
     */
    public final long getDuration() {
        return mPlayer.getDuration();
    }

    public final long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }
}
