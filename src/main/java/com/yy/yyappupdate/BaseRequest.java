/*
 * Base request state: the task data and a stage that starts at -1.
 */
package com.yy.yyappupdate;

public class BaseRequest {

    public UpdateTask task;

    /**
     * 请求所处阶段
     */
    public volatile int stage = -1;
}
