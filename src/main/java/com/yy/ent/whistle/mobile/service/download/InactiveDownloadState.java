/*
 * Handles download requests while downloads are stopped. A requested song is routed to the
 * service's lists the same way as in ActiveDownloadState, but each request then calls
 * startDownloadAction. resumeDownloads is the way out of this state: it replaces service.state
 * with a new ActiveDownloadState and broadcasts the change. Pause and stop only send a state
 * broadcast, and no request is cancelled here.
 */
package com.yy.ent.whistle.mobile.service.download;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.service.download.DownloadMusicService.DownloadResult;

import java.util.List;

public final class InactiveDownloadState extends DownloadState {

	final DownloadMusicService service;

	/**
	 * Creating this state sets active to false and downloadBlank to true on the service.
	 */
	public InactiveDownloadState(DownloadMusicService service) {
		super(service);
		this.service = service;
		active = false;
		service.downloadBlank = true;
	}

	/**
	 * Uses the same list order and results as ActiveDownloadState.downloadSong. The difference is
	 * that every branch falls through to startDownloadAction, including songs that are already
	 * downloading or downloaded.
	 */
	private DownloadResult downloadSong(
			DownloadMusicService service, PlaySong songInfo) {
		DownloadResult downloadResult;
		if (service.existInDownloadingQueue(songInfo)) {
			Logger2.debug(this, ":歌曲正在下载");
			downloadResult = DownloadResult.DOWNLOADING;
		} else if (service.existInPauseList(songInfo)) {
			this.service.fetchPauseListToDownloadingQueue(songInfo);
			Logger2.debug(this, "sqr:唤醒暂停下载列表");
			downloadResult = DownloadResult.NORMAL;
		} else if (service.existInFailedList(songInfo)) {
			this.service.fetchFailedListToDownloadingQueue(songInfo);
			Logger2.debug(this, "sqr:唤醒失败下载列表");
			downloadResult = DownloadResult.NORMAL;
		} else if (service.existInDownloadList(songInfo)) {
			Logger2.debug(this, "sqr:歌曲已下载");
			if (!service.getExistFromDownloadedList(songInfo).existsFile()) {
				this.service.fetchDownloadedToDownloadingQueue(songInfo);
				Logger2.debug(this, "sqr:重新下载删除文件的已下载记录");
				downloadResult = DownloadResult.NORMAL;
			} else {
				downloadResult = DownloadResult.DOWNLOADED;
			}
		} else {
			this.service.addSongToDownloadingQueue(songInfo);
			downloadResult = DownloadResult.NORMAL;
		}
		this.service.startDownloadAction();
		return downloadResult;
	}

	@Override
	public final DownloadResult requestDownload(DownloadMusicService service,
			PlaySong songInfo) {
		return downloadSong(service, songInfo);
	}

	@Override
	public final DownloadResult requestDownloadBatch(
			DownloadMusicService service, List<PlaySong> songInfos) {
		// Uses the same fold as the active state, except that a null list gives DOWNLOADED rather
		// than NO_SONGS_DOWNLOAD. In a batch, startDownloadAction runs once per song.
		DownloadResult downloadResult = DownloadResult.DOWNLOADED;
		if (songInfos != null) {
			for (PlaySong songInfo : songInfos) {
				DownloadResult songResult = downloadSong(service,
						songInfo);
				if (downloadResult != DownloadResult.NORMAL) {
					if (songResult == DownloadResult.NORMAL) {
						downloadResult = DownloadResult.NORMAL;
					} else if (songResult == DownloadResult.DOWNLOADING) {
						downloadResult = DownloadResult.DOWNLOADING;
					}
				}
			}
		}

		return downloadResult;
	}

	@Override
	public final void pauseDownloads() {
		service.sendDownloadStateChangeBroadCast();
	}

	@Override
	public final void removeSong(PlaySong songInfo) {
		if (songInfo == null || songInfo.getPlaySongId() == null) {

			Logger2.warn(this, "download task data is null");
		} else {
			// As in the active state, the row is deleted and a broadcast sent only when
			// removeFromTaskLists finds the song. No download is restarted here.
			if (this.removeFromTaskLists(songInfo)) {
				service.mineSongDB.removeDownloadSong(songInfo.getPlaySongId());
				service.sendDownloadStateChangeBroadCast();
			}
			return;
		}
	}

	@Override
	public final void startDownload(DownloadMusicService service) {
		this.service.startDownloadAction();
	}

	@Override
	public final void resumeDownloads() {
		service.addPauseListToDownloading();
		service.addFailedListToDownloading();
		// The swap and its broadcast happen only if the current state is inactive, and both come
		// before startDownloadAction.
		if (!service.state.active) {
			service.state = new ActiveDownloadState(service);
			service.sendDownloadStateChangeBroadCast();
		}
		service.startDownloadAction();
	}

	@Override
	public final void clearDownloads() {
		// Unlike the active state, no request is cancelled and doAllPausedThings is not called;
		// only the queues and the stored rows are cleared.
		service.clearTaskQueue();
		service.mineSongDB.removeAllDownloadSongs();
	}

	@Override
	public final void stopDownloads() {
		service.sendDownloadStateChangeBroadCast();
	}

}
