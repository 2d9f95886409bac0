/*
 * Core failure for leaving a channel; it passes the given CoreError to CoreException.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;

public class LeaveChannlException extends CoreException {
	public LeaveChannlException(CoreError error) {
		super(error);
	}
}
