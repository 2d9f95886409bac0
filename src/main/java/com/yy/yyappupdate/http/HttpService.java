/*
 * The singleton entry point for GET and download requests. The synchronous methods run a task on
 * the caller's thread. The async methods queue the task on the executor set by initService, and
 * they throw IllegalStateException before initService or after unInitService. The service is also
 * every task's RetryExecutor, so retries go to that executor when one is set and run inline
 * otherwise.
 */
package com.yy.yyappupdate.http;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public enum  HttpService implements RetryExecutor{
    /**
     * singleton class
     */
    INSTANCE;

    /**
     * Volatile so that a value set or cleared on one thread is seen by callers and tasks on
     * others; null means not initialised.
     */
    private volatile ExecutorService mExecutor;

    /**
     * 同步下载
     * @param backupUrls url列表
     * @param tmpFilePath 临时文件路径
     * @param callback 事件回调
     */

    public final void download(String[] backupUrls, String tmpFilePath, HttpCallback callback)
    {
        // Runs on the caller's thread, but while the service is initialised any retry is queued on
        // the pool, so the final callback may arrive after this call returns.
        new DownloadTask(backupUrls, tmpFilePath,callback,this).run();
    }


    /**
     * 异步下载
     * 使用前必须使用HttpService.initService初始化
     * @param backupUrls 链接列表
     * @param tmpFilePath 临时文件路径
     * @param callback 事件回调
     */
    public final void downloadAsync(String[] backupUrls, String tmpFilePath, HttpCallback callback)
    {
        if (mExecutor != null)
            mExecutor.execute(new DownloadTask(backupUrls,tmpFilePath,callback,this));
        else
        {
            throw  new IllegalStateException("http service not init");
        }
    }

    /**
     * 同步执行Http Get操作
     * @param url 链接
     * @param callback 事件回调
     */
    public final void get(String url, HttpCallback callback)
    {
        new GetTask(url, callback, this).run();
    }

    public final void get(String[] backupUrls, HttpCallback callback)
    {
        new GetTask(backupUrls, callback, this).run();
    }

    public final void getAsync(String[] backupUrls, HttpCallback callback)
    {
        if (mExecutor != null)
            mExecutor.execute(new GetTask(backupUrls, callback,this));
        else
        {
            throw  new IllegalStateException("http service not init");
        }
    }

    /**
     * 初始化后台服务
     * @param executor 外部线程池, 为null时创建默认的单线程线程池
     */
    @TargetApi(9)
    public final void initService(ExecutorService executor) {
        if (executor != null)
            mExecutor = executor;
        else
        {
            // One worker, an unbounded queue and a 60 s keep-alive. Letting the core thread time
            // out, which needs API 9, allows the idle worker to exit.
            ThreadPoolExecutor pool =  new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());

            if (Build.VERSION.SDK_INT >= 9)
                pool.allowCoreThreadTimeOut(true);
            mExecutor = pool;
            
        }
    }

    public final void unInitService()
    {
        if (mExecutor != null)
        {
            // Queued tasks still finish. Their retries then find mExecutor null or shut down and
            // run inline on the worker thread.
            mExecutor.shutdown();
            mExecutor = null;
        }
    }

    @Override
    public final void executeRetryTask(Runnable retryTask)
    {
        // Read once, so a concurrent unInitService cannot null the field between the check and the
        // call.
        ExecutorService executor = mExecutor;
        if (executor == null)
            retryTask.run();    //同步方式
        else
        {
            try {
                executor.execute(retryTask);
            } catch (RejectedExecutionException e) {
                // A rejection from a shut-down pool falls back to running the task inline; any
                // other rejection is thrown on.
                if (!executor.isShutdown())
                    throw e;
                retryTask.run();
            }
        }
    }
}
