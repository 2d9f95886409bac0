/*
 * Pairs an interval value with a NewsMsgVo carrying version data; an interval never set reads as
 * 0.
 */
package com.yy.android.yymusic.api.vo.base;

public class IntervalMsgVo {
	//{"interval":60,"message":{"version":"1378473628"}}
	
	private long interval;
	
	private NewsMsgVo message;

	public long getInterval() {
		return interval;
	}

	public NewsMsgVo getMessage() {
		return message;
	}

	public void setInterval(final long interval) {
		this.interval = interval;
	}

	public void setMessage(final NewsMsgVo message) {
		this.message = message;
	}
}
