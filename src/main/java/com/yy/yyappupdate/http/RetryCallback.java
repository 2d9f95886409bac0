/*
 * Sits between a RetryHttpTask and the caller's callback. It turns non-2xx statuses and IO
 * failures into retries, and passes the result on only when no retry was started.
 */
package com.yy.yyappupdate.http;

import com.yy.yyappupdate.log.Logger2;

final class RetryCallback implements HttpCallback {

	final RetryHttpTask mTask;

	RetryCallback(RetryHttpTask task) {
		this.mTask = task;
	}

	@Override
	public final void onResponse(int resCode, HttpResponse res) {
		// Integer division keeps 200–299 as success, so a 206 from a ranged download passes, while
		// a 404 gives 4 and triggers a retry.
		if (resCode / 100 != 2) {
			Logger2.error("need retry resCode=" + resCode
					+ " this=" + mTask.toString());
			if (mTask.retry())
				return;
		}
		if (mTask.mCallback2 != null)
			mTask.mCallback2.onResponse(resCode, res);
	}

	@Override
	public final void onFailure(String errMsg) {
		if (!mTask.retry()) {
			if (mTask.mCallback2 != null)
				mTask.mCallback2.onFailure(errMsg);
		}
	}
}
