/*
 * Runs when the HTTP download of the head of DownloadMusicService's queue succeeds. It removes
 * that song, gives it status 0, saves it to the song store, adds it to the downloaded list and
 * records it with SongVersionRecorder. Setting downloadBlank before startDownloadAction lets the
 * service request the next queued song.
 */
package com.yy.ent.whistle.mobile.service.download;

import com.yy.android.bass.http.ResponseListener;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.songversion.SongVersionRecorder;

final class DownloadCompleteListener implements ResponseListener {
    final DownloadMusicService service;

    DownloadCompleteListener(DownloadMusicService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onResponse(Object obj) {
        DownloadSongInfo downloadingInfo = service.downloadingQueue.poll();
        if (downloadingInfo != null) {
            service.downloadCompleteNotify();
            service.sendDownloadStateChangeBroadCast();
            downloadingInfo.setDownloadStatus(0);

            // 将下载好的歌曲加到mineSongDB中
            service.mineSongDB.addDownloadSong(downloadingInfo);
            service.downloadedList.add(downloadingInfo);

            SongVersionRecorder.getInstance();
            SongVersionRecorder.record(downloadingInfo);

            service.downloadBlank = true;
            service.startDownloadAction();
        }
        // The error counter is reset even when the queue was already empty.
        service.taskErrCount = 0;
    }
}
