package com.yy.ent.whistle.mobile.exceptions.exceptions;

/**
 * @Description 移动网络下不允许下载
 * Sent by DownloadMusicService in the download-forbid broadcast; DownloadHandler then offers to
 * allow downloads over mobile data.
 */
public class NotAllowDownloadInMobileException extends AppException {

	private static final long serialVersionUID = 1L;

	public NotAllowDownloadInMobileException() {
		super("NotAllowDownloadInMobileException");
	}

}
