/*
 * Receives channel messages through the SDK listener and routes each one to a ChannelCoreImpl
 * callback. The payload is parsed into a ChannelEvent only to read eventType. The original raw
 * bytes, not the parsed event, go to the callback, so each callback does its own decoding. The
 * looper given to the constructor is passed on to SdkListener.
 */
package com.yy.android.yymusic.core.channel;

import android.os.Looper;

import com.yy.android.bass.util.log.Logger2;
import com.bratevik.event.MessageHandler;
import com.bratevik.api.SdkListener;

final class ChannelEventHandler extends SdkListener
{
    final ChannelCoreImpl channelCore;
    public ChannelEventHandler(ChannelCoreImpl channelCore,Looper looper)
    {
        super(looper);
        this.channelCore = channelCore;
    }

    @MessageHandler(type = 1)
    public final void onEvent(byte data[])
    {
        ChannelEvent channelevent = new ChannelEvent();
        channelevent.unmarshal(data);
        Logger2.info("收到频道指令", "type:" + channelevent.eventType);
        
        // Some codes share one callback: 515 and 516 both go to onGetUsersCount, and 504 and 505
        // both go to onKickOfChannel. An unknown type falls to default and is dropped. So is a
        // payload that fails to parse, because it keeps eventType 0.
        switch(channelevent.eventType)
        {
        case 510:
            channelCore.onGetUserChanged(data);
            break;
        case 512:
            channelCore.onReceiveChat(data);
            break;
        case 513:
            channelCore.onReceiveBatchChat(data);
            break;
        case 511:
            channelCore.onGetChannelInfo(data);
            break;
        case 502:
            channelCore.onJoinChannel(data);
            break;
        case 501:
            channelCore.onOprateResp(data);
            break;
        case 515:
        case 516:
            channelCore.onGetUsersCount(data);
            break;
        case 504:
        case 505:
            channelCore.onKickOfChannel(data);
            break;
        case 503:
            channelCore.onLeaveChannel(data);
            break;
        case 1: //接收到登录成功/失败的频道指令
            channelCore.onChannelLogin(data);
            break;
        // Type 2 is the only case whose callback takes no payload.
        case 2:
        	channelCore.onChannelLogout();
        	break;
        case 3:
        	channelCore.onKickOfLogin(data);
            break;
        case 517:
        	channelCore.onGetChatMsgs(data);
        	break;
        case 506:
        	channelCore.onUpdateChannelInfo(data);
        	break;
        case 100:
        	channelCore.onGetLoginStatus(data);
        	break;
        case 103:
        	channelCore.onChannelClosed(data);
        	break;
        default:
            break;
        }
    }

}
