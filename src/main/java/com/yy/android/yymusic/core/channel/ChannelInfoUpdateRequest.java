/*
 * Builds a JSON channel update request that carries a list of integer-keyed string properties. The
 * one-argument SessionRequest constructor fixes the type at 0x3EA and sends the passed id as
 * topSid. The subSid written here is always 0.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

public final class ChannelInfoUpdateRequest extends SessionRequest{
    private Int2StrPropArray sinfo = null;
    private int subSid;

    public ChannelInfoUpdateRequest(int _subSid,
                    Int2StrPropArray _sinfo) {
            super(_subSid);
            subSid = 0;
            sinfo = _sinfo;
    }

    @Override
    public final String toString() {
            // These keys go into the shared json first. super.toString then adds the session and
            // base keys and serializes the whole object. A null sinfo is left out.
            try {
                    json.put("subSid", subSid);
                    if (sinfo != null)
                            json.put("sinfo", sinfo.toJsonArray());
            } catch (Exception e) {
                    Log.i("YCSDK", (new StringBuilder()).append("ProtoReq::SessUpdateChInfoReq: Convert to String failed:").append(e).toString());
            }
            return super.toString();
    }
}
