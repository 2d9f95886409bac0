/*
 * Holds one asynchronous request and routes its outcome to the listeners. The network layer hands
 * over the Call through setCall, then calls deliverResponse, deliverError or deliverProgress from
 * any thread. Each of these posts a task to one main-thread Handler shared by all requests. Each
 * task checks isOpen only when it runs, so a cancel or finish that lands first suppresses it. The
 * first response or error task to run closes the request, so at most one of the two listeners
 * fires, while progress leaves the request open.
 */
package com.yy.android.bass.http;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Call;

/**
 * An asynchronous request in flight. Its answer, failure and progress reach the listeners on the
 * main thread, unless the request was cancelled or finished first.
 */
public class Request<T> {

    /**
     * Created lazily in post under the class lock and shared by every request.
     */
    private static Handler mainHandler;

    private final String url;

    private final ResponseListener<T> listener;

    private final ErrorListener errorListener;

    private final ProgressListener progressListener;

    /**
     * Volatile because cancel runs on the caller's thread while the posted tasks read the flag on
     * the main thread.
     */
    private volatile boolean canceled;

    /**
     * Non-null once the request has ended; holds the reason given to finish ("done" or "error"
     * from the delivery tasks) and is shown by toString.
     */
    private volatile String finishedBy;

    private Call call;

    public Request(String url, ResponseListener<T> listener, ErrorListener errorListener,
            ProgressListener progressListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
        this.progressListener = progressListener;
    }

    public String getUrl() {
        return url;
    }

    /**
     * This method and cancel hold the same lock, so a cancel made before the Call existed is
     * applied here, and a later cancel finds the Call set.
     */
    final synchronized void setCall(Call call) {
        this.call = call;
        if (canceled) {
            call.cancel();
        }
    }

    /** Stops the transfer; nothing more is delivered. */
    public synchronized void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Ends the request for the given reason; nothing more is delivered. */
    public void finish(String reason) {
        // Only marks the request closed; unlike cancel it does not stop the Call, so the transfer
        // may go on while its results are dropped.
        finishedBy = reason;
    }

    private boolean isOpen() {
        return !canceled && finishedBy == null;
    }

    public void deliverResponse(final T response) {
        post(new Runnable() {
            @Override
            public void run() {
                // Checked inside the task rather than before posting, so a cancel made after
                // posting still wins; finishing first makes any later response or error task for
                // this request find it closed.
                if (isOpen()) {
                    finish("done");
                    if (listener != null) {
                        listener.onResponse(response);
                    }
                }
            }
        });
    }

    public void deliverError(final RequestError error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (isOpen()) {
                    finish("error");
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                }
            }
        });
    }

    final void deliverProgress(final ProgressInfo progressInfo) {
        post(new Runnable() {
            @Override
            public void run() {
                // Progress does not close the request, so many updates can arrive before the final
                // response.
                if (isOpen() && progressListener != null) {
                    progressListener.onProgress(progressInfo);
                }
            }
        });
    }

    /**
     * Synchronized so that two threads posting for the first time do not each create a Handler.
     */
    private static synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    @Override
    public String toString() {
        return "Request{" + url + (canceled ? ", canceled" : "") + (finishedBy != null ? ", finished: " + finishedBy : "") + "}";
    }
}
