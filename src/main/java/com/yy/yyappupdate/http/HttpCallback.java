/*
 * Receives either the status code with the response, or an error message.
 */
package com.yy.yyappupdate.http;

public interface HttpCallback {
	void onResponse(int resCode, HttpResponse res);
	void onFailure(String errMsg);
}
