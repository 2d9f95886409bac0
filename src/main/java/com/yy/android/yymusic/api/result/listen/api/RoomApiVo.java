/*
 * Room record with id, owner, creation time, online state and listener count, with a getter and
 * setter per field; isOnline turns the string state into a boolean.
 */
package com.yy.android.yymusic.api.result.listen.api;

import java.io.Serializable;

/** 房间信息<br/>
 *
 * - rid: 房间ID<br/>
 * - uid: 用户ID<br/>
 * - online: 在线状态 "on"/"off"<br/>
 * - onlineNum: 在线人数<br/>
 * - creDate: 创建时间<br/>
 */
public class RoomApiVo implements Serializable {
	/** 创建时间 */
	private long creDate;
	/**
	 * 在线状态<br\>
	 * "on" : 代表流是在线播出<br\>
	 * "off" : 代表流不在线
	 */
	private String online;
	/** 在线人数 */
	private int onlineNum;
	/** 房间id */
	private long rid;
	/** 用户ID */
	private long uid;

	public long getCreDate() {
		return creDate;
	}

	public String getOnline() {
		return online;
	}

	public int getOnlineNum() {
		return onlineNum;
	}

	public long getRid() {
		return rid;
	}

	public long getUid() {
		return uid;
	}

	public boolean isOnline() {

		// Case-insensitive and written constant-first, so a null state yields false rather than a
		// NullPointerException; "ON" gives true, and "off" or any other text gives false.
		return "on".equalsIgnoreCase(online);
	}

	public void setCreDate(final long creDate) {
		this.creDate = creDate;
	}

	public void setOnline(final String online) {
		this.online = online;
	}

	public void setOnlineNum(final int onlineNum) {
		this.onlineNum = onlineNum;
	}

	public void setRid(final long rid) {
		this.rid = rid;
	}

	public void setUid(final long uid) {
		this.uid = uid;
	}

}
