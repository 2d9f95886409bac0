/*
 * Lets a caller set, and later query, whether something is visible.
 */
package com.yy.ent.whistle.mobile.ui.common.listener;

public interface VisibilityCallback {

    void setVisible(boolean visible);

    boolean isVisible();
}
