/*
 * Base of the channel requests. It holds the request type, a context that is always an empty
 * string, and a JSONObject that subclasses fill before calling super.toString. That call adds
 * reqType and context and serializes the object, returning an empty string on failure.
 * requiresSignOn stays false unless a subclass overrides it.
 */
package com.yy.android.yymusic.core.channel;

import org.json.JSONObject;

public class ChannelRequest {

    private int requestType;
    private String context;
    JSONObject json = new JSONObject();

    public ChannelRequest(int _requestType) {
            requestType = _requestType;
            context = "";
    }

    public boolean requiresSignOn() {
            return false;
    }

    public final int getRequestType() {
            return requestType;
    }

    @Override
    public String toString() {
            String data = "";
            try {
                    json.put("reqType", requestType);
                    json.put("context", context);
                    data = json.toString();
            } catch (Exception ignore) {

            }
            return data;
    }
}
