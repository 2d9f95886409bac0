/*
 * TaskEngine implements this, using a single daemon thread to run the queued work.
 */
package com.yy.yyappupdate.core;

/**
 * 在后台线程上依次执行任务。
 */
public interface Engine {

    void post(Runnable task);
}
