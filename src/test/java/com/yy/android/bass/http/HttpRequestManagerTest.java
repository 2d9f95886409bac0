package com.yy.android.bass.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.yy.android.yymusic.api.result.search.SearchSongResult;
import com.yy.android.yymusic.api.vo.base.SearchSongVo;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.framework.util.CommonParams;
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

/** Requests through HttpRequestManager to the stub server, with the URLs the string resources give. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestManagerTest {

    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    @Before
    public void initUrls() {
        context = RuntimeEnvironment.getApplication();
        ApiUrls.init(context.getString(R.string.api_url_dev), context.getString(R.string.www_url_dev),
                context.getString(R.string.music_url_dev), context.getString(R.string.image_url),
                context.getString(R.string.fp_url), context.getString(R.string.base_domain_dev));
    }

    private static RequestParams params(String... pairs) {
        RequestParams params = new BasicRequestParams();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return params;
    }

    @Test
    public void searchAnswerIsParsedIntoTheCallersResultClass() {
        ApiResponse<SearchSongResult> response = HttpRequestManager.getInstance().get(ApiUrls.SEARCH_SONGS_URL,
                CommonParams.getCommonParams(context), params("word", "morning", "page", "1"), SearchSongResult.class);

        assertTrue(response.isSuccess());
        List<String> names = new ArrayList<String>();
        for (SearchSongVo song : response.data.getData().getResult()) {
            names.add(song.getSongName());
        }
        assertTrue(names.toString(), names.contains("Morning Light") && names.contains("Morning Ferry"));
        assertFalse(response.data.getData().isMore());
    }

    @Test
    public void nonZeroCodeIsParsedButIsNoSuccess() {
        ApiResponse<SearchSongResult> response = HttpRequestManager.getInstance().get(ApiUrls.SEARCH_SONGS_URL,
                CommonParams.getCommonParams(context), params("page", "1"), SearchSongResult.class);

        assertNull(response.error);
        assertFalse(response.isSuccess());
        assertEquals(-4, response.data.getCode());
    }

    @Test
    public void httpErrorStatusIsAServerErrorWithTheStatus() {
        ApiResponse<SearchSongResult> response = HttpRequestManager.getInstance().get(ApiUrls.API_URL + "/no/such",
                null, null, SearchSongResult.class);

        assertFalse(response.isSuccess());
        assertTrue(response.error instanceof ServerError);
        assertEquals(404, response.error.responseData.statusCode);
    }

    @Test
    public void asyncRequestsAnswerTheirListenersOnTheMainThread() {
        final List<Object> answers = new ArrayList<Object>();
        HttpRequestManager.getInstance().requestAsync(ApiUrls.SEARCH_SONGS_URL, null, params("word", "river"),
                response -> answers.add(response), error -> answers.add(error), SearchSongResult.class);
        HttpRequestManager.getInstance().requestAsync("http://127.0.0.1:1/api/search/songs", null, null,
                response -> answers.add(response), error -> answers.add(error), SearchSongResult.class);

        waitForMainThread(answers, 2);
        SearchSongResult result = answers.get(0) instanceof SearchSongResult ? (SearchSongResult) answers.get(0)
                : (SearchSongResult) answers.get(1);
        assertEquals(3, result.getData().getResult().size());
        assertTrue(answers.get(0) instanceof NetworkError || answers.get(1) instanceof NetworkError);
    }

    @Test
    public void downloadSavesTheFileAndReportsProgress() throws Exception {
        File target = new File(context.getCacheDir(), "songs/s1.wav");
        final List<Object> answers = new ArrayList<Object>();
        final List<ProgressInfo> progress = new ArrayList<ProgressInfo>();
        HttpRequestManager.getInstance().download(ApiUrls.MUSIC_URL + "/s1.wav", null, target.getPath(),
                path -> answers.add(path), error -> answers.add(error), info -> progress.add(info));

        waitForMainThread(answers, 1);
        assertEquals(target.getPath(), answers.get(0));
        assertTrue(target.length() > 0);
        ProgressInfo last = progress.get(progress.size() - 1);
        assertEquals(target.length(), last.getCurrent());
        assertEquals(target.length(), last.getTotal());
    }

    private static void waitForMainThread(List<?> answers, int count) {
        long end = System.currentTimeMillis() + 10000;
        while (answers.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(count, answers.size());
        assertNotNull(answers.get(0));
    }
}
