/*
 * The base for one HTTP attempt. run opens a connection to mUrl, lets the subclass prepare it,
 * reports the status or the IOException to the callback, and disconnects whenever a connection was
 * opened. Tasks are Cloneable so that a retry can copy one and change its URL.
 */
package com.yy.yyappupdate.http;

import android.os.Build;

import com.yy.yyappupdate.log.Logger2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

abstract class  HttpTask implements Cloneable,Runnable {

	/**
	 * Package-visible so that a retry can switch its copy to another backup URL.
	 */
	String mUrl;
	private HttpCallback mCallback;

	public HttpTask(String url)
	{
		this.mUrl = url;
		mCallback = null;
	}

	final void setCallback(HttpCallback callback)
	{
		this.mCallback = callback;
	}

	abstract void prepareConnection(HttpURLConnection connection) throws IOException;

	@SuppressWarnings("CloneDoesntCallSuperClone")
	protected final HttpTask cloneTask()
	{
		try
		{
			// A shallow copy, so the clone shares the callback and arrays until they are
			// reassigned.
			return (HttpTask)super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			return null;
		}
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return cloneTask();
	}

	@Override
	public void run() {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(mUrl).openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(3000);
			if (Build.VERSION.SDK_INT > 13) {
				// 不复用连接
				connection.setRequestProperty("Connection", "close");
			}

			// This must come before the null check below, because the subclasses shown install the
			// callback here. With no callback, getResponseCode is never called and no request is
			// sent.
			prepareConnection(connection);
			if (this.mCallback != null) {
				int resCode = connection.getResponseCode();
				// The finally block disconnects right after this returns, so the body must be read
				// inside onResponse.
				this.mCallback.onResponse(resCode, new ConnectionResponse(connection));
			}
		} catch (IOException e) {
			Logger2.error("Connected Error! Exceptioin:" + e.toString());
			if (this.mCallback != null)
				mCallback.onFailure(e.toString());
		} finally {

			if (connection != null)
				connection.disconnect();
		}
	}

	@Override
	public String toString()
	{
		return "url=" + mUrl;
	}

}
