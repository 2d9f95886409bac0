package com.yy.ent.whistle.mobile.exceptions.exceptions;

/**
 * @Description 服务端异常（CoreError 1003）
 * With notifyPage set, ServerExceptionHandler notifies the page instead of showing a dialog or a
 * toast. The subclasses use the no-argument form, so they are always shown to the user.
 */
public class ServerException extends AppException {

	private static final long serialVersionUID = 1L;

	private boolean notifyPage;

	public ServerException() {
		super();
	}

	public ServerException(boolean notifyPage) {
		super();
		this.notifyPage = notifyPage;
	}

	public boolean isNotifyPage() {
		return notifyPage;
	}

}
