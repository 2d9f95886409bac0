/*
 * Request of type 4 whose JSON carries ycToken, which SendRequestRunnable sets before sending.
 * Unlike SessionRequest, it has no topSid. A null token makes JSONObject.put drop the ycToken key.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

public class YcTokenRequest extends ChannelRequest {
    private String ycToken;

    public YcTokenRequest() {
            super(4);
            ycToken = null;
    }

    public final void setYcToken(String token) {
            ycToken = token;
    }

    @Override
    public String toString() {
            try {
                    json.put("ycToken", ycToken);
            } catch (Exception e) {
                    Log.i("YCSDK", (new StringBuilder()).append("ProtoYcTokenReq::toString: convert to string failed:").append(e).toString());
            }
            return super.toString();
    }
}
