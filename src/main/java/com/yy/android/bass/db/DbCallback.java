/*
 * Reports user database setup: onReady before opening, onFinished with the outcome.
 */
package com.yy.android.bass.db;

/**
 * @description: db回调
 */
public interface DbCallback {

    void onFinished(boolean success);

    void onReady();
}
