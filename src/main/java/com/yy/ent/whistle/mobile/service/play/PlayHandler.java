/*
 * Message codes from the service and its listeners drive playback here. Fades change a volume
 * field kept between messages, and errors and buffering updates keep counts across messages. Fade
 * messages reschedule themselves every 10 ms until they reach their bound, and starting a fade in
 * one direction cancels the pending fade in the other. Most branches act through PlayService and
 * report problems with postAppException.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NetworkException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NotAllowPlayInMobileException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.PlayException;

/**
 * Runs player commands on the handler's thread: volume fades, track completion, errors, buffering
 * checks and audio focus changes.
 */
final class PlayHandler extends Handler {

    /**
     * Media errors counted since the last reset; the count resets when it reaches three.
     */
    int errorCount;  //记录mediaplayer的error次数
    final PlayService service;
    /**
     * Current fade level applied to the player. It persists between fade messages, so each step
     * starts where the last one stopped.
     */
    private float volume = 1.f;
    /**
     * Buffering updates seen in a row without network; any update with network resets it to 0.
     */
    private int bufferCount = 0;
    
    PlayHandler(PlayService service){
        this.service = service;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 104: // lower the volume step by step
                // From 1.0 the level drops 0.05 every 10 ms, roughly sixteen steps, and is clamped
                // at 0.2 rather than muted.
                volume -= 0.05f;
                if (volume > 0.2f) {
                    sendEmptyMessageDelayed(104, 10);
                } else {
                    volume = 0.2f;
                }
                service.mPlayer.setVolume(volume);
                break;
            case 105: // raise the volume step by step
                // Rises 0.01 every 10 ms: about eighty steps from 0.2 or a hundred from 0, then
                // clamped at 1.0.
                volume += 0.01f;
                if (volume < 1.0) {
                    sendEmptyMessageDelayed(105, 10);
                } else {
                    volume = 1.f;
                }
                service.mPlayer.setVolume(volume);
                break;
            case 106:
                Logger2.info(service, "TRACK_WENT_TO_NEXT");

                // On completion, repeat mode 0 calls start(); any other mode moves to the next
                // song.
                if (service.mRepeatMode == 0) {
                    service.start();
                } else {
                    service.playNext();
                }
                break;
            case 107:
                // Playback is paused before any retry, skip or network report.
                service.pause();
                Logger2.warn(service, "MEDIA_ERROR");
                if (NetworkUtils.isNetworkAvailable(service)) {
                    // The format labels arg2 as what and arg1 as extra.
                    String info = String.format("MediaPlayerError: what:%s, extra:%s", msg.arg2, msg.arg1);
                    PlayException exception = new PlayException(info);
                    service.postAppException(exception);
                    
                    // Errors one and two replay the current song. On the third, the count resets
                    // to 0 and a skip is scheduled through playNextAfterErrorDelayed(false).
                    errorCount++;
                    if (errorCount >= 3) {
                        errorCount = 0;
                        service.playNextAfterErrorDelayed(false);
                    } else {
                        PlaySong playSong = service.getCurPlaySong();
                        service.play(playSong);
                    }
                    
                } else {
                    // Without network no retry is made and errorCount is left unchanged.
                    service.postAppException(new NetworkException("MEDIA_ERROR"));
                }
                break;
            case 108: // no network
                service.pause();
                service.postAppException(new NetworkException("No network"));
                break;
            case 110:
                
                // The check runs before the increment, so counts 0 and 1 pass and count 2 first
                // sends 108, on the third update without network. Later updates without network
                // send it again.
                if (bufferCount > 1 && !NetworkUtils.isNetworkAvailable(service)) {
                    // 缓冲超过一定的时间
                    sendEmptyMessage(108);
                }
                
                Logger2.info(service, "BUFFERING_PROGRESS_UPDATE");
                
                if (!NetworkUtils.isNetworkAvailable(service)) {
                    // 没网络了，简单的处理
                    bufferCount++;
                } else {
                    bufferCount = 0;
                    boolean allow = SettingsConfig.isAllowPlayInXg(service);
                    // 检测非Wifi的播放设置
                    if (!allow) {
                        // 停止以及发布播放设置被限制的事件
                        service.stop();
                        service.postAppException(new NotAllowPlayInMobileException(
                                "EVENT_NETWORK_SETTING_FORBIDDEN"));
                    }
                }
                
                break;

            case 111:
                service.postAppException(new NotAllowPlayInMobileException(
                        "EVENT_NETWORK_SETTING_FORBIDDEN"));
                break;
                
            case 101: // release the wake lock
                service.mWakeLock.release();
                break;
            case 102:

                Logger2.warn(this, "MEDIA_SERVER_DIED");
                // A dead media server during playback skips to the next song; otherwise
                // fetchAndPlayAsync is requested.
                if (service.isPlaying()) {
                    service.playNext();
                } else {
                    service.fetchAndPlayAsync();
                }
                break;
            case 103: // audio focus change
                switch (msg.arg1) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        Logger2.info(this, "AudioFocus: received AUDIOFOCUS_GAIN");
                        // Only playback that a transient loss paused is resumed. The level is
                        // reset to 0 before restarting.
                        if (!service.isPlaying() && service.mPausedByTransientLossOfFocus) {
                            service.mPausedByTransientLossOfFocus = false;
                            volume = 0.f;
                            service.mPlayer.setVolume(volume);
                            service.startInternal();
                        } else {
                            // Otherwise focus returned after ducking or while already playing, so
                            // the pending fade-down is cancelled and the level fades back up to
                            // 1.0.
                            service.mMediaplayerHandler.removeMessages(104);
                            service.mMediaplayerHandler.sendEmptyMessage(105);
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        Logger2.info(service, "AudioFocus: received AUDIOFOCUS_LOSS");
                        // A permanent loss clears the flag, so a later gain will not resume
                        // playback.
                        service.mPausedByTransientLossOfFocus = false;
                        service.pause();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        Logger2.info(this, "AudioFocus: received AUDIOFOCUS_LOSS_TRANSIENT");
                        // The flag is set only when something was playing, so a later gain does
                        // not start a player that was already stopped.
                        if (service.isPlaying()) {
                            service.mPausedByTransientLossOfFocus = true;
                        }
                        service.pause();
                
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        // Ducking cancels any fade-up and fades down to the 0.2 floor instead of
                        // pausing.
                        service.mMediaplayerHandler.removeMessages(105);
                        service.mMediaplayerHandler.sendEmptyMessage(104);
                        break;
                    default:
                        Logger2.info(service, "Unknown audio focus change code");
                        break;
                }
                break;

            default:
                break;
        }
    }
}
