/*
 * Tests the bullet-comment input view by itself in a bare Robolectric activity, with the plain
 * Application as the test's application. open builds a view and routes each send into the sent
 * list as "mode:text", so assertions compare the whole send history as one string. The mode is
 * chosen from the popup the mode button shows and saved in CommonPrefs under danmu_mode_key, where
 * a newly opened view reads it.
 */
package com.yy.ent.whistle.mobile.ui.play.danmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.yy.android.bass.util.prefs.CommonPrefs;
import com.yy.ent.whistle.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * The bullet-comment input: what is typed is sent trimmed with the chosen mode; the mode is picked
 * from the popup and kept; the scrolling mode caps the text at 32 characters. Nothing in the app
 * hosts the view yet, so it stands in a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SendDanmuViewTest {

    /**
     * Collects the sends of every view a test opens; each test method runs on a fresh instance, so
     * it starts empty.
     */
    private final List<String> sent = new ArrayList<String>();

    private SendDanmuView open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SendDanmuView view = new SendDanmuView(activity);
        activity.setContentView(view);
        view.setSendCallback(new DanmuSendListener() {
            @Override
            public void send(SendDanmuView v, String text, int mode) {
                // Recording mode and text in one entry lets a single string comparison check both,
                // as in TYPE_FIX_BOTTOM followed by ":nice song".
                sent.add(mode + ":" + text);
            }
        });
        return view;
    }

    @Test
    public void typedTextIsSentWithTheModePickedFromThePopup() {
        SendDanmuView view = open();
        EditText input = (EditText) view.findViewById(R.id.edittext_send_danmu);

        input.setText("  nice song  ");
        view.findViewById(R.id.btn_send_danmu).performClick();
        // The first send uses the starting mode, fixed bottom, with the spaces around the text
        // removed.
        assertEquals("[" + BaseDanmaku.TYPE_FIX_BOTTOM + ":nice song]", sent.toString());

        view.findViewById(R.id.btn_change_danmu_mode).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.danmu_rtl).performClick();
        // The popup is checked as closed only after the main looper has run its queued work.
        ShadowLooper.idleMainLooper();
        assertTrue(!popup.isShowing());
        assertEquals(BaseDanmaku.TYPE_SCROLL_RL, view.getState().mode);
        assertEquals(BaseDanmaku.TYPE_SCROLL_RL,
                CommonPrefs.getInstance(view.getContext()).getIntOr("danmu_mode_key", 0));

        input.setText("again");
        view.findViewById(R.id.btn_send_danmu).performClick();
        assertEquals("[" + BaseDanmaku.TYPE_FIX_BOTTOM + ":nice song, " + BaseDanmaku.TYPE_SCROLL_RL + ":again]",
                sent.toString());
        // a new input starts in the mode chosen last
        assertEquals(BaseDanmaku.TYPE_SCROLL_RL, open().getState().mode);
    }

    @Test
    public void blankTextIsNotSentAndScrollingTextStopsAt32Characters() {
        SendDanmuView view = open();
        EditText input = (EditText) view.findViewById(R.id.edittext_send_danmu);
        input.setText("   ");
        view.findViewById(R.id.btn_send_danmu).performClick();
        // Whitespace-only text trims to nothing and produces no send.
        assertTrue(sent.isEmpty());

        input.setText("0123456789012345678901234567890123456789");
        view.findViewById(R.id.btn_change_danmu_mode).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.danmu_rtl).performClick();
        // Switching to the scrolling mode cuts text already typed: the 40-character string keeps
        // its first 32 characters.
        assertEquals("01234567890123456789012345678901", input.getText().toString());
        input.append("more");
        // Text appended after the cap is refused, so the length stays at 32.
        assertEquals(32, input.getText().length());
    }
}
