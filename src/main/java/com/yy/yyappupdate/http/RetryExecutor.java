package com.yy.yyappupdate.http;

/**
 * Decides where a retry runs: the pool, or the current thread.
 */
interface RetryExecutor {
    void  executeRetryTask(Runnable task);
}
