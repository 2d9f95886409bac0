/*
 * Drives a PullToRefreshListView under Robolectric with synthetic touch gestures and checks when
 * it calls its listeners and shows or hides its loading views. Each test gets a fresh view laid
 * out at 480 by 800 and a listener that counts calls in the refreshes or pullUps fields. It then
 * drags, lays the view out again, and reads the refreshing flag, the current mode and the
 * visibility of the first and third children. Completing a refresh is checked only after a further
 * layout pass.
 */
package com.yy.android.yymusic.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Pulling the list far enough and letting go calls the refresh listener and keeps the header
 * shown; completing the refresh hides it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshTest {

    /**
     * Replaced in setUp, so no test sees the pull state that another test left.
     */
    private PullToRefreshListView pullView;
    /**
     * JUnit builds a new instance for each test method, so both counters start at zero.
     */
    private int refreshes;
    private int pullUps;

    @Before
    public void setUp() {
        // Because the class Config names plain Application, this view gets a bare context, not the
        // manifest's application with its startup work.
        pullView = new PullToRefreshListView(RuntimeEnvironment.getApplication());
        layout();
    }

    private void layout() {
        // EXACTLY specs fix the size whatever the content wants; without measure and layout the
        // children would have zero height and the header height check could not pass.
        pullView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pullView.layout(0, 0, 480, 800);
    }

    private View header() {
        // Relies on the view's child order: index 0 is read as the header loading view and index 2
        // as the footer.
        return pullView.getChildAt(0);
    }

    private View footer() {
        return pullView.getChildAt(2);
    }

    /**
     * Sends one DOWN, four evenly spaced MOVEs 10 ms apart and an UP 60 ms after the DOWN, all at
     * x 240, the middle of the view. For drag(100, 500) the step is 100, so the moves land at 200,
     * 300, 400 and 500.
     */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        pullView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, fromY, 0));
        // A negative step makes an upward pull; drag(700, 200) gives -125 and moves at 575, 450,
        // 325 and 200.
        float step = (toY - fromY) / 4;
        for (int i = 1; i <= 4; i++) {
            pullView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 240,
                    fromY + step * i, 0));
        }
        pullView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 240, toY, 0));
        // Visibility and size changes made by the gesture take effect only after a new layout
        // pass.
        layout();
    }

    private void listenForRefresh() {
        pullView.setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshes++;
            }
        });
    }

    @Test
    public void pullingDownRefreshesAndCompletingHidesTheHeader() {
        listenForRefresh();
        assertEquals(View.GONE, header().getVisibility());

        drag(100, 500);

        assertEquals(1, refreshes);
        assertTrue(pullView.isRefreshing());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pullView.getCurrentMode());
        assertEquals(View.VISIBLE, header().getVisibility());
        // The height is non-zero only because drag laid the view out again after the UP.
        assertTrue(header().getHeight() > 0);

        pullView.onRefreshComplete();
        // Without this pass, the header could still read as visible after onRefreshComplete.
        layout();
        assertFalse(pullView.isRefreshing());
        assertEquals(View.GONE, header().getVisibility());
    }

    @Test
    public void aShortPullOrADisabledListDoesNotRefresh() {
        listenForRefresh();
        // A 30 px pull moves in 7.5 px steps and must stay short of what the view needs to start a
        // refresh.
        drag(100, 130);
        assertEquals(0, refreshes);
        assertEquals(View.GONE, header().getVisibility());

        // The same 400 px pull that refreshes in the first test must do nothing once the mode is
        // DISABLED.
        pullView.setMode(PullToRefreshBase.Mode.DISABLED);
        drag(100, 500);
        assertEquals(0, refreshes);
        assertFalse(pullView.isRefreshing());
    }

    @Test
    public void pullingUpFromTheEndTellsTheTwoWayListener() {
        // The pull from the end is accepted only because the mode here allows both directions.
        pullView.setMode(PullToRefreshBase.Mode.BOTH);
        // The two-way listener is called per direction, so only pullUps should grow on an upward
        // drag.
        pullView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshes++;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullUps++;
            }
        });

        drag(700, 200);

        assertEquals(0, refreshes);
        assertEquals(1, pullUps);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_END, pullView.getCurrentMode());
        assertEquals(View.VISIBLE, footer().getVisibility());
        pullView.onRefreshComplete();
        layout();
        assertEquals(View.GONE, footer().getVisibility());
    }

    @Test
    public void setRefreshingShowsTheHeaderAndCallsTheListenerOnce() {
        listenForRefresh();
        // The second call comes while the view is already refreshing and must not call the
        // listener again, so the count stays at 1.
        pullView.setRefreshing();
        pullView.setRefreshing();
        assertEquals(1, refreshes);
        assertEquals(View.VISIBLE, header().getVisibility());
        // No new pull is taken while refreshing.
        drag(100, 500);
        assertEquals(1, refreshes);
    }
}
