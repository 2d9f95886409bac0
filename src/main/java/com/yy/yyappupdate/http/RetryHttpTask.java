/*
 * An HttpTask that retries a failed attempt up to twice. It clones itself, moves the clone to the
 * next backup URL and hands the clone to a RetryExecutor. The caller's callback sits in mCallback2
 * and is reached only through RetryCallback, which reports the last attempt alone.
 */
package com.yy.yyappupdate.http;

import com.yy.yyappupdate.log.Logger2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;

abstract class RetryHttpTask extends HttpTask {
	private String[] mBackupUrls;
	private int mBackupIndex;
	private int mRetryCount;
	private RetryExecutor mRetryExecutor;
	HttpCallback mCallback2; //custom callback, 发生retry不回调

	public RetryHttpTask(String url, HttpCallback callback,
			RetryExecutor retryExecutor) {
		super(url);
		this.mCallback2 = callback;
		this.mRetryExecutor = retryExecutor;
	}

	public RetryHttpTask(String[] backupUrls, HttpCallback callback,
			RetryExecutor retryExecutor) {
		// backupUrls must hold at least one entry; attempts start at index 0.
		this(backupUrls[0], callback, retryExecutor);
		this.mBackupUrls = backupUrls;
		this.mBackupIndex = 0;
	}

	@Override
	void prepareConnection(HttpURLConnection connection)
			throws IOException {
		// Set on every run, so a clone, which copied the original's callback, gets a callback
		// bound to itself.
		super.setCallback(new RetryCallback(this));
	}

	// 复制当前任务, 切换到下一个备用地址后重新执行
	final boolean retry() {
		boolean needRetry =  false;
		// mRetryCount counts the retries already made, so there are at most three attempts, with
		// counts 0, 1 and 2.
		if (this.mRetryCount < 2 && this.mRetryExecutor != null) {
			RetryHttpTask retryTask = (RetryHttpTask) this.cloneTask();
			if (retryTask != null) {
				if (retryTask.mBackupUrls != null) {
					// Cycles through the list: with three URLs the index goes 0, 1, 2, and with
					// one URL it stays at 0. The single-URL constructor leaves mBackupUrls null,
					// so mUrl is kept.
					retryTask.mBackupIndex = (1 + retryTask.mBackupIndex == retryTask.mBackupUrls.length) ? 0
							: 1 + retryTask.mBackupIndex;
					retryTask.mUrl = retryTask.mBackupUrls[retryTask.mBackupIndex];
				}

				retryTask.mRetryCount = 1 + mRetryCount;
				this.mRetryExecutor.executeRetryTask(retryTask);
				needRetry = true;
			}
		}
		else
		{
			Logger2.error("stop retry http connect, this=" + toString());
		}
		return needRetry;
	}

   @Override
   public String toString() {
	return super.toString() + " mRetryCount=" + this.mRetryCount + " mBackupUrls="  + Arrays.toString(mBackupUrls);
   }

}
