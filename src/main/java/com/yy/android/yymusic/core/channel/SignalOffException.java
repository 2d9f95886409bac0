/*
 * Core failure for stopping a live signal, built from a bare integer error code.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;

public class SignalOffException extends CoreException{
	 public SignalOffException(int code) {
	        super(new CoreError(code));
	    }
}
