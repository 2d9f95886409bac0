package com.yy.ent.whistle.mobile.ui.listen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.auth.PasswordAuthLoader;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import backend.StubServer;

/**
 * What the live room tests share: a user signed in as the login screen signs one in, the seeded
 * rooms, opening a room as the room list does, and waiting while the app's loopers, the live SDK
 * and the stub server answer (the clock moves on, as the channel core's sign-on waits a second).
 */
public final class LiveScreens {

    /** The seeded room on air: "Evening Folk Hour" of "Host Wen" (stubs/backend/seed.json). */
    public static final int FOLK_ROOM = 9001;
    public static final long FOLK_HOST = 5004;
    /** The seeded room of "Lele", whose host has published nothing in the tests. */
    public static final int JAZZ_ROOM = 9002;
    public static final long JAZZ_HOST = 5003;

    private LiveScreens() {
    }

    /**
     * Registers a phone account with the login stand-in and signs the app in with it through the
     * login screen's loader: the user is fetched, stored and announced to the app's cores. Returns
     * the user's id.
     */
    public static String signIn() throws Exception {
        StubServer.ensureRunning();
        String phone = String.format("139%08d", System.nanoTime() % 100000000L);
        assertTrue(LoginSDK.INSTANCE.sendSmsCodeForRegister(phone));
        String code = MineFixture.storedRow("smscodes", phone).get("code").getAsString();
        assertTrue(LoginSDK.INSTANCE.register(phone, "secret1", code));
        UserInfo user = new PasswordAuthLoader(RuntimeEnvironment.getApplication(), phone, "secret1")
                .loadInBackground().getResult().getData();
        assertNotNull(user);
        return user.getUserId();
    }

    /** Signs the app out as the account screen does; waits until the app's user is gone. */
    public static void signOut() throws Exception {
        UserManager.getInstance().logout();
        long end = System.currentTimeMillis() + 10000;
        while (UserManager.getInstance().isLogin() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertFalse(UserManager.getInstance().isLogin());
    }

    public static RoomInfo room(int roomId, long hostId, String roomName, String hostName) {
        RoomInfo room = new RoomInfo();
        room.setRoomId(roomId);
        room.setHostId(hostId);
        room.setRoomName(roomName);
        room.setHostName(hostName);
        room.setIsOnline(true);
        return room;
    }

    /** The room screen of the room, as AppNavigator.openChannelWithRoom opens it. */
    public static Activity openRoom(RoomInfo room) throws Exception {
        Intent extras = new Intent();
        extras.putExtra("ROOM_KEY", room);
        return open("com.yy.ent.whistle.mobile.ui.listen.channel.ChannelActivity", extras);
    }

    /**
     * The named screen started with the extras and in front: the system reports it as the top of
     * the running task (the app's dialogs show only over the top activity).
     */
    public static Activity open(String className, Intent extras) throws Exception {
        Activity activity = ScreenDriver.open(className, extras);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        return activity;
    }

    /**
     * Runs the main looper a tenth of a second of the clock at a time, and lets the other threads
     * run, until the condition holds; false when it does not within timeoutMillis.
     */
    public static boolean waitFor(Activity activity, Callable<Boolean> condition, long timeoutMillis)
            throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ScreenDriver.texts(activity);
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** How many shown text views of the window hold exactly this text. */
    public static int count(Activity activity, String text) {
        ScreenDriver.texts(activity);
        return count(activity.getWindow().getDecorView(), text);
    }

    private static int count(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int found = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found += count(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return found;
    }
}
