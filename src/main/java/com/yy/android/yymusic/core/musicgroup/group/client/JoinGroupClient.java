package com.yy.android.yymusic.core.musicgroup.group.client;

import com.yy.android.bass.core.CoreClient;

/**
 * Group join operation result delivery client
 */
public interface JoinGroupClient extends CoreClient {
	/**
	 * Passed by name to EventBus.notifyClients, so it must equal the method name below.
	 */
	String METHOD_ON_GROUP_JOINED = "onGroupJoined";
	void onGroupJoined(String groupId);
}
