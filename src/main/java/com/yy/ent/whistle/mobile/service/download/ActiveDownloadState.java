/*
 * Handles download requests while downloads are running. A requested song is routed by which of
 * the service's lists already holds it, and pause, stop, clear and remove act on the in-flight
 * request before they change the lists. All state lives on the DownloadMusicService given to the
 * constructor: this class only reads and moves its queues, its request, its downloadBlank flag and
 * its song database. Enqueuing here does not itself call startDownloadAction; startDownload does
 * that.
 */
package com.yy.ent.whistle.mobile.service.download;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.service.download.DownloadMusicService.DownloadResult;

import java.util.List;

public final class ActiveDownloadState extends DownloadState {

	final DownloadMusicService service;

	/**
	 * Marks the state active through the inherited flag, which clearDownloads and
	 * InactiveDownloadState.resumeDownloads read through service.state.active.
	 */
	public ActiveDownloadState(DownloadMusicService service) {
		super(service);
		this.service = service;
		active = true;
	}

	/**
	 * Checks the lists in a fixed order and returns at the first match. A song in the downloading
	 * queue stays there and gives DOWNLOADING. A song in the pause list or the failed list moves
	 * back to the queue and gives NORMAL. A song in the downloaded list gives DOWNLOADED. Any
	 * other song is added as a new task and gives NORMAL.
	 */
	private DownloadResult downloadSong(DownloadMusicService service,
			PlaySong songInfo) {
		DownloadResult downloadResult;
		if (service.existInDownloadingQueue(songInfo)) {
			Logger2.debug(this, "sqr:歌曲正在下载");
			downloadResult = DownloadResult.DOWNLOADING;
			return downloadResult;
		}
		if (service.existInPauseList(songInfo)) {
			this.service.fetchPauseListToDownloadingQueue(songInfo);
			Logger2.debug(this, "sqr:从暂停下载列表到下载列表");
			downloadResult = DownloadResult.NORMAL;
			return downloadResult;
		}
		if (service.existInFailedList(songInfo)) {
			this.service.fetchFailedListToDownloadingQueue(songInfo);
			Logger2.debug(this, "sqr:唤醒失败下载列表");
			downloadResult = DownloadResult.NORMAL;
			return downloadResult;
		}
		if (service.existInDownloadList(songInfo)) {
			Logger2.debug(this, "sqr:歌曲已下载下载列表");
			// A downloaded record whose file has been deleted is queued again and reported as
			// NORMAL instead of DOWNLOADED.
			if (!service.getExistFromDownloadedList(songInfo).existsFile()) {
				this.service.fetchDownloadedToDownloadingQueue(songInfo);
				Logger2.debug(this, "sqr:重新下载删除文件的已下载记录");
				downloadResult = DownloadResult.NORMAL;
				return downloadResult;
			} else {
				downloadResult = DownloadResult.DOWNLOADED;
				return downloadResult;
			}
		} else {
			this.service.addSongToDownloadingQueue(songInfo);
			downloadResult = DownloadResult.NORMAL;
			return downloadResult;
		}
	}

	@Override
	public final DownloadResult requestDownload(DownloadMusicService service,
			PlaySong songInfo) {
		return downloadSong(service, songInfo);
	}

	@Override
	public final DownloadResult requestDownloadBatch(
			DownloadMusicService service, List<PlaySong> songInfos) {
		// Folds the per-song results: NORMAL wins once seen, DOWNLOADING replaces DOWNLOADED, and
		// DOWNLOADED stays only if every song was already done. For example, [DOWNLOADED,
		// DOWNLOADING, DOWNLOADED] gives DOWNLOADING, [DOWNLOADING, NORMAL] gives NORMAL, and an
		// empty list gives DOWNLOADED.
		DownloadResult downloadResult = DownloadResult.DOWNLOADED;

		// A null list is reported as NO_SONGS_DOWNLOAD without touching any list.
		if (songInfos == null) {
			downloadResult = DownloadResult.NO_SONGS_DOWNLOAD;
		} else {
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
		// The guard leaves an absent or already cancelled request alone.
		if (service.request != null && !service.request.isCanceled()) {
			service.request.cancel();
			service.request.finish("cancel download task\u3002");
		}
		// Queued tasks move to the pause list only after the request has been stopped, and then
		// doAllPausedThings(true) runs.
		service.addDownloadingToPauseList();
		service.doAllPausedThings(true);
	}

	@Override
	public final void removeSong(PlaySong songInfo) {
		// The head of the queue is the task being downloaded. It is read before the null check and
		// compared by song id.
		DownloadSongInfo downloadingSong = service.downloadingQueue
				.peek();
		if (songInfo == null || songInfo.getPlaySongId() == null) {
			Logger2.warn(this, "download task data is null");
		} else {

			// Removing the song that is downloading right now cancels its request and starts the
			// next task after the lists are cleaned.
			boolean restartDownload = false;
			if (downloadingSong != null) {
				if (songInfo.getPlaySongId().equals(
						downloadingSong.getSongId())) {
					if (service.request != null && !service.request.isCanceled()) {
						service.request.cancel();
						service.request.finish("cancel download task\u3002");
					}
					// The same pairing appears in DownloadErrorHandler, which also sets
					// downloadBlank before calling startDownloadAction.
					service.downloadBlank = true;
					restartDownload = true;
				}
			}
			// The database row is deleted and a state broadcast sent only when removeFromTaskLists
			// reports that the song was in a list.
			if (this.removeFromTaskLists(songInfo)) {
				service.mineSongDB.removeDownloadSong(songInfo.getPlaySongId());
				service.sendDownloadStateChangeBroadCast();
			}
			if (restartDownload) {
				service.startDownloadAction();
			}
			return;
		}
	}

	@Override
	public final void startDownload(DownloadMusicService service) {
		service.startDownloadAction();
	}

	@Override
	public final void resumeDownloads() {
		// Moves paused and failed tasks back to the queue without calling startDownloadAction,
		// unlike InactiveDownloadState.resumeDownloads.
		service.addPauseListToDownloading();
		service.addFailedListToDownloading();
	}

	@Override
	public final void clearDownloads() {
		if (service.request != null && !service.request.isCanceled()) {
			service.request.cancel();
			service.request.finish("cancel download task\u3002");
		}
		// doAllPausedThings runs only while the service's current state is active. After that, the
		// queues and every stored download row are cleared.
		if (service.state.active)
			service.doAllPausedThings(true);
		service.clearTaskQueue();
		service.mineSongDB.removeAllDownloadSongs();
	}

	@Override
	public final void stopDownloads() {
		// Cancels like pauseDownloads but leaves queued tasks where they are instead of moving
		// them to the pause list.
		if (service.request != null && !service.request.isCanceled()) {
			service.request.cancel();
			service.request.finish("cancel download task\u3002");
		}
		service.doAllPausedThings(true);
	}

}
