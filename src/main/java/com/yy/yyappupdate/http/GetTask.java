/*
 * A concrete GET request with retries that adds only a single-URL constructor and a URL-list
 * constructor to RetryHttpTask.
 */
package com.yy.yyappupdate.http;

public class GetTask extends RetryHttpTask {
	public GetTask(String url, HttpCallback callback ,RetryExecutor retryExecutor) {
		super(url, callback,retryExecutor);
	}

	public GetTask(String[] backupUrls, HttpCallback callback, RetryExecutor retryExecutor)
	{
		super(backupUrls, callback, retryExecutor);
	}
}
