/*
 * Unit of database work: execute wraps run in a fresh result and turns any exception into a Failed
 * result with its message and cause. The outcome callbacks run later on the result handler.
 */
package com.yy.android.bass.db;

/**
 * @description: Db task
 */
public abstract class DbTask {

    public DbResult result;

    protected final void execute() {
        result = new DbResult();
        try {
            run();
        } catch (Exception e) {
            result.resultCode = DbResult.ResultCode.Failed;
            result.error = new DbError(e.getMessage(), e);
        }
    }

    public abstract void run() throws Exception;

    public final DbResult getResult() {
        return result;
    }

    public abstract void onError(DbError error);

    public abstract void onSuccess(Object data);
}
