package com.yy.ent.whistle.mobile.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.ent.whistle.mobile.AppStarter;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.utils.download.DownloadTracker;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import backend.StubServer;

/**
 * In-app web pages: the laboratory opens the bridge's test page (served by the stub backend) in
 * the web screen; the page calls the app through the JS bridge's prompt() entry point as the
 * injected script does, and gets the ui, device and data modules' answers back (at once, and in its
 * callback); events are pushed into the page; an .apk link goes to the download manager.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private static final String TEST_PAGE = "http://127.0.0.1:18080/www/api.html";

    private static final String WEB_SCREEN = "com.yy.ent.whistle.mobile.ui.webview.JsSupportWebAcitivity";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    /**
     * The laboratory's "web to native" with no address typed: the web screen with the test page.
     */
    private static Activity openTestPage() throws Exception {
        Activity lab = ScreenDriver.open("com.yy.ent.whistle.mobile.ui.laboratory.LaboratoryRoomActivity", null);
        lab.findViewById(R.id.web_to_native).performClick();
        Intent next = shadowOf(lab).getNextStartedActivity();
        assertEquals(WEB_SCREEN, next.getComponent().getClassName());
        Activity web = ScreenDriver.open(WEB_SCREEN, next);
        ShadowLooper.idleMainLooper();
        return web;
    }

    private static WebView page(Activity web) {
        return (WebView) web.findViewById(R.id.webview_large);
    }

    /**
     * A call of the page through prompt(), as the bridge script makes it; the app's answer.
     */
    private static String call(WebView page, String module, String method, String callback, String args) throws Exception {
        String request = new JSONObject().put("module", module).put("method", method).put("callback", callback)
                .toString();
        return prompt(page, request, args);
    }

    private static String prompt(WebView page, String request, String args) {
        JsPromptResult result = new JsPromptResult(r -> { });
        boolean answered = shadowOf(page).getWebChromeClient().onJsPrompt(page, TEST_PAGE, request, args, result);
        return answered ? result.getStringResult() : null;
    }

    private static boolean pageGets(WebView page, String text) throws Exception {
        return AppStarter.idleUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains(text), 5000);
    }

    @Test
    public void theLabOpensTheTestPageAndThePageCallsTheBridge() throws Exception {
        Activity web = openTestPage();
        WebView page = page(web);
        assertEquals(TEST_PAGE, shadowOf(page).getLastLoadedUrl());
        assertEquals("Test WebView", ((TextView) web.findViewById(R.id.text_title)).getText().toString());

        // the stub backend serves the page
        HttpURLConnection connection = (HttpURLConnection) new URL(TEST_PAGE).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("musicApiBridge.invoke("));
        }

        // when the page has loaded, the bridge script goes in
        shadowOf(page).getWebViewClient().onPageStarted(page, TEST_PAGE, null);
        shadowOf(page).getWebViewClient().onPageFinished(page, TEST_PAGE);
        ShadowLooper.idleMainLooper();
        String injected = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(injected, injected.startsWith("javascript:") && injected.contains("window.musicApiBridge = {"));

        // device.getOSInfo answers at once and in the page's callback
        JSONObject answer = new JSONObject(call(page, "device", "getOSInfo", "cb1", "{}"));
        assertEquals(0, answer.getInt("code"));
        assertEquals("getOSInfo:ok", answer.getString("msg"));
        assertEquals("android", answer.getJSONObject("data").getString("OSType"));
        assertTrue(pageGets(page, "window.musicApiBridge.invokeWebMethod('cb1',JSON.parse('"));

        // data.isLogin: nobody is logged in
        answer = new JSONObject(call(page, "data", "isLogin", "", "{}"));
        assertFalse(answer.getJSONObject("data").getBoolean("state"));
    }

    @Test
    public void thePageOpensScreensAndGetsTheAsynchronousAnswersInItsCallback() throws Exception {
        Activity web = openTestPage();
        WebView page = page(web);

        assertEquals(0, new JSONObject(call(page, "ui", "openSongbook", "", "{\"songbookId\":\"602\"}")).getInt("code"));
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals("com.yy.ent.whistle.mobile.ui.songbook.SongBookGroupActivity", next.getComponent().getClassName());
        assertEquals("602", next.getStringExtra("songGroupId"));

        call(page, "ui", "openWebView", "", "{\"title\":\"Again\",\"url\":\"" + TEST_PAGE + "?again=1\",\"target\":\"_blank\"}");
        next = shadowOf(web).getNextStartedActivity();
        assertEquals(WEB_SCREEN, next.getComponent().getClassName());
        assertEquals(TEST_PAGE + "?again=1", next.getStringExtra("yyweburl"));
        assertEquals("Again", next.getStringExtra("yywebtitle"));

        // no one is logged in: the ticket is refused, in the page's callback
        JSONObject answer = new JSONObject(call(page, "data", "requestWebTicket", "cb7", "{}"));
        assertEquals(0, answer.getInt("code"));
        assertTrue(pageGets(page, "invokeWebMethod('cb7'"));
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("\"code\":-1"));
    }

    @Test
    public void callsThatGoWrongAreAnsweredAsFailures() throws Exception {
        WebView page = page(openTestPage());

        JSONObject answer = new JSONObject(call(page, "ui", "noSuchMethod", "", "{}"));
        assertEquals(-1, answer.getInt("code"));
        assertEquals("can't find the method name!", answer.getString("msg"));

        // toast without its message
        answer = new JSONObject(call(page, "ui", "toast", "", "{\"duration\":\"0\"}"));
        assertEquals(-1, answer.getInt("code"));

        // a module the app has not
        answer = new JSONObject(call(page, "nosuchmodule", "getOSInfo", "", "{}"));
        assertEquals(-1, answer.getInt("code"));
        // a prompt() that is not a bridge call
        assertNull(prompt(page, "What is your name?", ""));
        // a page of another site reaches no module
        String request = new JSONObject().put("module", "device").put("method", "getOSInfo").put("callback", "").toString();
        JsPromptResult result = new JsPromptResult(r -> { });
        assertFalse(shadowOf(page).getWebChromeClient().onJsPrompt(page, "http://example.com/page.html", request, "{}", result));
    }

    @Test
    public void loginEventsArePushedToThePage() throws Exception {
        WebView page = page(openTestPage());
        EventBus.notifyClients(LoginClient.class, "onLogout", true);
        assertTrue(pageGets(page, "javascript:ed.event.onEventNotify('"));
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("onUserLogout"));
    }

    @Test
    public void anApkLinkIsHandedToTheDownloadManager() throws Exception {
        WebView page = page(openTestPage());
        String apk = "http://127.0.0.1:18080/www/app-update.apk";
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, apk));

        Context app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertNotNull(request);
        assertEquals(apk, shadowOf(request).getUri().toString());
        assertEquals("application/vnd.android.package-archive", shadowOf(request).getMimeType().toString());
        assertEquals("app-update.apk", shadowOf(request).getTitle().toString());
        assertTrue(shadowOf(request).getDestination().toString()
                .endsWith(Environment.DIRECTORY_DOWNLOADS + "/app-update.apk"));
        // the download is tracked, so its completion offers the install
        assertTrue(AppStarter.idleUntil(() -> DownloadTracker.isTracked(0), 5000));

        // other links stay in the page
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, TEST_PAGE + "?next=1"));
    }
}
