/*
 * Comment record with text, id, the id it replies to, floor number, time, up-vote count and
 * author, each with a getter and setter.
 */
package com.yy.android.yymusic.api.vo.base;

public class CommentVo {
	private String content;
	/**
	 * Primitive, so 0 when never set.
	 */
	private long floor;
	private String id;
	private String replyToId;
	/**
	 * Boxed, unlike the other numbers: getTime can return null, and unboxing that then throws
	 * NullPointerException.
	 */
	private Long time;
	private long upCount;

	private UserVo user;

	public CommentVo() {
	}

	public String getContent() {
		return content;
	}

	public long getFloor() {
		return floor;
	}

	public String getId() {
		return id;
	}

	public String getReplyToId() {
		return replyToId;
	}

	public Long getTime() {
		return time;
	}

	public long getUpCount() {
		return upCount;
	}

	public UserVo getUser() {
		return user;
	}

	public void setContent(final String content) {
		this.content = content;
	}

	public void setFloor(final long floor) {
		this.floor = floor;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public void setReplyToId(final String replyToId) {
		this.replyToId = replyToId;
	}

	public void setTime(final Long time) {
		this.time = time;
	}

	public void setUpCount(final long upCount) {
		this.upCount = upCount;
	}

	public void setUser(final UserVo user) {
		this.user = user;
	}
}
