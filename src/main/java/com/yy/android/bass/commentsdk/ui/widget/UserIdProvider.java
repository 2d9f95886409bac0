package com.yy.android.bass.commentsdk.ui.widget;

/**
 * 用户id提供者
 * 
 */
public interface UserIdProvider {

	/**
	 * 获取用户的唯一标识ID
	 * 
	 * @return 用户id
	 */
	String getUserId();

}
