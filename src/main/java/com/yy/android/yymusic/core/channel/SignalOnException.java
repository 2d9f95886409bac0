/*
 * Core failure for starting a live signal; the integer code is wrapped in a new CoreError.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;

public class SignalOnException extends CoreException {

    public SignalOnException(int code) {
        super(new CoreError(code));
    }
}
