package com.yy.ent.whistle.mobile.ui.musicgroup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.musicgroup.group.GroupManager;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;
import com.yy.ent.whistle.mobile.utils.FragmentStack;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * What the community tests share: AppNavigator's links called by name (the screens they open may
 * be out of the build, and then the tests are skipped), waiting with the clock running (the group
 * page loads its first tab 400 ms after it opens), a member of a group, and the stub server's rows.
 */
public final class CommunityScreens {

    public static final String MAIN = "com.yy.ent.whistle.mobile.ui.MainActivity";
    public static final String NAVIGATOR = "com.yy.ent.whistle.mobile.utils.AppNavigator";

    private CommunityScreens() {
    }

    /** Calls AppNavigator's public static method of that name and number of arguments. */
    public static void navigate(String method, Object... args) throws Exception {
        for (Method candidate : Class.forName(NAVIGATOR).getMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterTypes().length == args.length) {
                candidate.invoke(null, args);
                return;
            }
        }
        throw new AssertionError("AppNavigator has no " + method);
    }

    /**
     * The named screen started with the extras and in front, as the system reports it (the app's
     * dialogs show only over the top activity); {@link #closeAll()} closes it.
     */
    public static Activity open(String className, Intent extras) throws Exception {
        return LiveScreens.open(className, extras);
    }

    /**
     * Closes the screens and services the test opened, so they stop hearing the app's cores, and
     * leaves the pages pushed in them, as backing out of them does.
     */
    public static void closeAll() {
        LiveScreens.closeAll();
        while (FragmentStack.pop() != null) {
            // each pushed page is left
        }
    }

    /** Runs the main looper with its clock moving until the condition holds; false after timeoutMillis. */
    public static boolean waitFor(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(30);
        }
    }

    /** Signs a new user in and makes them a member of the group, through the app's group core. */
    public static String memberOf(String groupId) throws Exception {
        String userId = LiveScreens.signIn();
        if (!CoreManager.getCore(GroupManager.class).joinGroup(groupId)) {
            throw new AssertionError("could not join " + groupId);
        }
        return userId;
    }

    /** Signs the app out when a user is signed in. */
    public static void visitor() throws Exception {
        if (UserManager.getInstance().isLogin()) {
            LiveScreens.signOut();
        }
    }

    public static JsonObject row(String table, String id) throws Exception {
        return MineFixture.storedRow(table, id);
    }

    /** The first shown view of the activity's window that is of the class. */
    public static View findByClass(Activity activity, String className) {
        return findByClass(activity.getWindow().getDecorView(), className);
    }

    private static View findByClass(View view, String className) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getClass().getName().equals(className)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByClass(group.getChildAt(i), className);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
