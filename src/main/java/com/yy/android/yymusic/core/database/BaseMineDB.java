/*
 * Runs database work for its subclasses as DbTasks on the DbOperator that is set on it. Work
 * either blocks for the result or is queued. Tasks reach their tables through getDao, which opens
 * the helper of that same operator. Until an operator is set, getExecResult returns null,
 * sendCommand does nothing and getDao throws.
 */
package com.yy.android.yymusic.core.database;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.core.BaseCore;
import com.yy.android.bass.db.BaseDbHelper;
import com.yy.android.bass.db.DbOperator;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.db.DbTask;

import java.sql.SQLException;

/**
 * 数据库Core的基类：任务交给DbManager指定的DB线程（公共库或当前用户的个人库）执行。
 */
public abstract class BaseMineDB extends BaseCore {

    /**
     * Each method reads this once into a local, so its null check and its use see the same
     * operator even if it is replaced at the same time.
     */
    private volatile DbOperator dbContext;

    /**
     * 是否使用当前用户的个人库；默认使用公共库。
     */
    protected boolean isPrivateDB() {
        return false;
    }

    /**
     * 由DbManager设置执行任务的DB线程。
     */
    public final void setDbContext(DbOperator dbContext) {
        this.dbContext = dbContext;
    }

    /**
     * 在DB线程执行任务并等待结果；还没有DB线程时为null。
     */
    protected final DbResult getExecResult(DbTask task) {
        DbOperator operator = dbContext;
        // Callers must expect null here; DataDeadlineCoreImpl.queryDeadline passes it straight on
        // to its own caller.
        return operator == null ? null : operator.runTaskSync(task);
    }

    /**
     * 把任务排到DB线程执行，结果在主线程交给任务的回调。
     */
    protected final void sendCommand(DbTask task) {
        DbOperator operator = dbContext;
        if (operator != null) {
            operator.runTask(task);
        }
    }

    /**
     * 当前数据库中实体类clazz的Dao，在DB线程的任务中调用。
     */
    public final <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        DbOperator operator = dbContext;
        // The operator's creator is cast to BaseDbHelper, so any other creator type fails with a
        // ClassCastException.
        BaseDbHelper helper = operator == null ? null : (BaseDbHelper) operator.getCreator();
        if (helper == null) {
            // A missing database surfaces as a SQLException, just like the Dao's own failures.
            throw new SQLException("database is not open");
        }
        return helper.getDao(clazz);
    }
}
