/*
 * Receives an upload's HTTP status and body, or -3 and an empty body on failure.
 */
package com.yy.sdk.crashreport;

public interface UploadCallback {
    void onResult(int code, String response);
}
