package com.yy.ent.whistle.mobile.ui.listen.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The service channel of the debug room: its buttons call the channel core for room 100. Joining
 * and leaving go through the live SDK and come back as the core's join and exit; leaving before
 * joining is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelServiceScreenTest {

    @After
    public void closeScreens() {
        LiveScreens.closeAll();
    }

    /** The service channel, opened from the debug room's entry. */
    private static Activity serviceChannel() throws Exception {
        Activity lab = LiveScreens.open("com.yy.ent.whistle.mobile.ui.laboratory.LaboratoryRoomActivity", null);
        ScreenDriver.find(lab, R.id.channel_service).performClick();
        Intent started = shadowOf(lab).getNextStartedActivity();
        assertEquals("com.yy.ent.whistle.mobile.ui.listen.channel.ChannelActivity", started.getComponent().getClassName());
        return LiveScreens.open(started.getComponent().getClassName(), started);
    }

    private static boolean toasted(Activity screen, final String text, long timeoutMillis) throws Exception {
        return LiveScreens.waitFor(screen, () -> text.equals(ShadowToast.getTextOfLatestToast()), timeoutMillis);
    }

    @Test
    public void joinsRoom100AndLeavesIt() throws Exception {
        LiveScreens.signIn();
        final Activity channel = serviceChannel();
        // Until the app's sign-on to the live SDK is through, a join asks to try again later.
        long end = System.currentTimeMillis() + 20000;
        do {
            ShadowToast.reset();
            ScreenDriver.find(channel, R.id.join).performClick();
        } while (!toasted(channel, "加入频道成功？true", 2000) && System.currentTimeMillis() < end);
        assertEquals("加入频道成功？true", ShadowToast.getTextOfLatestToast());

        ScreenDriver.find(channel, R.id.leave).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), toasted(channel, "离开频道成功：true", 10000));
    }

    @Test
    public void leavingBeforeJoiningIsRefused() throws Exception {
        final Activity channel = serviceChannel();
        ScreenDriver.find(channel, R.id.leave).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), toasted(channel, "尚未加入任何频道", 5000));
    }
}
