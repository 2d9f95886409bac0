/*
 * Carries out song-menu actions for one activity: adding to a song list, liking, downloading,
 * sharing, and a fallback that selects the song. showMenu builds the action sheet from a builder
 * set beforehand, and the sheet's results go to a SongStatusForwarder built on this handler. Like
 * and song-detail requests run as activity loaders with ids 100 and 101, each bound to a callback
 * object that holds this handler.
 */
package com.yy.ent.whistle.mobile.ui.common;

import android.os.Bundle;
import android.text.TextUtils;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.download.DownloadServiceManager;
import com.yy.ent.whistle.mobile.ui.share.model.UMengShareModel;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;
import com.yy.ent.whistle.mobile.widget.DialogBuilder;
import com.yy.ent.whistle.mobile.widget.SongMenuActionSheet;
import com.yy.ent.whistle.mobile.widget.SongMenuCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class SingleSongHandler {

    /**
     * Null until setSongType is called, unless a like report has already filled in PSBOOK.
     */
    SongType songType;
    BaseActivity activity;
    private DialogBuilder menuBuilder;
    private SongMenuActionSheet songMenuSheet;
    MusicListCallback songActionListener;

    public SingleSongHandler(BaseActivity activity, MusicListCallback songActionListener) {
        this.activity = activity;
        this.songActionListener = songActionListener;
    }

    /**
     * Created once with this handler and reused for every sheet; it is attached when showMenu
     * first builds the sheet.
     */
    private SongMenuCallback menuListener = new SongStatusForwarder(this);

    // 赞
    private PraiseCallbacks praiseLoaderCallback = new PraiseCallbacks(this);

    // 查询song
    private SongDetailsCallbacks songLoaderCallback = new SongDetailsCallbacks(this);

    /**
     * The share model gets the song id, cover, name, artist names joined into one string, and
     * remote URI. The song id is also passed to the share screen along with the "SingleSong"
     * source.
     */
    void shareSong(PlaySong playSong) {
        UMengShareModel model = UMengShareModel.createSongShareModel(playSong.getPlaySongId(),
                playSong.getAlbumCover(), playSong.getName(),
                ArtistTextUtils.joinNames(playSong.getArtists()),
                playSong.getRemoteUri());
        AppNavigator.openShare(activity, model, "SingleSong", playSong.getPlaySongId());
    }

    // 上报赞的统计事件
    static void sendLikeEvent(SingleSongHandler handler, String songId) {
        // A missing type is stored as PSBOOK, so it also stays set for later events.
        if (handler.songType == null) {
            handler.songType = SongType.PSBOOK;
        }
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("id", songId);
        CoreManager.getCore(StatisticsApi.class)
                .reportEventWithParams(UserManager.getInstance().getUid(), "LikeEvent", handler.songType.getType(), params);
    }

    /**
     * The listener is set on the shared loader callback before loader 101 restarts, so the latest
     * request decides which callback handles the result and replaces any earlier listener.
     */
    private void loadSong(String songId, SongInfoCallback songInfoCallback) {
        Bundle bundle = new Bundle(1);
        bundle.putString("songId", songId);
        songLoaderCallback.setListener(songInfoCallback);
        activity.restartLoader(true, 101, bundle, songLoaderCallback);
    }

    /**
     * Action ids: 0 opens the song-list dialog, 1 toggles the like, 2 downloads, 3 shares, and any
     * other id passes the song to the list callback. For actions 0 and 1, third-party songs get a
     * toast instead; for download they are skipped.
     */
    protected final void handleAction(int actionId, SongStatus songStatus) {
        switch (actionId) {
        case 0:
            if (songStatus != null && songStatus.getSong() != null) {
                if (songStatus.getSong().isThirdParty()) {
                    ToastUtil.show(activity, R.string.share_song_no_internet);
                } else {
                    activity.showSongBooksDialog(songStatus.getSong(), null);
                }
            }
            break;
        case 1:
            // praise
            if (songStatus != null && songStatus.getSong() != null) {
                if (songStatus.getSong().isThirdParty()) {
                    ToastUtil.show(activity, R.string.share_song_no_internet);
                } else {
                    PlaySong playSong = songStatus.getSong();
                    // The request is the opposite of the current state: a liked song sends
                    // isPraise false, and a song not yet liked sends true.
                    boolean isPraise = !songStatus.isFavored();
                    Bundle bundle = new Bundle(2);
                    bundle.putSerializable("song", (Serializable) playSong);
                    bundle.putBoolean("isPraise", isPraise);
                    activity.restartLoader(true, 100, bundle,
                            praiseLoaderCallback);
                }
            }
            break;
        case 3:
            // With a media URL the share screen opens at once. Without one, a progress dialog
            // shows while loader 101 fetches the song details first.
            if (songStatus != null
                    && songStatus.getSong() != null
                    && !TextUtils.isEmpty(songStatus.getSong().getMediaUrl())) {
                shareSong(songStatus.getSong());
            } else if (songStatus != null && songStatus.getSong() != null) {
                activity.getDialogManager()
                        .showProgress("\u5206\u4eab\u4e2d...");
                loadSong(songStatus.getSong().getPlaySongId(), new SongInfoDialogCallback(this));
            }
            break;
        case 2:
            if (songStatus != null && songStatus.getSong() != null && !songStatus.getSong().isThirdParty()) {
                PlaySong song = songStatus.getSong();
                // This is false only when the song has an id and no download service is set; in
                // that case the action does nothing.
                boolean canDownload = !(song != null && song.getPlaySongId() != null
                        && DownloadServiceManager.service == null);
                if (canDownload) {
                    // An immediate download needs the id, artists, album name and local URI. If
                    // any of them is missing, the details are loaded and the download callback
                    // takes over.
                    boolean isValidSong = song != null
                            && StringUtils2.isNotEmpty(song.getPlaySongId())
                            && !TextChecker.isEmpty(song.getArtists())
                            && StringUtils2.isNotEmpty(song.getAlbumName())
                            && StringUtils2.isNotEmpty(song.getLocalUri());
                    if (isValidSong) {
                        DownloadServiceManager.service.downloadSong(song);
                    } else {
                        loadSong(song.getPlaySongId(), new SongDownloadCallback(this));
                    }
                }
            }
            break;
        default:
            if (songStatus != null && songStatus.getSong() != null && songActionListener != null) {
                songActionListener.onSongSelected(songStatus.getSong());
            }
            break;
        }
    }

    public final void showMenu(SongStatus songStatus) {
        // The sheet is built once and kept, while the song status is updated on every call. The
        // isAdded check stops the sheet from being shown a second time while it is already
        // showing. Without setMenuBuilder first, only a log line is written.
        if (menuBuilder != null) {
            if (songMenuSheet == null) {
                songMenuSheet = menuBuilder.setListener(menuListener).build();
            }
            menuBuilder.setSongStatus(songStatus);
            if (!songMenuSheet.isAdded()) {
                songMenuSheet.show(activity.getSupportFragmentManager(), "SongMenuActionSheet");
            }
        } else {
            Logger2.i(this, "you may not set builder first");
        }
    }

    public final void setSongType(SongType songType) {
        this.songType = songType;
    }

    public final void setMenuBuilder(DialogBuilder dialogBuilder) {
        menuBuilder = dialogBuilder;
    }

    /**
     * Where the song of the menu is listed; its type is the source label of the like statistic.
     */
    public enum SongType {
        SEARCH("Search"), SONGBOOK("PrivateSongBook"), PSBOOK("PublicSongBook"), ALBUM("Album"),
        LOCAL("Local"), RECENT("Recent");

        private final String type;

        SongType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

}
