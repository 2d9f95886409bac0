package com.yy.ent.whistle.mobile.ui.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;
import com.yy.ent.whistle.mobile.utils.FragmentStack;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

/**
 * What the Mine tests share: the main screen on its Mine tab, the page on top of it, waiting while
 * the app's loaders and the stub server answer, and a request to the stub server as another
 * device of the same user makes it.
 */
final class MineScreens {

    private MineScreens() {
    }

    /** The main screen, started as the launcher starts it, turned to the Mine tab. */
    static Activity mine() throws Exception {
        final Activity main = LiveScreens.startMain();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        assertTrue(ScreenDriver.texts(main).toString(), waitFor(main, () -> ScreenDriver.texts(main).contains("本地音乐")));
        return main;
    }

    /**
     * The screens, loaders and services that earlier tests left behind (the process's event
     * registry and local broadcast manager outlive a test) stop hearing this test's app: the app
     * runs one download service, and only this test's screens and loaders hear its events. Called
     * before this test opens any screen.
     */
    static void forgetEarlierScreens() throws Exception {
        java.lang.reflect.Field field = com.yy.android.bass.core.EventBus.class.getDeclaredField("clients");
        field.setAccessible(true);
        java.util.List<?> clients = (java.util.List<?>) field.get(null);
        synchronized (clients) {
            for (java.util.Iterator<?> it = clients.iterator(); it.hasNext(); ) {
                Object client = ((java.lang.ref.WeakReference<?>) it.next()).get();
                if (client instanceof com.yy.ent.whistle.mobile.service.download.DownloadMusicService
                        || client instanceof com.yy.android.bass.loader.LoaderObserver) {
                    it.remove();
                }
            }
        }
        java.lang.reflect.Field manager = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    static boolean waitFor(Activity activity, Callable<Boolean> condition) throws Exception {
        return LiveScreens.waitFor(activity, condition, 15000);
    }

    /** Waits until the window shows all the texts. */
    static boolean shows(final Activity activity, final String... texts) throws Exception {
        return waitFor(activity, () -> ScreenDriver.texts(activity).containsAll(java.util.Arrays.asList(texts)));
    }

    /** The page the activity shows on top of its back stack. */
    static Fragment top(Activity activity) {
        return FragmentStack.getCurrentFragment();
    }

    /** The page of the class on the activity's back stack, or null. */
    static <T extends Fragment> T page(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Posts the form to the stub backend's api host with the signed-in user's token; the answer's body. */
    static String post(String path, String... nameValues) throws Exception {
        StringBuilder form = new StringBuilder("token=" + URLEncoder.encode(LoginSDK.INSTANCE.getTicket(), "UTF-8"));
        for (int i = 0; i < nameValues.length; i += 2) {
            form.append('&').append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:18080/api" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Clicks the clickable view under root that shows the text or holds the view that shows it. */
    static void clickIn(android.view.View root, String text) {
        android.view.View view = ScreenDriver.withText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = view.getParent() instanceof android.view.View ? (android.view.View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to click shows " + text + " in " + ScreenDriver.texts(root));
        }
        view.performClick();
    }


    /** The window of the dialog shown last (a menu sheet, say). */
    static android.view.View lastDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    /** Signs in, likes the songs on the backend and runs the sync the login started. */
    static void signInWithFavourites(String... songIds) throws Exception {
        LiveScreens.signIn();
        assertTrue(new com.yy.android.yymusic.core.praise.PraiseSenderImpl().sendPraise(
                LoginSDK.INSTANCE.getTicket(), java.util.Arrays.asList(songIds), 100));
        runStartedSync();
    }

    /** The sync the login started, run as the system runs a started service. */
    static void runStartedSync() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.Intent started = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
        while (started != null && !com.yy.ent.whistle.mobile.service.SyncDataService.class.getName()
                .equals(started.getComponent().getClassName())) {
            started = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
        }
        org.junit.Assert.assertNotNull("the login starts the sync", started);
        org.robolectric.Robolectric.buildService(com.yy.ent.whistle.mobile.service.SyncDataService.class, started)
                .create().startCommand(0, 1);
    }
}
