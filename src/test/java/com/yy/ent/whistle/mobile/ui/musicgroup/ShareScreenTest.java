/*
 * Checks sharing from a topic screen. The navigator's openShare is expected to start the custom
 * share activity with the topic's id; Robolectric only records that intent, so the test builds the
 * share activity from it by hand. A tap on the share button must then finish the activity, show
 * the success toast and leave the topic's title and image address in the Umeng service's entity.
 * In the second test the active network is cleared first, and openShare must start no activity at
 * all.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.share.model.UMengShareModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing (AppNavigator.openShare): the share panel sends a topic to WeChat through Umeng's share
 * and says so; without a network the panel does not open.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {

    /**
     * Screens are named as strings, for the build check and for comparison with started intents'
     * component names.
     */
    private static final String TOPIC = "com.yy.ent.whistle.mobile.ui.musicgroup.topic.TopicActivity";
    private static final String SHARE = "com.yy.ent.whistle.mobile.ui.share.CustomShareActivity";

    @BeforeClass
    public static void inTheBuild() {
        ScreenDriver.requireInBuild(TOPIC, SHARE);
    }

    @After
    public void close() {
        CommunityScreens.closeAll();
    }

    /**
     * Topic 801 with an image address, a title and a text; the first test later looks for this
     * same title and image address in what was shared.
     */
    private static UMengShareModel model() {
        return UMengShareModel.createTopicShareModel("801", "http://127.0.0.1:18080/img/topic/801.png",
                "Which song made you pick up a guitar?", "Tell us the first one.");
    }

    @Test
    public void aTopicIsSharedToWeChat() throws Exception {
        Activity topic = CommunityScreens.open(TOPIC, new Intent().putExtra("topicId", "801"));
        CommunityScreens.navigate("openShare", topic, model(), "Topic", "801");
        // Robolectric records started activities instead of launching them; this is the intent
        // openShare fired.
        Intent next = shadowOf(topic).getNextStartedActivity();
        assertEquals(SHARE, next.getComponent().getClassName());
        assertEquals("801", next.getStringExtra("targetId"));

        // Class.forName with asSubclass turns the recorded name into an Activity class; setup runs
        // the create, start and resume steps.
        Activity share = Robolectric.buildActivity(Class.forName(SHARE).asSubclass(Activity.class), next).setup().get();
        ScreenDriver.click(share, share.getString(R.string.share_wechat));
        CommunityScreens.waitFor(() -> share.isFinishing(), 5000);

        assertTrue(share.isFinishing());
        assertEquals(share.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        // What was shared is read from the entity of the service obtained under this key.
        SocializeEntity shared = UMServiceFactory.getUMSocialService("com.umeng.share").getEntity();
        assertTrue(shared.getShareContent(), shared.getShareContent().contains("Which song made you pick up a guitar?"));
        assertEquals("http://127.0.0.1:18080/img/topic/801.png", shared.getMedia().toUrl());
    }

    @Test
    public void withoutANetworkTheSharePanelDoesNotOpen() throws Exception {
        Activity topic = CommunityScreens.open(TOPIC, new Intent().putExtra("topicId", "801"));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to any code that asks the
        // ConnectivityManager.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        CommunityScreens.navigate("openShare", topic, model(), "Topic", "801");

        // Null means no activity was started.
        assertNull(shadowOf(topic).getNextStartedActivity());
    }
}
