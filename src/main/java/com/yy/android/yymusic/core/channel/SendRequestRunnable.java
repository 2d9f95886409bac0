/*
 * Fetches a token from ChannelCoreImpl for the given operation type and timeout, attaches it to
 * the request, then sends the request's JSON bytes through SdkFacade.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.util.log.Logger2;
import com.bratevik.base.SdkFacade;

final class SendRequestRunnable implements Runnable
{

    final ChannelCoreImpl channelCore;
    final ChannelOptType optType;
    final long timeoutMs;
    final ChannelRequest request;

    SendRequestRunnable(ChannelCoreImpl channelcoreimpl, ChannelOptType channeloptbyte, long l, ChannelRequest channelrequest)
    {
        channelCore = channelcoreimpl;
        optType = channeloptbyte;
        timeoutMs = l;
        request = channelrequest;
    }

    @Override
    public final void run()
    {
        String ycToken = channelCore.getYcToken(optType.value, timeoutMs);
        // The token must be set before toString, which serializes it. A SessionRequest gets it as
        // appToken and a YcTokenRequest as ycToken; any other request is sent without it.
        if(request instanceof SessionRequest) {
        	((SessionRequest)request).setAppToken(ycToken);
        	Logger2.debug("YCSDK", "in ProtoSessBase");
        }else if(request instanceof YcTokenRequest) {
        	((YcTokenRequest)request).setYcToken(ycToken);
        	Logger2.debug("YCSDK", "in ProtoYcTokenReq");
        }
        // Logs only whether the token is null and masks its value.
        Logger2.debug("YCSDK", "token:" + (ycToken == null ? "null" : "***"));
        Logger2.info("发送频道指令", "request type:" + request.getRequestType());
        SdkFacade.getInstance().sendRequest(request.toString().getBytes());
    }
}
