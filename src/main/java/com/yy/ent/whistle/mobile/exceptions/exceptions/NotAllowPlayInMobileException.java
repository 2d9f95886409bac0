package com.yy.ent.whistle.mobile.exceptions.exceptions;

/**
 * @Description 移动网络下不允许播放
 * showDialog asks PlayExceptionHandler to let the user allow playing over mobile data. It is set
 * unless the thrower says otherwise; automatic play of the next song turns it off.
 */
public class NotAllowPlayInMobileException extends AppException {

	private static final long serialVersionUID = 1L;

	private boolean showDialog = true;

	public NotAllowPlayInMobileException() {
		super("NotAllowPlayInMobileException");
	}

	public NotAllowPlayInMobileException(boolean showDialog) {
		super("NotAllowPlayInMobileException");
		this.showDialog = showDialog;
	}

	public NotAllowPlayInMobileException(String message) {
		super(message);
	}

	public boolean isShowDialog() {
		return showDialog;
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

}
