/*
 * Runs one database on its own HandlerThread. open starts the thread, waits until its looper has a
 * DbMessageHandler, then queues the message that opens the database. runTask queues work for that
 * handler, and runTaskSync blocks its caller until this thread has run the task. close from
 * another thread queues the close and a quit behind everything sent before it.
 */
package com.yy.android.bass.db;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.yy.android.bass.util.log.Logger2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 一个数据库的专用线程：打开数据库、按顺序执行DbTask都在这个线程上，任务结果回到主线程交给任务的回调。
 */
abstract class DbThread extends HandlerThread implements DbOperator {

    /**
     * What codes of the messages handled for this thread; the values must stay distinct.
     */
    static final int MSG_RUN_TASK = 1;
    static final int MSG_TASK_DONE = 2;
    static final int MSG_OPEN_DB = 3;
    static final int MSG_CLOSE = 4;

    /** 数据库文件名 */
    final String dbFileName;

    /** 已打开的数据库文件名 */
    String dbName;

    /** 当前数据库的帮助类 */
    volatile DbHelper dbHelper;

    /** 外部要求关闭后，关闭数据库时也结束本线程 */
    private volatile boolean quitting;

    /** 在主线程处理任务结果 */
    final Handler handler;

    /** 在本线程处理任务和打开、关闭数据库 */
    private DbMessageHandler messageHandler;

    /**
     * Released once onLooperPrepared has created messageHandler, so open does not post through a
     * null handler.
     */
    private final CountDownLatch prepared = new CountDownLatch(1);

    DbThread(String name, String dbFileName) {
        super(name);
        this.dbFileName = dbFileName;
        // Bound to the main looper at construction, so results reach the main thread whichever
        // thread built this object.
        this.handler = new DbResultHandler(this, Looper.getMainLooper());
    }

    /**
     * 在本线程上创建数据库帮助类并打开数据库。
     */
    public abstract void createDbHelper(String fileName);

    @Override
    protected void onLooperPrepared() {
        messageHandler = new DbMessageHandler(this);
        // countDown comes after the assignment, so a thread released by await also sees the
        // handler.
        prepared.countDown();
    }

    /**
     * 启动线程并在本线程上打开数据库。
     */
    @Override
    public void open() {
        // A thread can be started only once, so a second open throws IllegalThreadStateException.
        start();
        awaitPrepared();
        postDatabaseName(dbFileName);
    }

    /**
     * 让本线程按名字打开数据库。
     */
    final void postDatabaseName(String name) {
        Message msg = messageHandler.obtainMessage(MSG_OPEN_DB, name);
        messageHandler.sendMessage(msg);
    }

    private void awaitPrepared() {
        try {
            prepared.await();
        } catch (InterruptedException e) {
            // An interrupt ends the wait early and restores the interrupt flag for the caller.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 排队执行任务，结果在主线程交给任务的onSuccess或onError。
     */
    @Override
    public void runTask(DbTask task) {
        // A null task, or one given before open has prepared the handler, is dropped without any
        // callback.
        if (task != null && messageHandler != null) {
            messageHandler.sendMessage(messageHandler.obtainMessage(MSG_RUN_TASK, task));
        }
    }

    /**
     * 在本线程执行任务并等待结果（排在已提交的任务之后），不调用任务的回调。
     */
    @Override
    public DbResult runTaskSync(final DbTask task) {
        if (task == null) {
            return null;
        }
        // On this thread, posting and then waiting would deadlock, and before open there is no
        // queue, so the task runs directly on the caller.
        if (Thread.currentThread() == this || messageHandler == null) {
            task.execute();
            return task.getResult();
        }
        final CountDownLatch done = new CountDownLatch(1);
        // The loop below may post the runnable more than once; taken lets only the first run to
        // start execute the task.
        final AtomicBoolean taken = new AtomicBoolean();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (!taken.compareAndSet(false, true)) {
                    return;
                }
                try {
                    task.execute();
                } finally {
                    done.countDown();
                }
            }
        };
        // post returns false once the looper is quitting, and then no result exists.
        if (!messageHandler.post(run)) {
            return null;
        }
        try {
            // A queued message can be dropped before it runs (the Robolectric host clears every
            // looper's queue between tests): until this thread takes the task, it is posted again.
            while (!done.await(1, TimeUnit.SECONDS)) {
                if (!taken.get() && !messageHandler.post(run)) {
                    return null;
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        // The latch orders the read after everything the task wrote on the database thread.
        return task.getResult();
    }

    /**
     * 在本线程调用时关闭当前数据库（之后可再打开）；在其它线程调用时，排在已提交的任务之后关闭数据库并结束本线程。
     */
    @Override
    public void close() {
        // quitting is set before the close message is queued, so when this thread handles it the
        // looper ends as well.
        if (Thread.currentThread() != this && messageHandler != null) {
            quitting = true;
            messageHandler.sendMessage(messageHandler.obtainMessage(MSG_CLOSE));
            return;
        }
        if (dbHelper != null) {
            try {
                dbHelper.close();
            } catch (RuntimeException e) {
                Logger2.error("DbManager", "close db %s failed", dbName, e);
            }
            // Cleared even when close failed, so getCreator returns null afterwards.
            dbHelper = null;
        }
        if (quitting) {
            // quitSafely lets messages that are already due, such as queued tasks, run before the
            // looper stops.
            quitSafely();
        }
    }

    @Override
    public DbHelper getCreator() {
        return dbHelper;
    }
}
