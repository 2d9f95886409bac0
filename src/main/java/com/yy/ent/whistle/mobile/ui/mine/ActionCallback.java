/*
 * Single no-argument hook that implementers run when an action is signalled.
 */
package com.yy.ent.whistle.mobile.ui.mine;

public interface ActionCallback {

    void onAction();
}
