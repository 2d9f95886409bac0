/*
 * DownloadApkTask posts these calls through its handler, with one progress call for each block
 * read.
 */
package com.yy.yyappupdate.callback;

/**
 * 安装包下载的进度与结果，在主线程回调。
 */
public interface DownloadCallback {

    /**
     * @param total 总字节数，未知时为 -1
     */
    void onDownloadProgress(long downloaded, long total);

    void onDownloadSuccess(String apkPath);

    void onDownloadFailed(String error);
}
