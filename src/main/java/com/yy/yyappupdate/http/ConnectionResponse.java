/*
 * Wraps an HttpURLConnection as an HttpResponse. HttpTask disconnects it as soon as onResponse
 * returns, so read it only inside that call.
 */
package com.yy.yyappupdate.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

final class ConnectionResponse implements HttpResponse {
	private HttpURLConnection mConnection;
    public ConnectionResponse(HttpURLConnection connection)
    {
        mConnection = connection;
    }
	@Override
	public final InputStream openInputStream() throws IOException {
		return this.mConnection.getInputStream();
	}

	@Override
	public final int getContentLength() {
		// Returns -1 when the server sends no Content-Length header.
		return mConnection.getContentLength();
	}
}
