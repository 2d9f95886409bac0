package com.yy.ent.whistle.mobile.exceptions.exceptions;

/**
 * @Description 播放异常
 * The message is what PlayExceptionHandler reports to statistics.
 */
public class PlayException extends AppException {

	private static final long serialVersionUID = 1L;

	public PlayException() {
		super("PlayException");
	}

	public PlayException(String message) {
		super(message);
	}

}
