package com.hjc.platform;

import static org.junit.Assert.assertNotNull;

import com.yy.android.yymusic.core.channel.ChannelChatType;
import com.yy.android.yymusic.core.channel.ChannelInfoUpdateRequest;
import com.yy.android.yymusic.core.channel.ChannelMsg;
import com.yy.android.yymusic.core.channel.ChannelTokenRequest;
import com.yy.android.yymusic.core.channel.ChannelUserProps;
import com.yy.android.yymusic.core.channel.ChatMsg;
import com.yy.android.yymusic.core.channel.ChatSender;
import com.yy.android.yymusic.core.channel.Int2StrProp;
import com.yy.android.yymusic.core.channel.Int2StrPropArray;
import com.yy.android.yymusic.core.channel.LoginByUidRequest;
import com.yy.android.yymusic.core.channel.SessionJoinRequest;
import com.yy.android.yymusic.core.channel.Str2StrProp;
import com.yy.android.yymusic.core.channel.Str2U64Prop;
import com.yy.android.yymusic.core.channel.TextChatBatchRequest;

/**
 * Another device in a room, for the tests: a host's app as the live SDK's service (the stand-in
 * Mainframe) sees it. It signs on, joins its room, chats and publishes its play state with the
 * requests and tokens the app's channel core sends. Its events go back to it, not to the app under
 * test; the app's next sign-on ends this device's session.
 */
public final class HostDevice {

    private final long uid;
    private final int sid;

    private HostDevice(long uid, int sid) {
        this.uid = uid;
        this.sid = sid;
    }

    /** The host signs on and enters its room. */
    public static HostDevice enter(long uid, int sid) {
        HostDevice host = new HostDevice(uid, sid);
        LoginByUidRequest login = new LoginByUidRequest(uid);
        login.setYcToken(token(null, uid));
        host.send(login.toString());
        Int2StrPropArray props = new Int2StrPropArray();
        props.addProp(new Int2StrProp(3, "1"));
        SessionJoinRequest join = new SessionJoinRequest(sid, props);
        join.setAppToken(token("1", 0));
        host.send(join.toString());
        return host;
    }

    /** A chat of the host in its room, as ChatRoomFragment and ChannelCore send one. */
    public HostDevice say(String nick, String text) {
        ChatMsg msg = new ChatMsg(ChannelChatType.TEXT_CHAT);
        msg.setText(text);
        ChatSender sender = new ChatSender();
        sender.setUid(uid);
        sender.setNick(nick);
        msg.setSender(sender);
        send(new TextChatBatchRequest(sid, new ChannelMsg(msg).toJson(), new Int2StrPropArray()).toString());
        return this;
    }

    /** The host's play state, as KeepAliveManager and ChannelUpdateReceiver publish it. */
    public HostDevice play(long songId, String songName, long position, boolean playing) {
        ChannelUserProps props = new ChannelUserProps();
        props.level = 1;
        props.sid = songId;
        props.name = songName;
        props.chatId = position;
        props.status = playing ? 1 : 0;
        ChannelInfoUpdateRequest update = new ChannelInfoUpdateRequest(sid, props.toProps());
        update.setAppToken(token("4", uid));
        send(update.toString());
        return this;
    }

    private void send(String request) {
        assertNotNull("the live SDK is not initialised", Mainframe.request(request.getBytes()));
    }

    /** A token as ChannelCoreImpl.getYcToken asks the SDK for one. */
    private static String token(String opType, long uid) {
        ChannelTokenRequest request = new ChannelTokenRequest("YOUR_APP_KEY");
        if (opType != null) {
            request.addProp(new Str2StrProp("OPTYPE", opType));
        } else {
            request.addProp(new Str2U64Prop("UID64", uid));
        }
        return new String(Mainframe.tokenHex(request.toString().getBytes()));
    }
}
