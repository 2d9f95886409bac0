/*
 * Session request of type 1006 that sends its id as topSid.
 */
package com.yy.android.yymusic.core.channel;

public final class ChannelStateRequest extends SessionRequest{
    public ChannelStateRequest(int _subSid) {
            super(_subSid, 1006);
    }
}
