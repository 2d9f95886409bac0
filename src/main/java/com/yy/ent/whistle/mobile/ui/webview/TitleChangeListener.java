/*
 * Callback that receives a changed page title.
 */
package com.yy.ent.whistle.mobile.ui.webview;

public interface TitleChangeListener {
    void onTitleChanged(String title);
}
