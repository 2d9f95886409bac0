package com.yy.ent.whistle.mobile.ui.listen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.auth.PasswordAuthLoader;
import com.yy.android.yymusic.core.channel.ChannelCore;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
        // The login reaches the app's cores on the main thread.
        long end = System.currentTimeMillis() + 10000;
        while (UserManager.getInstance().currentUser() != user && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(UserManager.getInstance().isLogin());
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
        StubServer.ensureRunning();
        Application app = RuntimeEnvironment.getApplication();
        ScreenDriver.inFront(new ComponentName(app, className));
        if (boundApp != app) {
            bindServices(app);
            boundApp = app;
        }
        Intent intent = new Intent(app, ScreenDriver.type(className));
        if (extras != null) {
            intent.putExtras(extras);
        }
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(ScreenDriver.type(className).asSubclass(Activity.class), intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /**
     * The screen the launcher leads to (the main screen with the Listening tab), as the system
     * starts the app: each screen that starts another and finishes is followed to that one.
     */
    public static Activity startMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Activity activity = open(launcher.activityInfo.name, null);
        while (activity.isFinishing()) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = open(next.getComponent().getClassName(), next);
        }
        return activity;
    }

    /** The row of the list that shows the text. */
    public static View row(Activity activity, String text) {
        View view = ScreenDriver.withText(activity, text);
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the row of the list that shows the text, as a tap on a list row reaches its listener. */
    public static void clickRow(Activity activity, String text) {
        View row = row(activity, text);
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * Destroys the screens and services the test opened, as the system does when the user leaves
     * them: they stop listening to the app's cores, so the next test's screens are the only ones.
     */
    public static void closeAll() {
        try {
            // One screen closes at a time, the last opened first, as the system closes them: what
            // a closing screen sends reaches the screens below it while they still stand.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = OPENED.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = OPENED.get(i);
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A room screen leaves its room through the live SDK's threads, whose queues the next
            // test starts empty: the app is out of the room before the next test enters it.
            if (CoreManager.isRegistered(ChannelCore.class)) {
                ChannelCore channel = CoreManager.getCore(ChannelCore.class);
                long end = System.currentTimeMillis() + 5000;
                while (channel.isJoinedChannel() && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle();
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            for (ServiceController<? extends Service> service : SERVICES) {
                service.destroy();
            }
        } finally {
            // Even when closing fails, the next test opens and binds its own.
            OPENED.clear();
            SERVICES.clear();
            boundApp = null;
        }
    }

    private static final List<ActivityController<? extends Activity>> OPENED =
            new ArrayList<ActivityController<? extends Activity>>();
    private static final List<ServiceController<? extends Service>> SERVICES =
            new ArrayList<ServiceController<? extends Service>>();
    /** The application whose binds reach the services in SERVICES. */
    private static Application boundApp;

    /** Lets a bind to each service of the manifest that is in the build connect to it, as Android does. */
    private static void bindServices(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        for (ServiceInfo service : info.services == null ? new ServiceInfo[0] : info.services) {
            Class<? extends Service> type;
            try {
                type = Class.forName(service.name).asSubclass(Service.class);
            } catch (ClassNotFoundException e) {
                continue;
            }
            Intent intent = new Intent().setClassName(app, service.name);
            ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create();
            SERVICES.add(controller);
            IBinder binder = controller.get().onBind(intent);
            if (binder != null) {
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                        new ComponentName(app, service.name), binder);
            }
        }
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
