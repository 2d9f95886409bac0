package com.yy.android.bass.http;

/** Receives the parsed answer of an asynchronous request, on the main thread. */
public interface ResponseListener<T> {

    void onResponse(T response);
}
