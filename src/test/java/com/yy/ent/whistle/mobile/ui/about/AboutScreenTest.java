/*
 * Opens the about screen and waits for the version text. It then clicks the privacy link and reads
 * the URL from the intent the screen tried to start, without launching the web screen. Finally it
 * fetches that same URL over HTTP and checks the page's heading, which ties the string resource to
 * a page the stub server actually serves.
 */
package com.yy.ent.whistle.mobile.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The about screen shows the app's version and opens the privacy page of the stub server's www
 * host in the web screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {

    @Test
    public void showsTheVersionAndOpensThePrivacyPage() throws Exception {
        final Activity activity = ScreenDriver.open("com.yy.ent.whistle.mobile.ui.about.AboutUsActivity", null);
        assertTrue(ScreenDriver.texts(activity).toString(), ScreenDriver.waitForTexts(activity, "1.0.0"));

        ScreenDriver.find(activity, R.id.text_privacy_policy_url).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        String url = activity.getString(R.string.privacy_policy_url);
        assertEquals(url, web.getStringExtra("yyweburl"));

        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        InputStream in = page.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads in 4096-byte chunks until read returns -1 at end of stream, writing only the n
        // bytes each read filled.
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        in.close();
        assertTrue(body.toString("UTF-8").contains("<h1>Privacy policy</h1>"));
    }
}
