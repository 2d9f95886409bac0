/*
 * Drives HttpRequestManager's asynchronous request and download calls against the stub server and
 * checks where and how each answer arrives. Before every test ApiUrls is filled from the dev
 * string resources, because the search and music URLs used below are read from it. Each listener
 * stores its answer through onMainThread, which swaps in a marker string when the callback ran off
 * the main looper. waitForMainThread then runs the paused main looper until the expected number of
 * answers is in, so posted callbacks can run.
 */
package com.yy.android.bass.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.yy.android.yymusic.api.result.search.SearchSongResult;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.ent.whistle.mobile.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.StubServer;

/**
 * The asynchronous forms of HttpRequestManager against the stub server: answers and failures reach
 * the listeners on the main thread; a download is saved with its progress. (The synchronous forms
 * are tested through the services in BackendServicesTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestManagerTest {

    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in the class. Every request here except the loopback one on
        // port 1 goes to this server.
        StubServer.ensureRunning();
    }

    @Before
    public void initUrls() {
        // Each test builds its URLs from ApiUrls, so the addresses are set again before every
        // test, from this application's resources.
        context = RuntimeEnvironment.getApplication();
        ApiUrls.init(context.getString(R.string.api_url_dev), context.getString(R.string.www_url_dev),
                context.getString(R.string.music_url_dev), context.getString(R.string.image_url),
                context.getString(R.string.fp_url), context.getString(R.string.base_domain_dev));
    }

    /**
     * Reads the arguments as alternating key and value: params("word", "river") gives one entry,
     * word=river. An odd count fails on pairs[i + 1] with ArrayIndexOutOfBoundsException.
     */
    private static RequestParams params(String... pairs) {
        RequestParams params = new BasicRequestParams();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return params;
    }

    @Test
    public void asyncRequestsAnswerTheirListenersOnTheMainThread() {
        final List<Object> answers = new ArrayList<Object>();
        // Expected to succeed, so SearchSongResult comes through the response listener.
        HttpRequestManager.getInstance().requestAsync(ApiUrls.SEARCH_SONGS_URL, null, params("word", "river"),
                response -> answers.add(onMainThread(response)), error -> answers.add(onMainThread(error)),
                SearchSongResult.class);
        // Nothing answers on loopback port 1 in this test, so this call is expected to end in the
        // error listener with a NetworkError.
        HttpRequestManager.getInstance().requestAsync("http://127.0.0.1:1/api/search/songs", null, null,
                response -> answers.add(onMainThread(response)), error -> answers.add(onMainThread(error)),
                SearchSongResult.class);

        // The two requests run at the same time, so the order of their answers is not fixed.
        waitForMainThread(answers, 2);
        // Picks whichever answer is the result. A marker string from onMainThread fails this cast
        // or the NetworkError check below.
        SearchSongResult result = answers.get(0) instanceof SearchSongResult ? (SearchSongResult) answers.get(0)
                : (SearchSongResult) answers.get(1);
        assertEquals(3, result.getData().getResult().size());
        assertTrue(answers.get(0) instanceof NetworkError || answers.get(1) instanceof NetworkError);
    }

    @Test
    public void downloadSavesTheFileAndReportsProgress() throws Exception {
        File target = new File(context.getCacheDir(), "songs/1001.wav");
        final List<Object> answers = new ArrayList<Object>();
        final List<ProgressInfo> progress = new ArrayList<ProgressInfo>();
        // The error listener stores its value without onMainThread, so an error on any thread is
        // recorded as it is and then fails the path comparison below.
        HttpRequestManager.getInstance().download(ApiUrls.MUSIC_URL + "/1001.wav", null, target.getPath(),
                path -> answers.add(onMainThread(path)), error -> answers.add(error), info -> progress.add(info));

        // Waits only for the success or error answer, not for progress events.
        waitForMainThread(answers, 1);
        assertEquals(target.getPath(), answers.get(0));
        assertTrue(target.length() > 0);
        // An empty progress list throws here. Otherwise the final event must report the file's
        // full length both as done and as total.
        ProgressInfo last = progress.get(progress.size() - 1);
        assertEquals(target.length(), last.getCurrent());
        assertEquals(target.length(), last.getTotal());
    }

    private static Object onMainThread(Object answer) {
        // Returning a marker instead of throwing keeps the failure visible in the assertions,
        // since an exception thrown on a background thread would not reach the test.
        return Looper.myLooper() == Looper.getMainLooper() ? answer : "delivered off the main thread";
    }

    private static void waitForMainThread(List<?> answers, int count) {
        // Gives up after ten seconds. The assertion below then reports how many answers came.
        long end = System.currentTimeMillis() + 10000;
        while (answers.size() < count && System.currentTimeMillis() < end) {
            // Runs the callbacks that have been posted to the paused main looper. The short sleep
            // lets the network threads make progress between passes.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Requires the exact count, so an extra answer that arrived before the loop ended also
        // fails.
        assertEquals(count, answers.size());
        assertNotNull(answers.get(0));
    }
}
