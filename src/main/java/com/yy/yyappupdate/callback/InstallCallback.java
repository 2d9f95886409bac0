/*
 * InstallTask reports the outcome of its handoff through these two calls.
 */
package com.yy.yyappupdate.callback;

/**
 * 安装的结果，在主线程回调：安装包已交给系统安装程序，或交接失败。
 */
public interface InstallCallback {

    void onInstallStarted(String apkPath);

    void onInstallFailed(String error);
}
