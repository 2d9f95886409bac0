package com.yy.ent.whistle.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Push: the tap on a push message with a custom action (a link) brings the main screen to the
 * front with the link as its intent's action, and the main screen follows the link; a message
 * without a link brings the main screen with no action.
 */
@RunWith(RobolectricTestRunner.class)
public class PushLinkTest {

    @Test
    public void aTappedPushOpensTheScreenItsLinkNamesOnTheMainScreen() throws Exception {
        Constructor<?> handlerType = ScreenDriver.type("com.yy.ent.whistle.mobile.NotificationClickHandler")
                .getDeclaredConstructors()[0];
        handlerType.setAccessible(true);
        Activity main = AppStarter.startLauncher();
        assertEquals("com.yy.ent.whistle.mobile.ui.MainActivity", main.getClass().getName());
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start left
        }

        // the push process hands the tapped message to the app's click handler
        UMessage message = new UMessage();
        message.after_open = UMessage.NOTIFICATION_GO_CUSTOM;
        message.custom = "yymusic://nav/songbook/602";
        ((UmengNotificationClickHandler) handlerType.newInstance(app)).handleMessage(app, message);

        Intent push = shadowOf(app).getNextStartedActivity();
        assertEquals(main.getClass().getName(), push.getComponent().getClassName());
        assertEquals("yymusic://nav/songbook/602", push.getAction());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, push.getFlags() & flags);

        // the main screen is on top: it gets the intent anew
        Method onNewIntent = main.getClass().getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(main, push);
        FragmentActivity activity = (FragmentActivity) main;
        assertTrue(AppStarter.idleUntil(() -> top(activity) != null
                && top(activity).getClass().getName().endsWith("common.group.SongBookSongGroupFragment"), 5000));
        assertEquals("602", top(activity).getArguments().getString("songGroupId"));
    }

    @Test
    public void aPushWithoutALinkOpensTheMainScreenAsItIs() throws Exception {
        Constructor<?> handlerType = ScreenDriver.type("com.yy.ent.whistle.mobile.NotificationClickHandler")
                .getDeclaredConstructors()[0];
        handlerType.setAccessible(true);
        Application app = RuntimeEnvironment.getApplication();

        UMessage message = new UMessage();
        message.after_open = UMessage.NOTIFICATION_GO_CUSTOM;
        message.custom = "";
        ((UmengNotificationClickHandler) handlerType.newInstance(app)).handleMessage(app, message);

        Intent push = shadowOf(app).getNextStartedActivity();
        assertEquals("com.yy.ent.whistle.mobile.ui.MainActivity", push.getComponent().getClassName());
        assertNull(push.getAction());
    }

    private static Fragment top(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
