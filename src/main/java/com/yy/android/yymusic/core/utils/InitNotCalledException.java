package com.yy.android.yymusic.core.utils;

import android.util.AndroidRuntimeException;

/**
 * Exception thrown by a class when it detects that it was used before init() was called.
 */
public final class InitNotCalledException extends AndroidRuntimeException {

	/**
	 * Unchecked, since AndroidRuntimeException is a RuntimeException; callers need not declare it.
	 */
	public InitNotCalledException(String msg) {
		super(msg);
	}
}
