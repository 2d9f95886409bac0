package com.yy.ent.whistle.mobile.service.download;

import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.service.download.DownloadMusicService.DownloadResult;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * What the download service does with requests in its current state: active while a download loop
 * runs, inactive otherwise.
 */
public abstract class DownloadState {

    private final DownloadMusicService owner;

    /** True while downloads are running. */
    public boolean active;

    protected DownloadState(DownloadMusicService service) {
        this.owner = service;
    }

    public abstract DownloadResult requestDownload(DownloadMusicService service, PlaySong songInfo);

    public abstract DownloadResult requestDownloadBatch(DownloadMusicService service, List<PlaySong> songInfos);

    public abstract void pauseDownloads();

    public abstract void removeSong(PlaySong songInfo);

    public abstract void startDownload(DownloadMusicService service);

    public abstract void resumeDownloads();

    public abstract void clearDownloads();

    public abstract void stopDownloads();

    /**
     * Drops the song's task from the downloading queue and the paused, failed and downloaded lists;
     * true when it stood in any of them.
     */
    protected final boolean removeFromTaskLists(PlaySong songInfo) {
        boolean removed = removeFrom(owner.downloadingQueue, songInfo.getPlaySongId());
        removed |= removeFrom(owner.pausedList, songInfo.getPlaySongId());
        removed |= removeFrom(owner.failedList, songInfo.getPlaySongId());
        removed |= removeFrom(owner.downloadedList, songInfo.getPlaySongId());
        return removed;
    }

    private static boolean removeFrom(Collection<DownloadSongInfo> tasks, String songId) {
        boolean removed = false;
        if (tasks != null) {
            for (Iterator<DownloadSongInfo> it = tasks.iterator(); it.hasNext(); ) {
                if (songId.equals(it.next().getSongId())) {
                    it.remove();
                    removed = true;
                }
            }
        }
        return removed;
    }
}
