/*
 * Generic page of results: the items plus a flag saying whether more follow; ReplyNewsPageVo
 * builds on it.
 */
package com.yy.android.yymusic.api.vo.base;

import java.util.List;

/** 包含page信息的返回数据 */
public class BasePageVo<T> {
	private List<T> list;
	private boolean more;

	public List<T> getList() {
		return list;
	}

	public boolean isMore() {
		return more;
	}

	public void setList(final List<T> list) {
		this.list = list;
	}

	public void setMore(final boolean more) {
		this.more = more;
	}

}
