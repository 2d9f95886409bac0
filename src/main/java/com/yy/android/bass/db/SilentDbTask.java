/*
 * Task whose outcome callbacks do nothing, for fire-and-forget work.
 */
package com.yy.android.bass.db;

/**
 * @description: 不处理回调
 */
public abstract class SilentDbTask extends DbTask {

    @Override
    public final void onError(DbError error) {}

    @Override
    public final void onSuccess(Object data) {}

}
