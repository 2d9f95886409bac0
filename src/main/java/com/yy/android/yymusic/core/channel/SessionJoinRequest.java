/*
 * Join request of type 1000 that sends the given id both as topSid and as subSid, with an optional
 * property list; a null props is left out. Its keys go into the shared json before super.toString
 * adds the session and base keys.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

public final class SessionJoinRequest extends SessionRequest{
    private int subSid;
    private Int2StrPropArray props = null;

    public SessionJoinRequest(int _subSid, Int2StrPropArray _props) {
            super(_subSid, 1000);
            subSid = _subSid;
            props = _props;
    }

    @Override
    public final String toString() {
            try {
                    json.put("subSid", subSid);
                    if (props != null)
                            json.put("props", props.toJsonArray());
            } catch (Exception e) {
                    Log.i("YCSDK", (new StringBuilder()).append("SessJoinReq::toString: convert to string failed:").append(e).toString());
            }
            return super.toString();
    }
}
