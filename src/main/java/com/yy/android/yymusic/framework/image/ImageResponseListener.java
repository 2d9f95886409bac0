/*
 * Success callback bound to one image request: it casts the response to ImageResponse and passes
 * it to ImageLoader.handleResponse, together with the owning ImageLoader and the request.
 */
package com.yy.android.yymusic.framework.image;

import com.yy.android.bass.http.Request;
import com.yy.android.bass.http.ResponseListener;

final class ImageResponseListener implements ResponseListener {
    final ImageLoader owner;
    final Request request;

	ImageResponseListener(ImageLoader owner, Request request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	public final void onResponse(Object response) {
		ImageLoader.handleResponse(owner, (ImageResponse) response, request);
	}
}
