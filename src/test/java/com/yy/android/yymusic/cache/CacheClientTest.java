/*
 * Tests that CacheClient stores values and loads them back asynchronously, keeping a separate
 * cache for each user. Each test resets CacheClientFactory to its shared client. load() waits for
 * the callback, which arrives on the main looper and has to be pumped by the test. The second test
 * moves between the shared client and a user client through init and clear.
 */
package com.yy.android.yymusic.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.internal.LinkedTreeMap;
import com.yy.android.bass.util.config.BasicConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** The cache keeps what the download tracker and the group page store, per user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheClientTest {

    @Before
    public void setUp() {
        // The cache needs an application context, and clear puts the factory back on the shared
        // client so no user from an earlier test remains.
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        CacheClientFactory.clear();
    }

    /** Loads key and waits for the callback, which runs on the main thread. */
    private static Object[] load(CacheClient client, String key) throws Exception {
        // Single-element arrays let the anonymous callback write results that the enclosing method
        // can read.
        final Object[] result = new Object[1];
        final boolean[] done = new boolean[1];
        client.load(key, new CacheCallback() {
            @Override
            public void onResult(Object content) {
                result[0] = content;
                done[0] = true;
            }
        });
        // Polls up to 500 times, 10 ms apart, for about 5 s in all. Each round drains the main
        // looper, because the callback is posted there and would otherwise never run.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("callback did not run", done[0]);
        return result;
    }

    @Test
    public void storedMapComesBackAsMap() throws Exception {
        CacheClient client = CacheClientFactory.getClient();
        Map<String, String> ids = new HashMap<String, String>();
        ids.put("42", "song.mp3");
        client.put("DOWNLOAD_FILE_ID", ids);

        Object content = load(client, "DOWNLOAD_FILE_ID")[0];
        // The HashMap comes back as Gson's LinkedTreeMap. The value is kept as JSON and read back
        // without its original type, so only the generic map shape survives.
        assertTrue(content instanceof LinkedTreeMap);
        assertEquals("song.mp3", ((Map<?, ?>) content).get("42"));

        // A key that was never stored still gets a callback, with null as the content.
        assertNull(load(client, "never_stored")[0]);
    }

    @Test
    public void eachUserHasOwnCache() throws Exception {
        CacheClient shared = CacheClientFactory.getClient();
        shared.put("cache_music_group_dynimic_time", "shared");

        // After init with a user id, getClient returns a different client whose cache does not
        // hold the shared value.
        CacheClientFactory.init("1001");
        CacheClient user = CacheClientFactory.getClient();
        assertNotSame(shared, user);
        assertNull(load(user, "cache_music_group_dynimic_time")[0]);
        user.put("cache_music_group_dynimic_time", "mine");
        assertEquals("mine", load(user, "cache_music_group_dynimic_time")[0]);

        CacheClientFactory.clear();
        // clear brings back the very same shared instance, with the value written before the user
        // switch still in it.
        assertSame(shared, CacheClientFactory.getClient());
        assertEquals("shared", load(shared, "cache_music_group_dynimic_time")[0]);
    }
}
