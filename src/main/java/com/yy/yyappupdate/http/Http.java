/*
 * A static shortcut that runs a synchronous GET through the HttpService singleton.
 */
package com.yy.yyappupdate.http;

public final class Http {
    public static void get(String url, HttpCallback callback)
    {
     HttpService.INSTANCE.get(url, callback);
    }
}
