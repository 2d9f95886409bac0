/*
 * Contract for switching MainFragment's visible tab; METHOD_SETCURRENTTAB holds the method's name
 * as a string.
 */
package com.yy.ent.whistle.mobile.ui;

import com.yy.android.bass.core.CoreClient;

/***
 * description : 用于控制页面切换
 */
public interface MainTabChangeClient extends CoreClient {
    final String METHOD_SETCURRENTTAB = "setCurrentTab";

    public void setCurrentTab(MainFragment.MainTab tab);
}
