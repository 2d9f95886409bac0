/*
 * A BitmapDrawable that remembers the request which produced its bitmap, holding it weakly so the
 * drawable does not keep the request alive.
 */
package com.yy.android.yymusic.framework.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.yy.android.bass.http.Request;

import java.lang.ref.WeakReference;

public final class RequestDrawable extends BitmapDrawable {
	private WeakReference<Request> requestRef;

	public RequestDrawable(Resources res, Bitmap bitmap, Request request) {
		super(res, bitmap);
		requestRef = new WeakReference<Request>(request);
	}

	/**
	 * Returns null once the request has been garbage-collected, so callers must check the result.
	 */
	public final Request getRequest() {
		return requestRef.get();
	}
}
