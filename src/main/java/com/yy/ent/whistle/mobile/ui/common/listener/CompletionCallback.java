/*
 * Single callback invoked when an operation finishes.
 */
package com.yy.ent.whistle.mobile.ui.common.listener;

public interface CompletionCallback {

    void onComplete();
}
