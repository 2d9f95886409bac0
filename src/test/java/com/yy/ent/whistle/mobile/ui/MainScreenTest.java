package com.yy.ent.whistle.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.yy.ent.whistle.mobile.AppStarter;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.StubServer;

/**
 * The launcher leads to the main screen, which opens on the Discover tab filled from the backend;
 * its tab strip switches to the Listen and Mine tabs and back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    @After
    public void close() {
        AppStarter.closeAll();
    }

    /**
     * The texts of the pager's page at the position: the pager keeps all three pages, side by side
     * in their order.
     */
    private static List<String> page(Activity main, ViewPager pager, int position) {
        ScreenDriver.texts(main);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            int before = 0;
            for (int j = 0; j < pager.getChildCount(); j++) {
                before += pager.getChildAt(j).getLeft() < child.getLeft() ? 1 : 0;
            }
            if (before == position) {
                page = child;
            }
        }
        return ScreenDriver.texts(page);
    }

    private static ViewPager mainScreen() throws Exception {
        Activity main = AppStarter.startLauncher();
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(ScreenDriver.texts(main).toString(),
                ScreenDriver.waitForTexts(main, "Host Wen", "After Midnight", "Evening Folk Hour"));
        return (ViewPager) ScreenDriver.find(main, R.id.pager);
    }

    @Test
    public void theLauncherReachesTheMainScreenAndItsTabsSwitch() throws Exception {
        ViewPager pager = mainScreen();
        Activity main = (Activity) pager.getContext();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(page(main, pager, 1).containsAll(Arrays.asList("Host Wen", "After Midnight")));

        ScreenDriver.click(main, "收听");
        assertEquals(0, pager.getCurrentItem());
        assertTrue(page(main, pager, 0).contains("Evening Folk Hour"));

        ScreenDriver.click(main, "我的");
        assertEquals(2, pager.getCurrentItem());
        assertTrue(page(main, pager, 2).contains(main.getString(R.string.create_song_book)));

        ScreenDriver.click(main, "发现");
        assertEquals(1, pager.getCurrentItem());
    }

    /** The discovery's song book link asks for a tab the main screen no longer has: nothing moves. */
    @Test
    public void aTabThePagerDoesNotHoldIsIgnored() throws Exception {
        ViewPager pager = mainScreen();
        AppNavigator.openSongBookTab();
        assertEquals(1, pager.getCurrentItem());
        AppNavigator.openListenTab();
        assertEquals(0, pager.getCurrentItem());
    }
}
