/*
 * Exception for data not found; it holds one notifyPage flag, set only by the constructor and read
 * through isNotifyPage.
 */
package com.yy.ent.whistle.mobile.exceptions.exceptions;

/**
 * @Description 找不到数据异常
 */
public class DataNotFoundException extends AppException {

	private boolean notifyPage;

	public DataNotFoundException(boolean notifyPage) {
		this.notifyPage = notifyPage;
	}

	public boolean isNotifyPage() {
		return notifyPage;
	}

}
