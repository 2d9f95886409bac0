/*
 * Fills in and sends the feedback screen as settings opens it, then reads the report server's
 * stored rows to see what arrived. open starts the screen in front with the settings extras and
 * waits for its text field; reportWith finds a stored report by its exact description. The first
 * test writes a small PNG, hands its path back as the picture taker's result, cancels a second
 * pick, sends, and checks the report's type, its files and the success toast. The second test
 * sends with no text and checks that no report is added.
 */
package com.yy.ent.whistle.mobile.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.settings.SettingsScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The feedback screen as settings opens it: the text, the contact and a picture from the picture
 * taker go to the report server as a feedback report with the app's log, a cancelled second pick
 * keeping the picture; an empty text is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackScreenTest {

    private static Activity open() throws Exception {
        Bundle extras = new Bundle();
        // from=setting ends up in the report's description, as the expected text in the first test
        // shows.
        extras.putString("from", "setting");
        extras.putString("type", "KEY_TYPE_FEEDBACK");
        final Activity activity = SettingsScreenTest.openInFront("com.yy.ent.whistle.mobile.ui.feedback.FeedbackActivity",
                new Intent().putExtras(extras));
        assertTrue(ScreenDriver.waitFor(activity, () -> ScreenDriver.find(activity, R.id.feedback_content_et) != null, 5000));
        return activity;
    }

    /**
     * Returns the first stored report whose desc equals the text exactly, or null when none does
     * yet.
     */
    private static JsonObject reportWith(String desc) throws Exception {
        for (JsonObject row : MineFixture.storedRows("reports")) {
            if (row.get("desc").getAsString().equals(desc)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void textContactAndPictureReachTheReportServer() throws Exception {
        final Activity activity = open();
        ((EditText) ScreenDriver.find(activity, R.id.feedback_content_et)).setText("The lyrics scroll too fast");
        ((EditText) ScreenDriver.find(activity, R.id.feedback_contact_et)).setText("me@example.com");

        // Writes an 8x8 red PNG to the cache directory; its path is handed back as the taker's
        // result, and its file name is looked for among the report's files.
        File picture = new File(activity.getCacheDir(), "feedback-shot.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(picture);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ScreenDriver.find(activity, R.id.take_photo_btn).performClick();
        assertTrue(ScreenDriver.waitFor(activity, () -> ShadowDialog.getLatestDialog() != null, 3000));
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_picture).performClick();
        // Robolectric records the picture taker's start instead of running it, so the test
        // delivers the result itself.
        ShadowActivity.IntentForResult taker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.yy.ent.whistle.mobile.ui.profile.takephoto.PictureTakerActivity",
                taker.intent.getComponent().getClassName());
        // portrait_clip_key carries the picture's path back to the screen.
        shadowOf(activity).receiveResult(taker.intent, Activity.RESULT_OK,
                new Intent().putExtra("portrait_clip_key", picture.getPath()));
        // a second pick that is cancelled keeps the picture already shown
        ScreenDriver.find(activity, R.id.take_photo_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_picture).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);

        ScreenDriver.find(activity, R.id.text_action_text).performClick();
        // Expected description: a tag, then the contact and the from extra in brackets, then the
        // text.
        final String desc = "#意见反馈#[contact:me@example.com,from:setting]The lyrics scroll too fast";
        assertTrue(ScreenDriver.waitFor(activity, () -> reportWith(desc) != null, 10000));
        JsonObject report = reportWith(desc);
        assertEquals("FEEDBACK", report.get("type").getAsString());
        boolean pictureSent = false;
        // Any file entry named feedback-shot.png counts, in whatever order the files were stored.
        for (JsonElement file : report.getAsJsonArray("files")) {
            pictureSent |= file.getAsJsonObject().get("name").getAsString().equals("feedback-shot.png");
        }
        assertTrue(report.toString(), pictureSent);
        assertEquals(activity.getString(R.string.feedback_commit_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyTextIsRefused() throws Exception {
        Activity activity = open();
        List<JsonObject> before = MineFixture.storedRows("reports");

        ScreenDriver.find(activity, R.id.text_action_text).performClick();

        assertEquals(activity.getString(R.string.feedback_content_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        // Gives any send a moment to reach the server before the counts are compared.
        Thread.sleep(300);
        assertEquals(before.size(), MineFixture.storedRows("reports").size());
        assertTrue(!activity.isFinishing());
    }
}
