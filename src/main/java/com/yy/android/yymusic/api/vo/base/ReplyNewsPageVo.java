/*
 * A page of reply notices with a stored new-message count and version, plus a method that counts
 * the unread entries in the current page itself.
 */
package com.yy.android.yymusic.api.vo.base;

import java.util.List;

public class ReplyNewsPageVo extends BasePageVo<ReplyNewsVo> {

	private long newMsg;
	private String version;

	public long getNewMsg() {
		return newMsg;
	}

	/** 统计列表中未读的回复数 */
	public int getUnReadCount() {
		// A null list gives 0 and null entries are skipped; entries with statuses unread, read and
		// null count as 1.
		final List<ReplyNewsVo> list = getList();
		int count = 0;
		if (list != null) {
			for (final ReplyNewsVo replyNewsVo : list) {
				if (replyNewsVo != null
						&& ReplyNewsVo.Status.UNREAD.getValue().equals(
								replyNewsVo.getStatus())) {
					count++;
				}
			}
		}
		return count;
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
