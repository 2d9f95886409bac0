/*
 * Runs a test loader through the support LoaderManager of a Robolectric activity.
 * FilterDataLoaderCallbackAdapter takes each LoaderResult and hands it to Callback as a
 * ResultHolder, and Callback appends it to results. SongsCountLoader counts its background loads
 * in a field the test reads, and when given an exception it throws it, which exercises the error
 * path. Its observers are registered on EventBus, so a notification through the DownloadSongClient
 * interface reaches the loader and brings another load. awaitResults runs the main looper until
 * the wanted number of results is in, and EventBus.release after each test drops registrations
 * left behind.
 */
package com.yy.android.bass.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.songbook.observer.FavorSongsObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A loader runs off the main thread and hands its result, or the error it failed with, to the
 * callback; an event that its observer hears makes it load again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseAsyncLoaderTest {

    /**
     * Taken from a fresh activity before each test, so loader ids never carry over between tests.
     */
    private LoaderManager loaderManager;

    /**
     * Filled on the main looper by Callback.onLoadFinished and read by awaitResults and the
     * assertions.
     */
    private final List<ResultHolder<String>> results = new ArrayList<ResultHolder<String>>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so loaders started on its
        // manager begin loading right away.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        loaderManager = activity.getSupportLoaderManager();
    }

    @After
    public void clear() {
        // EventBus holds static registrations. Without release, observers from one test would
        // still hear the next test's events.
        EventBus.release();
    }

    @Test
    public void resultReachesTheCallbackAndAnEventReloadsIt() {
        // A one-element array lets the anonymous callback hand the created loader back to the
        // test, which reads its loads count at the end.
        final SongsCountLoader[] created = new SongsCountLoader[1];
        loaderManager.initLoader(1, null, adapter(new Callback() {
            @Override
            public Loader<LoaderResult<ResultHolder<String>>> onCreateLoader(int id, Bundle args) {
                created[0] = new SongsCountLoader(getApplicationContext(), false, null);
                return created[0];
            }
        }));
        // The first background load raises loads from 0 to 1, hence "load 1".
        awaitResults(1);
        assertEquals("load 1", results.get(0).getData());

        // A database task announces a changed download: the loader's observer hears it.
        EventBus.notifyClients(DownloadSongClient.class, "onChange", "s1", null);
        awaitResults(2);
        assertEquals("load 2", results.get(1).getData());

        // Destroying the loader should unregister its observers. The event that follows then finds
        // no listener, and loads stays at 2.
        loaderManager.destroyLoader(1);
        EventBus.notifyClients(DownloadSongClient.class, "onChange", "s2", null);
        // Gives any reload that the event might have posted a chance to run before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, created[0].loads);
    }

    @Test
    public void failureReachesTheCallbackAsErrorAndAOneShotLoaderIsRemoved() {
        loaderManager.initLoader(2, null, adapter(new Callback() {
            @Override
            public Loader<LoaderResult<ResultHolder<String>>> onCreateLoader(int id, Bundle args) {
                // One-shot, and its every load throws the given CoreException.
                return new SongsCountLoader(getApplicationContext(), true,
                        new CoreException(CoreError.networkUnavailable()));
            }
        }));
        awaitResults(1);

        // The failure arrives as a ResultHolder with no data and the error's code, not as a
        // missing callback.
        assertNull(results.get(0).getData());
        assertEquals(CoreError.NETWORK_UNAVAILABLE, results.get(0).getError().code);
        // After its delivery, the one-shot loader is no longer registered under id 2.
        assertNull(loaderManager.getLoader(2));
    }

    private FilterDataLoaderCallbackAdapter<ResultHolder<String>> adapter(Callback callback) {
        return new FilterDataLoaderCallbackAdapter<ResultHolder<String>>(callback, loaderManager);
    }

    private static Context getApplicationContext() {
        // Same application object that Robolectric sets up for each test.
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    private void awaitResults(int count) {
        // Waits at most five seconds, running posted main-looper work every 10 ms.
        long end = System.currentTimeMillis() + 5000;
        while (results.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Requires the exact count, so a duplicate delivery also fails the test.
        assertEquals(count, results.size());
    }

    /**
     * Leaves only onCreateLoader to each test. onLoaderReset does nothing, so delivered results
     * stay in the list for the assertions.
     */
    private abstract class Callback implements LoaderCallback<ResultHolder<String>> {

        @Override
        public void onLoadFinished(Loader<LoaderResult<ResultHolder<String>>> loader, ResultHolder<String> data) {
            results.add(data);
        }

        @Override
        public void onLoaderReset() {
        }
    }

    /** Counts its loads, or fails with the given error; it watches the favourite-song events. */
    static class SongsCountLoader extends UIResponseAsyncDataLoader<String> {

        private final CoreException failure;

        /**
         * Written on the loader's background thread and read by the test thread, hence volatile.
         */
        volatile int loads;

        SongsCountLoader(Context context, boolean oneShot, CoreException failure) {
            // With oneShot set, the loader is expected to be gone from its manager after one
            // delivery, as the failure test checks.
            super(context, oneShot);
            this.failure = failure;
        }

        @Override
        protected LoaderResult<ResultHolder<String>> loadInBackgroundSafety() throws CoreException {
            // Counted before the failure check, so a failing load also counts.
            loads++;
            if (failure != null) {
                throw failure;
            }
            // Each load returns a new value, "load 1", "load 2" and so on, so the test can tell a
            // reload from a repeat delivery.
            return new LoaderResult<ResultHolder<String>>(ResultHolder.ofData("load " + loads));
        }

        @Override
        protected void onCreateObserver() {
            // The base class's observers are created first, and the FavorSongsObserver is added
            // alongside them. The test relies on it hearing DownloadSongClient's onChange to
            // trigger the second load.
            super.onCreateObserver();
            addObserver(new FavorSongsObserver(this));
        }

        @Override
        protected void registerObserver(LoaderObserver observer) {
            // Every observer added here must implement CoreClient, or this cast throws
            // ClassCastException.
            EventBus.register((CoreClient) observer);
        }

        @Override
        protected void unregisterObserver(LoaderObserver observer) {
            EventBus.unregister((CoreClient) observer);
        }
    }
}
