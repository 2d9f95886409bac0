/*
 * A version string with a count of new messages; NewsMsgVo reuses this shape for itself and for
 * its notice and reply parts.
 */
package com.yy.android.yymusic.api.vo.base;

//{"version":1378706383,"newMsg":12}

public class NewsVersionVo {
	private long newMsg;
	private String version;

	public long getNewMsg() {
		return newMsg;
	}

	public String getVersion() {
		return version;
	}

	public void setNewMsg(final long newMsg) {
		this.newMsg = newMsg;
	}

	public void setVersion(final String version) {
		this.version = version;
	}
}
