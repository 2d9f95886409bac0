/*
 * Turns loader results into web events: the loader it creates reloads when playback or login state
 * changes, and each delivered result goes to a WebEventListener under the fixed event name
 * "ed.event.onEventNotify". The loader framework calls onCreateLoader first and then handleData
 * once for each finished load.
 */
package com.yy.ent.whistle.mobile.ui.webview.global;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;
import com.yy.ent.whistle.mobile.ui.webview.JsEventDataResult;

public final class EventNotifyCallback extends ResultLoaderCallback<JsEventDataResult> {

    private Context context;

    private WebEventListener listener;

    /**
     * Every payload is sent under this one name; the concrete event kind travels inside the
     * JsEventDataResult.
     */
    private final String eventName = "ed.event.onEventNotify";

    public EventNotifyCallback(Context context, WebEventListener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<JsEventDataResult>>> onCreateLoader(int id, Bundle args) {
        // Each call builds a fresh loader bound to the stored context, so the loader's observers
        // are tied to that context.
        return new OnEventNotifyLoader(context);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleData(ResultHolder<JsEventDataResult> data) {
        // The payload itself may be null when the loader has no event type yet, and it is still
        // forwarded; only a null holder or a missing listener stops delivery.
        if (data != null && listener != null) {
            listener.notifyWebEvent(eventName, data.getData());
        }
    }

    @Override
    public final Context getContext() {
        return context;
    }

}
