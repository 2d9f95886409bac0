/*
 * Stand-in for Umeng social's com.umeng.socialize.bean.StatusCode: the code a finished share reports.
 */
package com.umeng.socialize.bean;

public class StatusCode {
    public static final int ST_CODE_SUCCESSED = 200;
}
