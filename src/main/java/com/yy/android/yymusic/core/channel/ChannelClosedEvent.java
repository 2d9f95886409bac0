/*
 * Models the channel-closed event: after the base class takes the raw bytes, they are parsed as
 * JSON text and closed is set from the isClosed key.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

public final class ChannelClosedEvent extends ChannelEvent {
    public boolean closed;

    public ChannelClosedEvent() {
        super();
        this.eventType = 103;
    }

    @Override
    public final void unmarshal(byte[] bytes) {
        super.unmarshal(bytes);
        try {
            // optBoolean gives false when isClosed is missing. A parse error is only logged and
            // leaves closed at its previous value.
            this.closed = new JSONObject(new String(bytes)).optBoolean("isClosed");
        } catch (Exception e) {
            Log.i("YCSDK", "ProtoEvtChannelClosed::unmarshal: error:" + e);
        }
    }
}
