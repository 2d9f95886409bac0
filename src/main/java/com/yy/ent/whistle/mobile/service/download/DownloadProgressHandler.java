/*
 * Turns each progress callback into a whole percentage, passes it to the service listener and
 * stores it on the task at the head of the download queue. It then pauses all downloads when the
 * service reports that downloading should not continue.
 */
package com.yy.ent.whistle.mobile.service.download;

import com.yy.android.bass.http.ProgressInfo;
import com.yy.android.bass.http.ProgressListener;
import com.yy.android.bass.util.log.Logger2;

final class DownloadProgressHandler implements ProgressListener {

	final DownloadMusicService service;

	DownloadProgressHandler(DownloadMusicService service) {
		this.service = service;
	}

	@Override
	public final void onProgress(ProgressInfo progressInfo) {
		if (service.downloadingQueue.peek() != null) {
			// Gives an integer percent from a float ratio: 512 of 2048 gives 25. The cast
			// truncates, so 99.9 becomes 99.
			int percent = (int) ((float) progressInfo.getCurrent() / progressInfo.getTotal() * 100.0F);

			if (this.service.listener != null) {
				Logger2.debug("sqr", "progress:" + percent);
				this.service.listener.onPosition(percent);
			}

			this.service.downloadingQueue.peek().setProgress(percent);
		}

		if (!this.service.shouldContinueDownload(false)) {
			this.service.pauseAll();
		}
	}
}
