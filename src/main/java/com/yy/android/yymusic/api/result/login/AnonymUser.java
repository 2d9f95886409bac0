/*
 * Anonymous user record; only the numeric id has an accessor.
 */
package com.yy.android.yymusic.api.result.login;

public class AnonymUser {
	private long id;
	
	private long date;//该字段暂未使用

	public long getId() {
		return id;
	}
}
