/*
 * Core failure raised when joining a channel fails; it carries the given CoreError.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;

public class JoinChannelException extends CoreException {
	public JoinChannelException(CoreError error) {
		super(error);
	}
}
