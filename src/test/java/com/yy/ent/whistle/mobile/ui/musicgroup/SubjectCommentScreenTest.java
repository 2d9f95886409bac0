/*
 * Opens the subject comment activity for a fresh subject id and drives its input and send button.
 * Sent comments are looked up in the stored comments rows by target id and exact content, and the
 * list on screen is checked too. The menu test opens the menu of the user's own comment, recreates
 * the activity and requires every dialog shown so far to be closed. The length test needs no
 * sending: setting the text alone must trigger the warning and the cut.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A subject's comments (SubjectCommentActivity, as AppNavigator.openSubjectComment opens it): a
 * signed-in user's comment is kept by the comment service and listed, and the menu of one's own
 * comment closes when the screen turns; a comment typed over 140 characters is cut at 140 and the
 * writer is warned.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectCommentScreenTest {

    private static final String SUBJECT = "com.yy.ent.whistle.mobile.ui.discovery.subject.SubjectCommentActivity";

    @BeforeClass
    public static void inTheBuild() {
        ScreenDriver.requireInBuild(SUBJECT);
    }

    @After
    public void close() {
        CommunityScreens.closeAll();
    }

    /**
     * Returns the stored comment whose targetId is the subject and whose content matches exactly,
     * or null, which the waits treat as not yet stored.
     */
    private static JsonObject storedComment(String subject, String content) throws Exception {
        for (JsonObject comment : MineFixture.storedRows("comments")) {
            if (subject.equals(comment.get("targetId").getAsString())
                    && content.equals(comment.get("content").getAsString())) {
                return comment;
            }
        }
        return null;
    }

    /**
     * The subject id and a fixed title go in as the extras "subject" and "subject_title".
     */
    private static Activity open(String subject) throws Exception {
        return CommunityScreens.open(SUBJECT, new Intent().putExtra("subject", subject)
                .putExtra("subject_title", "Autumn songs"));
    }

    /**
     * The input and send button must already be on screen; find can return null, and then this
     * call fails.
     */
    private static void send(Activity activity, String content) {
        ((TextView) ScreenDriver.find(activity, R.id.comment_input_text)).setText(content);
        ScreenDriver.find(activity, R.id.comment_send_btn).performClick();
    }

    @Test
    public void aCommentIsKeptAndListed() throws Exception {
        LiveScreens.signIn();
        // nanoTime gives a subject id no earlier comment carries, so the lookup cannot hit an
        // older row.
        String subject = "subject-" + System.nanoTime();
        Activity activity = open(subject);
        // A fixed pause lets the screen finish loading before anything is typed.
        CommunityScreens.waitFor(() -> false, 1000);

        send(activity, "The third one is the best.");

        assertTrue(CommunityScreens.waitFor(() -> storedComment(subject, "The third one is the best.") != null, 10000));
        assertTrue(ScreenDriver.texts(activity).toString(), CommunityScreens.waitFor(
                () -> ScreenDriver.texts(activity).contains("The third one is the best."), 10000));
    }

    @Test
    public void theMenuOfMyCommentClosesWhenTheScreenTurns() throws Exception {
        LiveScreens.signIn();
        Activity activity = open("subject-" + System.nanoTime());
        CommunityScreens.waitFor(() -> false, 1000);
        send(activity, "Mine, this one.");
        assertTrue(CommunityScreens.waitFor(() -> ScreenDriver.find(activity, R.id.comment_content) != null, 10000));

        View row = ScreenDriver.find(activity, R.id.comment_content);
        // Walks up from the comment text to the first ancestor with a click listener, the row
        // whose tap opens the menu.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(CommunityScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000));
        // A delete item labelled with the delete string marks this as the menu of one's own
        // comment.
        TextView third = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.delete_item);
        assertEquals(activity.getString(R.string.delete), third.getText().toString());

        // recreate rebuilds the activity as a configuration change would; idling the main looper
        // runs the queued lifecycle steps before the dialogs are checked.
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Every dialog shown during the test, the menu included, must be closed; an empty list
        // passes trivially.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aTooLongCommentIsCutAtTheLimitWithAWarning() throws Exception {
        LiveScreens.signIn();
        Activity activity = open("subject-" + System.nanoTime());
        CommunityScreens.waitFor(() -> false, 1000);
        StringBuilder text = new StringBuilder();
        // Appends "la " while the length is at most 140: 46 appends give 138, and one more gives
        // 141, one past the limit.
        while (text.length() <= 140) {
            text.append("la ");
        }

        TextView input = (TextView) ScreenDriver.find(activity, R.id.comment_input_text);
        input.setText(text.toString());

        // The toast comes from setText alone; a length of exactly 140 shows the text was cut
        // rather than refused.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.comment_text_overflow)));
        assertEquals(140, input.getText().length());
    }
}
