/*
 * Carries a notifyPage flag that is set only at construction; with no no-argument constructor,
 * every thrower must choose it.
 */
package com.yy.ent.whistle.mobile.exceptions.exceptions;

/**
 * @Description 非Wifi网络下不允许访问网络（CoreError 1009）
 */
public class NotAllowAccessNetworkWithoutWifiException extends AppException {

	private static final long serialVersionUID = 1L;

	private boolean notifyPage;

	public NotAllowAccessNetworkWithoutWifiException(boolean notifyPage) {
		super();
		this.notifyPage = notifyPage;
	}

	public boolean isNotifyPage() {
		return notifyPage;
	}

}
