/*
 * Links playback to the system remote-control client. The constructor makes
 * MediaButtonIntentReceiver the media-button target and registers a client whose PendingIntent
 * sends ACTION_MEDIA_BUTTON to that receiver. release undoes both registrations and clears the
 * references. updateMetadata sets the playback state, title, artist text and duration. It then
 * either applies them at once or leaves the apply to AlbumCoverCallback, which runs after the
 * album cover loads.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.framework.image.ImageCacheManager;
import com.yy.android.yymusic.framework.image.ImageConfig;
import com.yy.android.yymusic.framework.image.ImageRequest;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;

public final class RemoteControlController {

    private AudioManager mAudioManager;
    private Context mContext;
    private ComponentName mComponent;
    private RemoteControlCompat mRemoteControlClient;

    /**
     * 注册媒体按键接收器，并注册RemoteControlClient
     */
    public RemoteControlController(Context context, AudioManager mAudioManager) {
        this.mContext = context;
        this.mAudioManager = mAudioManager;
        mComponent = new ComponentName(mContext, MediaButtonIntentReceiver.class);

        MediaButtonHelper.register(mAudioManager, mComponent);

        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setComponent(mComponent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and updates
        // its extras.
        PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(mContext, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        mRemoteControlClient = new RemoteControlCompat(mediaPendingIntent);
        RemoteControlHelper.registerClient(mAudioManager, mRemoteControlClient);

    }

    /**
     * 释放RemoteControlClient的
     */
    public final void release() {
        // The client is unregistered first, in reverse of the constructor's order.
        RemoteControlHelper.unregisterClient(mAudioManager, mRemoteControlClient);
        MediaButtonHelper.unregister(mAudioManager, mComponent);
        // Once these are null, setStopState does nothing. refresh and updateMetadata must not be
        // called after release, because they use the client without a check.
        mRemoteControlClient = null;
        mComponent = null;
    }

    /**
     * 更新RemoteControlClient的歌曲信息。
     * 当异常。会触发服务的异常处理，但是可以继续使用
     */
    public final void updateMetadata(PlaySong song, boolean isPlaying) {
        if (song != null) {
            Logger2.info(this, "updateRemoteControlMetadata");
            try {
                // 3: 播放中, 2: 暂停
                mRemoteControlClient.setPlaybackState(isPlaying ? 3 : 2);
                MetadataEditorWrapper editor = mRemoteControlClient.edit();
                editor.putString(MediaMetadataRetriever.METADATA_KEY_TITLE, song != null
                        ? song.getName() : "");
                // The joined artist names go under the album key.
                editor.putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, song != null
                        ? ArtistTextUtils.joinNames(song.getArtists()) : "");
                editor.putLong(song.getDuration());
                // The cover is fetched only while playing and when the song has a cover URL.
                // Paused or coverless updates apply the text at once. In the fetch path, only
                // AlbumCoverCallback calls apply, so a failed or mismatched load leaves this text
                // uncommitted.
                if (!isPlaying || song == null || TextChecker.isEmpty(song.getAlbumCover())) {
                    editor.apply();
                } else {
                    final String bigPictureUri;
                    bigPictureUri = song.getAlbumCover();

                    // The editor is handed to the callback, which makes the final apply once the
                    // image arrives.
                    ImageRequest request = ImageCacheManager.getInstance().load(
                            bigPictureUri,
                            ImageConfig.getDefault(),
                            mContext,
                            false,
                            new AlbumCoverCallback(this, bigPictureUri, editor),
                            new ImageErrorCallback(this));
                    // The request is only queued here; its callbacks run later, after this method
                    // has returned.
                    ImageCacheManager.getInstance().getRequestQueue().add(request);
                }

            } catch (Exception e2) {
                // The exception is dispatched instead of thrown, so the controller stays usable
                // after a failed update. The caught exception itself is wrapped.
                ExceptionDispatcher.dispatch(mContext, new AppException(e2));
            }
        }
    }

    /**
     * RemoteControlClient停止状态
     */
    public final void setStopState() {
        // The null check makes this a no-op after release.
        if (null != mRemoteControlClient) {
            // 1: 停止
            mRemoteControlClient.setPlaybackState(1);
        }
    }

    /**
     * RemoteControlClient刷新
     */
    public final void refresh() {
        mRemoteControlClient.refresh();
    }

}
