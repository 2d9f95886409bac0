package com.yy.ent.whistle.mobile.exceptions.exceptions;

/**
 * @Description 无网络异常
 * With notifyPage set, NetworkExceptionHandler tells the page (onNetworkError) instead of showing
 * a toast.
 */
public class NetworkException extends AppException {

	private static final long serialVersionUID = 1L;

	private boolean notifyPage;

	public NetworkException() {
		super();
	}

	public NetworkException(boolean notifyPage) {
		super();
		this.notifyPage = notifyPage;
	}

	public NetworkException(String message) {
		super(message);
	}

	public boolean isNotifyPage() {
		return notifyPage;
	}

}
