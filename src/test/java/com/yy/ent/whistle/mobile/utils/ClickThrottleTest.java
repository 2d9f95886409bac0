package com.yy.ent.whistle.mobile.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The play service skips a next or previous request that comes too soon after the last one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickThrottleTest {

    @Test
    public void onlyRequestsHalfASecondAfterTheLastAcceptedOnePass() {
        ClickThrottle throttle = new ClickThrottle();
        assertFalse(throttle.isRapidClick());

        SystemClock.sleep(300);
        assertTrue(throttle.isRapidClick());
        // The rejected request does not restart the interval.
        SystemClock.sleep(250);
        assertFalse(throttle.isRapidClick());
        assertTrue(throttle.isRapidClick());
    }
}
