package com.bratevik.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bratevik.api.SdkListener;
import com.bratevik.event.MessageHandler;
import com.hjc.config.PlatformConfig;
import com.yy.android.yymusic.core.channel.ChannelEvent;
import com.yy.android.yymusic.core.channel.ChannelLoginResEvent;
import com.yy.android.yymusic.core.channel.ChannelTokenRequest;
import com.yy.android.yymusic.core.channel.Int2StrProp;
import com.yy.android.yymusic.core.channel.Int2StrPropArray;
import com.yy.android.yymusic.core.channel.JoinChannelEvent;
import com.yy.android.yymusic.core.channel.LoginByUidRequest;
import com.yy.android.yymusic.core.channel.SessionJoinRequest;
import com.yy.android.yymusic.core.channel.Str2StrProp;
import com.yy.android.yymusic.core.channel.Str2U64Prop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The live SDK (native library mainframe) answers the app's sign-on and join through SdkFacade. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveSdkTest {

    /** Takes the events (message type 1) as the channel core's ChannelEventHandler does. */
    public static final class EventCollector extends SdkListener {
        final List<byte[]> events = new ArrayList<byte[]>();

        EventCollector() {
            super(Looper.getMainLooper());
        }

        @MessageHandler(type = 1)
        public void onEvent(byte[] data) {
            events.add(data);
        }
    }

    /** The token as ChannelCoreImpl.getYcToken asks the SDK for it. */
    private static String token(String opType, long uid) {
        ChannelTokenRequest request = new ChannelTokenRequest("YOUR_APP_KEY");
        if (!opType.isEmpty()) {
            request.addProp(new Str2StrProp("OPTYPE", opType));
        } else {
            request.addProp(new Str2U64Prop("UID64", uid));
        }
        return new String(SdkFacade.getInstance().getYCTokenHex(request.toString().getBytes()));
    }

    @Test
    public void joinIsAnsweredWithTheJoinEvent() {
        SdkFacade sdk = SdkFacade.getInstance();
        PlatformConfig config = new PlatformConfig();
        config.appId = 1322404587;
        config.platformId = 131073L;
        config.versionBytes = "1.0".getBytes();
        sdk.init(RuntimeEnvironment.getApplication(), config);
        EventCollector collector = new EventCollector();
        sdk.addListener(collector);

        LoginByUidRequest login = new LoginByUidRequest(4242L);
        login.setYcToken(token("", 4242L));
        assertEquals(0, sdk.sendRequest(login.toString().getBytes()));
        Int2StrPropArray props = new Int2StrPropArray();
        props.addProp(new Int2StrProp(3, "1"));
        SessionJoinRequest join = new SessionJoinRequest(5001, props);
        join.setAppToken(token("1", 0));
        assertEquals(0, sdk.sendRequest(join.toString().getBytes()));
        shadowOf(Looper.getMainLooper()).idle();

        ChannelLoginResEvent signedOn = new ChannelLoginResEvent();
        JoinChannelEvent joined = new JoinChannelEvent();
        List<Integer> types = new ArrayList<Integer>();
        for (byte[] data : collector.events) {
            ChannelEvent event = new ChannelEvent();
            event.unmarshal(data);
            types.add(event.eventType);
            if (event.eventType == 1) {
                signedOn.unmarshal(data);
            } else if (event.eventType == 502) {
                joined.unmarshal(data);
            }
        }
        assertTrue(signedOn.isSuccess());
        assertEquals(4242L, signedOn.uid);
        assertTrue(joined.success);
        assertEquals(5001, joined.sid);
        // The join comes before the channel's info (511) that the room screen then shows.
        assertTrue(types.indexOf(502) < types.indexOf(511));
    }
}
