package com.yy.android.bass.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.yy.ent.whistle.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/**
 * The times that comments and song books show: a time of another year as year-month-day, a time
 * still to come as "just now".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilsTest {

    @Test
    public void relativeTimeNamesOldDatesInFullAndFutureOnesAsNow() {
        Context context = RuntimeEnvironment.getApplication();
        Calendar old = Calendar.getInstance();
        old.set(2020, Calendar.MARCH, 5, 12, 0, 0);

        assertEquals("2020-03-05 ", DateUtils.getRelativeTimeString(context, old.getTimeInMillis()));
        assertEquals(context.getString(R.string.str_right_now),
                DateUtils.getRelativeTimeString(context, System.currentTimeMillis() + 60000));
    }
}
