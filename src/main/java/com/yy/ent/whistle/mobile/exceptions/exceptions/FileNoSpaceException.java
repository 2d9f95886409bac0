/*
 * Holds the CoreError passed to its only constructor and hands it back through getCoreError; no
 * other state.
 */
package com.yy.ent.whistle.mobile.exceptions.exceptions;

import com.yy.android.yymusic.core.CoreError;

public class FileNoSpaceException extends AppException {

	private CoreError coreError;
	

	public FileNoSpaceException(CoreError coreError) {
		this.coreError = coreError;
	}

	public CoreError getCoreError() {
		return coreError;
	}
	
}
