/*
 * Logs a failed crash upload and does nothing else, so the entry stays in CrashPrefs and is sent
 * again on the next init.
 */
package com.yy.android.yymusic.core.crash;

import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.util.log.Logger2;

/**
 * 上报错误回调
 */
final class CrashUploadErrorCallback implements ErrorListener {
    final CrashReporter reporter;
    
    CrashUploadErrorCallback(CrashReporter owner) {
        reporter = owner;
    }

	@Override
	public final void onError(RequestError error) {
		Logger2.warn(this, "sqr:崩溃上报错误" + error);
	}
}
