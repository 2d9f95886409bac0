/*
 * Operations a database thread offers: queue or synchronously run tasks, open, close, and expose
 * its helper.
 */
package com.yy.android.bass.db;

public interface DbOperator {

    /**
     * 执行Db操作任务
     */
    void runTask(DbTask task);

    /**
     * 同步执行Db操作任务
     *
     * @return 返回执行结果
     */
     DbResult runTaskSync(DbTask task);

    /**
     * 关闭Db
     */
    void close();

    /**
     * 打开Db
     */
    void open();

    DbHelper getCreator();
}
