package com.yy.ent.whistle.mobile.ui.news;

import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.mineTab;
import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.next;
import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.registered;
import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.signInAs;
import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.yy.android.bass.loginsdk.entity.Authority;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.login.AccountScreens;
import com.yy.ent.whistle.mobile.ui.mine.MyNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;

/**
 * News as the app polls it and the Mine tab's badge opens it: another user's reply to the user's
 * comment lights the account header's badge, the news page lists it, and the user answers it from
 * there; an empty answer cannot be sent.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsScreenTest {

    private String subject;
    private String reply;

    /**
     * Publishes a comment on the daily subject as the phone account, through the comment host, with
     * the app's appid of subject comments.
     */
    private static void comment(String phone, String subject, String content, String replyToId) throws Exception {
        LoginSDK.INSTANCE.login(new Authority(phone, "secret1"));
        String form = "token=" + LoginSDK.INSTANCE.getTicket() + "&appid=4000&targetId=" + subject
                + "&content=" + URLEncoder.encode(content, "UTF-8")
                + (replyToId == null ? "" : "&replyToId=" + replyToId);
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:18080/comment/publish").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        assertEquals(200, http.getResponseCode());
        http.getInputStream().close();
    }

    private static JsonObject storedComment(String subject, String content) throws Exception {
        for (JsonObject row : MineFixture.storedRows("comments")) {
            if (subject.equals(row.get("targetId").getAsString()) && content.equals(row.get("content").getAsString())) {
                return row;
            }
        }
        return null;
    }

    /** The user commented on a subject, another user answered, and the app is signed in as the user. */
    @Before
    public void answeredComment() throws Exception {
        AccountScreens.loggedOut();
        String user = registered("secret1");
        // the wait between two SMS codes runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LoginSDK.SEND_SMS_INTERVAL_SECONDS + 1));
        String other = registered("secret1");
        subject = "subject-" + System.nanoTime();
        comment(user, subject, "Which singer is this?", null);
        comment(other, subject, "Her first album, 1998.", storedComment(subject, "Which singer is this?").get("id").getAsString());
        reply = storedComment(subject, "Her first album, 1998.").get("id").getAsString();
        signInAs(user, "secret1");
    }

    /** The Mine tab after the app's first news poll, with the account header's badge lit. */
    private static Activity mineAfterPoll() throws Exception {
        final Activity main = mineTab();
        assertTrue(ScreenDriver.waitFor(main, () -> ScreenDriver.find(main, R.id.footer_panel) != null, 10000));
        // KeepAliveManager polls the news 100 s after the app starts (and again after a failure);
        // the header's badge is shown only while there is unread news
        assertTrue(ScreenDriver.waitFor(main, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return ScreenDriver.find(main, R.id.badge) != null;
        }, 20000));
        return main;
    }

    private static Activity newsPage() throws Exception {
        Activity main = mineAfterPoll();
        ScreenDriver.find(main, R.id.badge).performClick();
        Activity news = next(main);
        assertEquals(MyNewsActivity.class, news.getClass());
        assertTrue(AccountScreens.waitForTexts(news, "Which singer is this?"));
        return news;
    }


    /** Taps the reply's row and picks the quick reply of its menu: the reply page. */
    private static void quickReply(Activity news) throws Exception {
        ScreenDriver.click(news, "Which singer is this?");
        assertTrue(ScreenDriver.waitFor(news, () -> ShadowDialog.getLatestDialog() != null, 5000));
        View option = ScreenDriver.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "快速回复");
        assertNotNull(option);
        ((View) option.getParent()).performClick();
        assertTrue(AccountScreens.waitFor(news, () -> ScreenDriver.find(news, R.id.et_reply) != null));
    }

    @Test
    public void aReplyLightsTheBadgeAndIsAnsweredFromTheNewsPage() throws Exception {
        Activity news = newsPage();
        assertTrue(ScreenDriver.texts(news).toString().contains("Her first album, 1998."));
        assertTrue(ScreenDriver.texts(news).toString(), ScreenDriver.texts(news).contains("来自 " + subject + " 的专题"));
        quickReply(news);
        type(news, R.id.et_reply, "Thanks!");
        ScreenDriver.find(news, R.id.text_action_text).performClick();

        assertTrue(AccountScreens.waitFor(news, () -> storedComment(subject, "Thanks!") != null));
        assertEquals(reply, storedComment(subject, "Thanks!").get("replyToId").getAsString());
    }

    @Test
    public void theNewsPageComesBackWhenTheScreenTurns() throws Exception {
        Activity main = mineAfterPoll();
        ScreenDriver.find(main, R.id.badge).performClick();
        ActivityController<MyNewsActivity> news = Robolectric.buildActivity(MyNewsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        news.recreate();
        assertTrue(AccountScreens.waitForTexts(news.get(), "Which singer is this?"));
    }

    @Test
    public void anEmptyAnswerCannotBeSent() throws Exception {
        Activity news = newsPage();
        quickReply(news);
        type(news, R.id.et_reply, "");

        assertFalse(ScreenDriver.find(news, R.id.text_action_text).isEnabled());
    }
}
