package com.yy.ent.whistle.mobile.service;

import android.content.ContextWrapper;

/**
 * The token a bind to the play or the download service returns: it holds the context wrapper that
 * the binding was made through, which unbinding looks up.
 */
public final class DownloadServiceBinder {

    public final ContextWrapper contextWrapper;

    public DownloadServiceBinder(ContextWrapper contextWrapper) {
        this.contextWrapper = contextWrapper;
    }
}
