package com.yy.ent.whistle.mobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.auth.PasswordAuthLoader;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.AppStarter;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.StubServer;

/**
 * What the account tests share: the Mine tab of the started app, the screen it starts next (the
 * task's top one, as Android reports it), phone accounts of the sign-in stand-in, and signing the
 * app in as one of them.
 */
public final class AccountScreens {

    private AccountScreens() {
    }

    /** The main screen's Mine tab, showing the account header. */
    public static Activity mineTab() throws Exception {
        final Activity main = AppStarter.startLauncher();
        ScreenDriver.inFront(main.getComponentName());
        assertTrue(ScreenDriver.waitFor(main, () -> ScreenDriver.withText(main, "我的") != null, 10000));
        ScreenDriver.click(main, "我的");
        return main;
    }

    /** The activity that the screen started last, created, started and resumed. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        ScreenDriver.inFront(intent.getComponent());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The login screen as the logged-out account header opens it. */
    public static Activity loginFromMine() throws Exception {
        return loginFrom(mineTab());
    }

    /** The login screen as the Mine tab's logged-out account header opens it. */
    public static Activity loginFrom(final Activity main) throws Exception {
        assertTrue(ScreenDriver.waitFor(main, () -> ScreenDriver.withText(main, "点击登录") != null, 10000));
        ScreenDriver.click(main, "点击登录");
        Activity login = next(main);
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) ScreenDriver.find(activity, id)).setText(text);
    }

    public static String phone() {
        return String.format("137%08d", System.nanoTime() % 100000000L);
    }

    /** A phone account registered through the sign-in stand-in. */
    public static String registered(String password) throws Exception {
        StubServer.ensureRunning();
        String phone = phone();
        assertTrue(LoginSDK.INSTANCE.sendSmsCodeForRegister(phone));
        assertTrue(LoginSDK.INSTANCE.register(phone, password, MineFixture.storedRow("smscodes", phone).get("code").getAsString()));
        return phone;
    }

    /**
     * Waits, with the clock moving (a pushed page starts loading when its enter animation ends),
     * until the window shows all the texts.
     */
    public static boolean waitForTexts(final Activity activity, final String... wanted) throws Exception {
        return ScreenDriver.waitFor(activity, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ScreenDriver.texts(activity).containsAll(java.util.Arrays.asList(wanted));
        }, 10000);
    }

    /** Waits, with the clock moving, until the condition holds. */
    public static boolean waitFor(final Activity activity, final Callable<Boolean> condition) throws Exception {
        return ScreenDriver.waitFor(activity, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        }, 10000);
    }

    /**
     * Signs the app out when a user is signed in, and waits until the user store has heard it (its
     * onLogout comes from a background task and would undo a sign-in made before it).
     */
    public static void loggedOut() throws Exception {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        final boolean[] heard = new boolean[1];
        LoginClient listener = new LoginClient() {
            @Override
            public void onLogin(UserInfo userInfo) {
            }

            @Override
            public void onLogout(boolean loggedOut) {
                heard[0] = true;
            }
        };
        EventBus.register(listener);
        try {
            UserManager.getInstance().logout();
            long end = System.currentTimeMillis() + 10000;
            while (!heard[0] && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertTrue(heard[0]);
        } finally {
            EventBus.unregister(listener);
        }
    }

    /** Signs the app in with the phone account, as the login screen's loader does. */
    public static String signInAs(String phone, String password) throws Exception {
        UserInfo user = new PasswordAuthLoader(RuntimeEnvironment.getApplication(), phone, password)
                .loadInBackground().getResult().getData();
        assertNotNull(user);
        long end = System.currentTimeMillis() + 10000;
        while (UserManager.getInstance().currentUser() != user && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(UserManager.getInstance().isLogin());
        return user.getUserId();
    }
}
