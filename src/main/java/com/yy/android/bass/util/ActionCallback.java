/*
 * Single-method callback that ActionRunner invokes on the main thread once its delay runs out.
 */
package com.yy.android.bass.util;

/**
 * ActionRunner到期执行的动作
 */
public interface ActionCallback {
    void onAction();
}
