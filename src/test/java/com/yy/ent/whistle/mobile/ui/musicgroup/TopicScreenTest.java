/*
 * Covers a topic's page and the topic writer. The first test opens topic 801 and waits for its
 * title, text and writer. A tap on the group name must then show the group's page and leave a
 * GroupPageView event for group 301 in the stored events. The second test writes a titled topic as
 * a member of group 301 and attaches a real PNG file through the photo picker's result intent. It
 * then checks the stored topic's group, brief and image part. The third test sends no title and
 * expects the title hint toast, with no stored topic holding the typed text.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Topics: a topic's page shows its title, text and writer; a member writes a topic with a photo
 * picked in the photo picker and the backend keeps both; a topic without a title is refused before
 * anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicScreenTest {

    /**
     * Class names as strings, checked in the build and compared with started intents' component
     * names.
     */
    private static final String TOPIC = "com.yy.ent.whistle.mobile.ui.musicgroup.topic.TopicActivity";
    private static final String CREATE = "com.yy.ent.whistle.mobile.ui.musicgroup.topic.CreateTopicActivity";
    private static final String PICKER = "com.yy.ent.whistle.mobile.ui.musicgroup.photoselector.MultiImageSelectorActivity";

    @BeforeClass
    public static void inTheBuild() {
        ScreenDriver.requireInBuild(TOPIC, CREATE, PICKER);
    }

    @After
    public void close() {
        CommunityScreens.closeAll();
    }

    /**
     * Rows without a title field compare against null, which never equals the title, so they are
     * skipped rather than throwing.
     */
    private static JsonObject storedTopic(String title) throws Exception {
        for (JsonObject topic : MineFixture.storedRows("topics")) {
            if (title.equals(topic.has("title") ? topic.get("title").getAsString() : null)) {
                return topic;
            }
        }
        return null;
    }

    @Test
    public void aTopicShowsItsTextAndWriter() throws Exception {
        Activity activity = CommunityScreens.open(TOPIC, new Intent().putExtra("topicId", "801"));
        assertTrue(ScreenDriver.texts(activity).toString(), CommunityScreens.waitFor(() -> ScreenDriver.texts(activity)
                .containsAll(java.util.Arrays.asList("Which song made you pick up a guitar?",
                        "Tell us the first one.", "Ah Ming")), 10000));
        // the name of the topic's group opens the group's page, counted as a view of that page
        ScreenDriver.tapOn((TextView) ScreenDriver.withText(activity, "Folk Corner"), "Folk Corner");
        // This text comes from group 301's page, showing that the tap on the group name loaded it.
        assertTrue(CommunityScreens.waitFor(() -> ScreenDriver.texts(activity).contains("Live recordings worth keeping"), 10000));
        // Only rows with params are inspected; the event must be GroupPageView, and its params
        // must mention "301".
        assertTrue(CommunityScreens.waitFor(() -> MineFixture.storedRows("events").stream().anyMatch(row -> row.has("params")
                && "GroupPageView".equals(row.get("event").getAsString()) && row.get("params").toString().contains("\"301\"")), 10000));
    }

    @Test
    public void aMemberPublishesATopicWithAPhoto() throws Exception {
        // The topic is written as a member of the group whose id goes into the intent.
        CommunityScreens.memberOf("301");
        Activity activity = CommunityScreens.open(CREATE, new Intent().putExtra("groupId", "301"));
        // nanoTime modulo 100000 keeps the title short while making a clash with older topics
        // unlikely; a time ending in 1234567 gives "Tapes 34567".
        String title = "Tapes " + System.nanoTime() % 100000;
        ((TextView) ScreenDriver.find(activity, R.id.title)).setText(title);
        ((TextView) ScreenDriver.find(activity, R.id.content)).setText("My first cassette.");

        // the add-photo button opens the picker for up to 9 photos
        activity.findViewById(R.id.image_add).performClick();
        // Robolectric records the picker's intent instead of launching it.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PICKER, picker.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check.
        assertEquals(9, picker.getIntExtra("max_select_count", 0));

        // the picker hands back one photo of this device
        File photo = new File(activity.getCacheDir(), "cassette.png");
        // A real 40 by 30 PNG in the cache dir gives the app a file it can read back.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(photo.getAbsolutePath());
        // Acts as the picker answering: the list of paths goes back under "select_result" with
        // RESULT_OK.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));

        ScreenDriver.click(activity, activity.getString(R.string.common_send));

        assertTrue(CommunityScreens.waitFor(() -> storedTopic(title) != null, 10000));
        JsonObject topic = storedTopic(title);
        assertEquals("301", topic.get("groupId").getAsString());
        assertEquals("My first cassette.", topic.get("brief").getAsString());
        JsonObject image = null;
        // The content is an array of parts; the loop keeps the props of the last part whose ptype
        // is pimg.
        for (com.google.gson.JsonElement part : topic.getAsJsonArray("content")) {
            if ("pimg".equals(part.getAsJsonObject().get("ptype").getAsString())) {
                image = part.getAsJsonObject().getAsJsonObject("props");
            }
        }
        assertNotNull(topic.toString(), image);
        // the app sends its own cached copy of the photo, re-encoded: the same picture, not the same bytes
        assertTrue(image.get("bytes").getAsLong() > 0);
        // The width of 40 matches the bitmap made for the photo.
        assertEquals(40, image.get("imgWidth").getAsInt());
    }

    @Test
    public void aTopicWithoutATitleIsNotSent() throws Exception {
        // No membership is set here; the missing title is caught before any request.
        Activity activity = CommunityScreens.open(CREATE, new Intent().putExtra("groupId", "301"));
        ((TextView) ScreenDriver.find(activity, R.id.content)).setText("No title here.");

        ScreenDriver.click(activity, activity.getString(R.string.common_send));
        // The pause gives any request that was sent time to be stored, so the check on stored
        // topics is not premature.
        CommunityScreens.waitFor(() -> false, 500);

        assertEquals(activity.getString(R.string.topic_title_hint), ShadowToast.getTextOfLatestToast());
        // Every stored topic is scanned; none may contain the typed text.
        for (JsonObject topic : MineFixture.storedRows("topics")) {
            assertFalse(topic.toString().contains("No title here."));
        }
    }
}
