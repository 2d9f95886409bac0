package com.yy.ent.whistle.mobile.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Assume;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import backend.StubServer;

/**
 * Drives the browsing screens in tests: starts a screen by its class name (a test of a screen that
 * is not yet in the build is skipped), lets its loaders answer from the stub backend and reads
 * what the window shows.
 */
public final class ScreenDriver {

    private ScreenDriver() {
    }

    /**
     * The class of the named screen; the calling test is skipped when the build does not hold it.
     */
    public static Class<?> type(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException("not in the build yet: " + className, e);
            return null;
        }
    }

    /**
     * Skips the calling test class (call it from @BeforeClass, before the application is made)
     * unless the build holds the application and the named classes.
     */
    public static void requireInBuild(String... classNames) {
        type("com.yy.ent.whistle.mobile.WhistleApp");
        for (String className : classNames) {
            type(className);
        }
    }

    /**
     * As Android reports it: the component is the top activity of the running task (the app's
     * dialogs show only over the top activity).
     */
    public static void inFront(ComponentName component) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = component;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /**
     * The named activity started with the extras, created, started and resumed.
     */
    public static Activity open(String className, Intent extras) throws Exception {
        StubServer.ensureRunning();
        Class<? extends Activity> type = type(className).asSubclass(Activity.class);
        bindServices(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Creates each service of the manifest that is in the build and lets a bind to it connect to
     * its binder, as Android does (Robolectric itself connects binds to nothing).
     */
    private static void bindServices(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_SERVICES);
        if (info.services == null) {
            return;
        }
        for (ServiceInfo service : info.services) {
            Class<? extends Service> type;
            try {
                type = Class.forName(service.name).asSubclass(Service.class);
            } catch (ClassNotFoundException e) {
                continue;
            }
            Intent intent = new Intent().setClassName(app, service.name);
            IBinder binder = Robolectric.buildService(type, intent).create().get().onBind(intent);
            if (binder != null) {
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                        new ComponentName(app, service.name), binder);
            }
        }
    }

    /**
     * Runs the main looper, laying the activity's window out, until the condition holds; false when
     * it still does not after timeoutMillis.
     */
    public static boolean waitFor(Activity activity, Callable<Boolean> condition, long timeoutMillis)
            throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            layout(activity);
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(50);
        }
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
    }

    /**
     * The texts of the shown TextViews in the activity's window, in view order.
     */
    public static List<String> texts(Activity activity) {
        layout(activity);
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * The texts of the shown TextViews under the shown view with the id (none when it is not
     * shown).
     */
    public static List<String> texts(Activity activity, int id) {
        List<String> texts = new ArrayList<String>();
        View root = find(activity, id);
        if (root != null) {
            collect(root, texts);
        }
        return texts;
    }

    /**
     * Waits until the shown view with the id shows all the texts; false when it does not in time.
     */
    public static boolean waitForTexts(final Activity activity, final int id, final String... wanted)
            throws Exception {
        return waitFor(activity, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity, id).containsAll(java.util.Arrays.asList(wanted));
            }
        }, 10000);
    }

    /**
     * The texts of the shown TextViews under the view.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<String>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Waits until the window shows all the texts; false when it does not in time.
     */
    public static boolean waitForTexts(final Activity activity, final String... wanted) throws Exception {
        return waitFor(activity, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity).containsAll(java.util.Arrays.asList(wanted));
            }
        }, 10000);
    }

    /**
     * Clicks the clickable view that shows the text or holds the view that shows it.
     */
    public static void click(Activity activity, String text) {
        View view = withText(activity, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to click shows " + text);
        }
        view.performClick();
    }

    /**
     * Taps the text view where it draws the part of its text, as a finger does (down, up): the
     * touch goes in at the window's root, so a view that does not take it leaves it to its parents.
     */
    public static void tapOn(TextView view, String part) {
        android.text.Layout layout = view.getLayout();
        int offset = view.getText().toString().indexOf(part);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset) + 1;
        float y = at[1] + view.getTotalPaddingTop() + layout.getLineTop(layout.getLineForOffset(offset)) + 1;
        long now = android.os.SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the list row that shows the text, as the list reports a tap on a row to its item click
     * listener.
     */
    public static void clickRow(Activity activity, String text) {
        View view = withText(activity, text);
        while (view != null && !(view.getParent() instanceof android.widget.AdapterView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("no list row shows " + text);
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }

    /**
     * Clicks the clickable view nearest the view that shows the text: itself, an ancestor, or
     * within the smallest ancestor that holds one (a cover beside the title, say).
     */
    public static void clickNear(Activity activity, String text) {
        View view = withText(activity, text);
        while (view != null) {
            View clickable = clickableIn(view);
            if (clickable != null) {
                clickable.performClick();
                return;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        throw new AssertionError("nothing to click near " + text);
    }

    private static View clickableIn(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickableIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * As when the user's scroll of the list comes to rest with its last row in view: the list's
     * scroll listener hears it.
     */
    public static void scrollToEnd(android.widget.AbsListView list) throws Exception {
        list.setSelection(list.getCount() - 1);
        java.lang.reflect.Field field = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        field.setAccessible(true);
        android.widget.AbsListView.OnScrollListener listener = (android.widget.AbsListView.OnScrollListener) field.get(list);
        listener.onScroll(list, list.getCount() - 1, 1, list.getCount());
        listener.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /**
     * The first shown view of the window with the id.
     */
    public static View find(Activity activity, int id) {
        layout(activity);
        return find(activity.getWindow().getDecorView(), id);
    }

    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The shown view of the window that holds exactly this text.
     */
    public static View withText(Activity activity, String text) {
        layout(activity);
        return withText(activity.getWindow().getDecorView(), text);
    }

    /**
     * The shown view under the view that holds exactly this text.
     */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
