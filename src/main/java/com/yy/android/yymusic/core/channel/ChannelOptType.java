/*
 * Gives each channel operation a string code, "1" through "4"; NONE carries an empty string for
 * unknown actions.
 */
package com.yy.android.yymusic.core.channel;

/**
 * 频道信息的操作类型
 *
 */
public enum ChannelOptType {
	JOIN_CHANNEL("1"), // 加入频道
	LEAVE_CHANNEL("2"), // 离开频道
	UPDATE_USERS("3"), // 更新频道用户
	UPDATE_SESSION("4"), // 更新分组
	NONE(""); // 未知动作，无效动作

	String value;

	ChannelOptType(String value) {
		this.value = value;
	}

	public final String getString() {
		return value;
	}
}
