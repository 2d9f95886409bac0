/*
 * Session-level request that adds topSid to the base JSON, and appToken once it is set. The
 * one-argument constructor fixes the type at 0x3EA; the two-argument one takes the type from the
 * caller. appToken starts as null, and SendRequestRunnable sets it before sending.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

public class SessionRequest extends ChannelRequest {
    private int topSid;
    private String appToken;

    public SessionRequest(int _topSid) {
            super(0x3EA);
            topSid = _topSid;
            appToken = null;
    }

    public SessionRequest(int _topSid, int requestType) {
            super(requestType);
            topSid = _topSid;
    }

    public final void setAppToken(String token) {
            appToken = token;
    }

    @Override
    public String toString() {
            try {
                    json.put("topSid", topSid);
                    // A null token leaves the appToken key out.
                    if (appToken != null)
                            json.put("appToken", appToken);
            } catch (Exception e) {
                    Log.i("YCSDK", (new StringBuilder()).append("ProtoSessBase::toString: convert to string failed:").append(e).toString());
            }
            return super.toString();
    }
}
