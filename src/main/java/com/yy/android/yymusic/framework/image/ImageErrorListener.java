/*
 * Error callback bound to one image request: when the HTTP layer reports a failure, it hands the
 * RequestError straight to that request's deliverError.
 */
package com.yy.android.yymusic.framework.image;

import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.http.Request;
import com.yy.android.bass.http.RequestError;

final class ImageErrorListener implements ErrorListener {
    final ImageLoader owner;
    final Request request;

	ImageErrorListener(ImageLoader owner, Request request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	public final void onError(RequestError error) {
		request.deliverError(error);
	}
}
