/*
 * Receives web events by name, together with their payload, from EventNotifyCallback.
 */
package com.yy.ent.whistle.mobile.ui.webview.global;

import com.yy.ent.whistle.mobile.ui.webview.JsEventDataResult;

public interface WebEventListener {
    public void notifyWebEvent(String eventName, JsEventDataResult data);
}
