package com.yy.ent.whistle.mobile.service.download;

import android.widget.Toast;

import com.yy.android.bass.http.NetworkError;
import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.http.ErrorListener;

/**
 * Error listener for the current download. A network error retries the same task up to five times;
 * any other error gives up on it at once.
 */
final class DownloadErrorHandler implements ErrorListener {

	final DownloadMusicService service;

	DownloadErrorHandler(DownloadMusicService service) {
		this.service = service;
	}

	@Override
	public final void onError(RequestError error) {
		// As in DownloadCompleteListener, a queue emptied meanwhile (a reload of the stored tasks
		// moved them) leaves no task to retry or fail.
		if (service.downloadingQueue.peek() == null) {
			return;
		}
		if (error instanceof NetworkError) {
			// network errors retry the current task a few times before moving on
			if (service.taskErrCount++ < 5) {
				// The head of downloadingQueue is the failing task. The test reads the count
				// before the increment, so the first error stores 1 and the fifth stores 5. The
				// sixth error sees 5 < 5 fail and switches.
				service.downloadingQueue.peek()
						.setDownloadFailCount(service.taskErrCount);

				service.downloadBlank = true;

				service.startDownloadAction();
			} else {
				Toast.makeText(service, "网络状态不给力，切换到下一个任务", Toast.LENGTH_LONG)
						.show();
				service.switchNextAsFail();
			}
		} else {
			Toast.makeText(service, "下载失败", Toast.LENGTH_LONG).show();
			// Any non-network error shows a toast and moves on without retrying.
			service.switchNextAsFail();
		}
	}
}
