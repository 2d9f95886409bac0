/*
 * Drives the photo viewer with a single image URL. It finds views by type with a depth-first
 * search, taps the pager with a synthetic down/up pair, and watches Robolectric's latest dialog.
 * One test loads a served image, opens the menu and follows the report entry to the feedback
 * intent. The other uses a missing image and checks that a tap then shows no menu.
 */
package com.yy.ent.whistle.mobile.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The photo viewer shows an image of the image host; a tap on a shown photo opens its menu, whose
 * report entry opens the feedback screen about that image. A photo that failed to load offers no
 * menu.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewScreenTest {

    /**
     * The viewer takes a list of URIs and a start position; a one-element list with position 0
     * shows just this image.
     */
    private static Activity open(String url) throws Exception {
        ArrayList<String> uris = new ArrayList<String>();
        uris.add(url);
        return ScreenDriver.open("com.yy.ent.whistle.mobile.ui.common.PhotoViewActivity",
                new Intent().putStringArrayListExtra("uris", uris).putExtra("position", 0));
    }

    /**
     * Pre-order depth-first search: the root first, then each child subtree in child order. The
     * first match wins, and the result is null when no view has the type.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Looks up the photo view class by name from the photoview library; the caller casts the
     * result to ImageView to read its drawable.
     */
    private static View photo(Activity activity) throws Exception {
        return first(activity.getWindow().getDecorView(), Class.forName("uk.co.senab.photoview.PhotoView").asSubclass(View.class));
    }

    /**
     * Sends the touches straight to the pager at (100, 100) in its own coordinates, with the up 50
     * ms after the down. Nothing runs the looper here, so callers follow with waitFor.
     */
    private static void tap(Activity activity) {
        View pager = first(activity.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void aTapOnTheShownPhotoOffersItsReport() throws Exception {
        String url = "http://127.0.0.1:18080/img/photo/viewer.png";
        final Activity activity = open(url);
        // A non-null drawable is taken as the sign the image finished loading, which the menu
        // needs before it can appear.
        assertTrue(ScreenDriver.waitFor(activity, () -> ((ImageView) photo(activity)).getDrawable() != null, 10000));

        tap(activity);
        assertTrue(ScreenDriver.waitFor(activity, () -> ShadowDialog.getLatestDialog() != null, 3000));
        Dialog menu = ShadowDialog.getLatestDialog();
        View report = ScreenDriver.withText(menu.getWindow().getDecorView(), activity.getString(R.string.report));
        assertNotNull(report);
        // The matched text view may not itself handle clicks, so this climbs to the nearest
        // ancestor that has a click listener.
        while (!report.hasOnClickListeners()) {
            report = (View) report.getParent();
        }
        report.performClick();

        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.yy.ent.whistle.mobile.ui.feedback.FeedbackActivity", feedback.getComponent().getClassName());
        assertEquals("KEY_TYPE_REPORT_COMMENT", feedback.getStringExtra("type"));
        // The feedback content is the report string formatted with the image's URL.
        assertEquals(activity.getString(R.string.report_img_content, url), feedback.getStringExtra("content"));
    }

    @Test
    public void aPhotoThatFailedToLoadOffersNoMenu() throws Exception {
        final Activity activity = open("http://127.0.0.1:18080/img/photo/missing.jpg");
        // The loading spinner going to GONE marks that loading is over; for the missing image that
        // means it failed.
        final View spinner = first(activity.getWindow().getDecorView(), android.widget.ProgressBar.class);
        assertTrue(ScreenDriver.waitFor(activity, () -> spinner.getVisibility() == View.GONE, 10000));

        tap(activity);
        // Runs the looper for about 300 ms so any menu the tap would open has time to appear
        // before the check.
        ScreenDriver.waitFor(activity, () -> false, 300);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu == null || !menu.isShowing());
    }

}
