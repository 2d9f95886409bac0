/*
 * Models the login-status reply. unmarshal reads an integer status from the JSON bytes after the
 * base class has them. toString writes that status back into the inherited json object before
 * calling the base toString.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

import org.json.JSONObject;

public final class LoginStatusResEvent extends ChannelEvent {
    public int status;

    public LoginStatusResEvent() {
        super();
        this.eventType = 100;
    }

    @Override
    public final void unmarshal(byte[] bytes) {
        super.unmarshal(bytes);
        try {
            // optInt gives 0 when status is absent or not numeric. On a parse error status keeps
            // its earlier value.
            this.status = new JSONObject(new String(bytes)).optInt("status");
        } catch (Exception e) {
            Log.i("YCSDK", "ProtoEvtLoginStatusRes::unmarshal: error:" + e);
        }
    }

    @Override
    public final String toString() {
        try {
            // The inherited json object is changed in place, so every call overwrites the same
            // status key with the current field.
            this.json.put("status", this.status);
        } catch (Exception e) {
            Log.i("YCSDK", "ProtoEvtLoginStatusRes::toString: convert to string failed:" + e);
        }

        return super.toString();
    }
}
