/*
 * Login failure with a fixed message and code 106; shouldLogin stays false.
 */
package com.yy.android.yymusic.loginsdk.exception;

/**
 * 客户端未找到
 *
 */
public class ClientErrorException extends LoginException{
	public ClientErrorException() {
		super("clientId不可用", 106);
	}
}
