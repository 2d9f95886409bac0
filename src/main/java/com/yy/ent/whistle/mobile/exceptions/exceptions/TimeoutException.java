/*
 * Network timeout exception that forwards its notifyPage flag unchanged to NetworkException.
 */
package com.yy.ent.whistle.mobile.exceptions.exceptions;

/**
 * @Description 网络超时异常
 */
public class TimeoutException extends NetworkException {

	public TimeoutException(boolean notifyPage) {
		super(notifyPage);
	}

}
