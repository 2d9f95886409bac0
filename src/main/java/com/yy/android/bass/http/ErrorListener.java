package com.yy.android.bass.http;

/** Receives the failure of an asynchronous request, on the main thread. */
public interface ErrorListener {

    void onError(RequestError error);
}
