/*
 * Builds a new update request for a query, setting stage 0.
 */
package com.yy.yyappupdate;

public final class RequestFactory {

    /**
     * 创建查询请求
     *
     * @param externalVer 外部版本号
     * @param subEdition  子版本号
     */
    static UpdateRequest createRequest(long externalVer, long subEdition, AppUpdateConfig configuration) {
        UpdateRequest request = new UpdateRequest(configuration);
        request.task.externalVer = externalVer;
        request.task.subEdition = subEdition;
        // Stage 0 passes no checkRequestValid check for download (1) or install (2).
        request.stage = 0;
        return request;
    }
}
