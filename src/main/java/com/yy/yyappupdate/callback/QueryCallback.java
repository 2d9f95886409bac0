package com.yy.yyappupdate.callback;

/**
 * 更新查询的结果，在主线程回调。
 */
public interface QueryCallback {

    /**
     * @param hasUpdate     是否有新版本
     * @param targetVersion 新版本号，无新版本时为 null
     * @param note          新版本说明
     */
    void onQueryResult(boolean hasUpdate, String targetVersion, String note);

    void onQueryFailed(String error);
}
