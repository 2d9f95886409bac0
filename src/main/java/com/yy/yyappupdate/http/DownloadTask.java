/*
 * A GET task with retries that resumes into a temporary file by asking only for the bytes past the
 * file's current length.
 */
package com.yy.yyappupdate.http;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

public final class DownloadTask extends GetTask {

	private String mTmpFilePath;

	public DownloadTask(String[] backupUrls, String tmpFilePath,
			HttpCallback callback, RetryExecutor retryExecutor) {
		super(backupUrls, callback, retryExecutor);
		this.mTmpFilePath = tmpFilePath;
	}

	@Override
	final void prepareConnection(HttpURLConnection connection) throws IOException {
		super.prepareConnection(connection);

		// 断点续传: 从已下载的长度处继续
		long fileSize = new File(mTmpFilePath).length();
		// A missing file or a zero length asks for the whole body. With 1024 bytes saved the
		// header reads bytes=1024-, and the length is read again on each retry.
		if (fileSize > 0)
		{
			connection.addRequestProperty("RANGE",
					String.format("bytes=%d-", fileSize));
		}
	}

	@Override
	public final String toString()
	{
        return super.toString() + " mTmpFilePath=" + this.mTmpFilePath;
	}
}
