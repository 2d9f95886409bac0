/*
 * Checks that the exit entry of the main screen's menu ends the screen and posts the exit runnable
 * exactly once, without letting it end the process. The test reads the app's static mainHandler
 * field by reflection and swaps in a handler that keeps exit runnables out of the queue. It then
 * opens the menu, clicks the logout entry, and checks what was kept. The original handler goes
 * back in the finally block, so the swap does not outlive the test.
 */
package com.yy.ent.whistle.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import com.yy.ent.whistle.mobile.AppStarter;
import com.yy.ent.whistle.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Exit from the main screen's menu closes the screen and posts the app's exit. The exit itself
 * ends the process (System.exit), so the test takes the posted exit off the main handler instead
 * of running it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainExitTest {

    @Test
    public void theMenusExitClosesTheScreenAndPostsTheAppsExit() throws Exception {
        Activity main = AppStarter.startLauncher();
        // The field is public and static, so get and set take null as the instance.
        Field mainHandler = Class.forName("com.yy.ent.whistle.mobile.WhistleApp").getField("mainHandler");
        Handler app = (Handler) mainHandler.get(null);
        final List<String> held = new ArrayList<String>();
        // Posted runnables reach sendMessageAtTime, so overriding it catches them. Returning true
        // reports the message as queued while it never runs. Every other message goes through
        // unchanged.
        mainHandler.set(null, new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                // The simple name is enough to catch the runnable; the assertion below pins down
                // its full class name.
                if (msg.getCallback() != null && msg.getCallback().getClass().getSimpleName().equals("ExitAppRunnable")) {
                    held.add(msg.getCallback().getClass().getName());
                    return true;
                }
                return super.sendMessageAtTime(msg, uptimeMillis);
            }
        });
        try {
            ScreenDriver.find(main, R.id.right_set).performClick();
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull(menu);
            View exit = ScreenDriver.withText(menu.getContentView(), main.getString(R.string.logout));
            assertNotNull(exit);
            exit.performClick();

            assertTrue(main.isFinishing());
            // Exactly one held runnable means the exit was posted once, not zero times or twice.
            assertEquals(1, held.size());
            assertEquals("com.yy.ent.whistle.mobile.ui.ExitAppRunnable", held.get(0));
        } finally {
            mainHandler.set(null, app);
        }
    }

}
