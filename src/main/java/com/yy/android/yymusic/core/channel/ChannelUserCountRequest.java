/*
 * Session request of type 1010 that sends the given id as topSid and as the only entry of
 * subSidList.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

public final class ChannelUserCountRequest extends SessionRequest{
    private int subSidList[] = null;

    public ChannelUserCountRequest(int _subSid) {
            super(_subSid, 1010);
            subSidList = (new int[] {
                _subSid
            });
    }

    @Override
    public final String toString() {
            try {
                    // Written before super.toString, so the list becomes part of the shared object
                    // that the parent classes serialize.
                    json.put("subSidList", JsonArrays.intArrayToJson(subSidList));
            } catch (Exception e) {
                    Log.i("YCSDK", (new StringBuilder()).append("ProtoReq::SessChannelUserCountReq: Convert to String failed:").append(e).toString());
            }
            return super.toString();
    }
}
