/*
 * Tests EventBus, a static registry of client objects, by registering Recorder instances and an
 * anonymous login client, then naming a callback interface and method for notifyClients. Each
 * Recorder appends a line to calls, so the list shows which clients ran, in what order and with
 * which arguments. The bus is released after each test so registrations do not carry into the
 * next.
 */
package com.yy.android.bass.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.songbook.model.FavorSongsClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** EventBus calls the named method of the registered clients of one callback interface. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBusTest {

    /**
     * JUnit makes a new test instance per test, so this list and both recorders start fresh each
     * time.
     */
    private final List<String> calls = new ArrayList<String>();

    private final Recorder first = new Recorder("first");

    private final Recorder second = new Recorder("second");

    @After
    public void clear() {
        EventBus.release();
    }

    @Test
    public void deliversToClientsOfTheInterfaceWithTheArguments() {
        LoginClient loginOnly = new LoginClient() {
            @Override
            public void onLogin(UserInfo userInfo) {
                calls.add("login");
            }

            @Override
            public void onLogout(boolean loggedOut) {
                calls.add("logout");
            }
        };
        EventBus.register(first);
        EventBus.register(loginOnly);
        // first is registered twice, yet the expected list holds one line per event, so a repeat
        // registration adds no second delivery.
        EventBus.register(first);

        // A boxed boolean reaches the primitive parameter, null the observer parameter.
        EventBus.notifyClients(FavorSongsClient.class, "onFavorChange", "s1", true, null);
        // loginOnly implements only LoginClient, so neither event reaches it.
        EventBus.notifyClients(DownloadSongClient.class, "onChange", "s2", null);

        // One line per notify call, in the order the calls were made.
        assertEquals(Arrays.asList("first favor s1 true", "first change s2"), calls);
    }

    @Test
    public void unregisteredClientIsNoLongerCalledAndAFailingOneStopsNoOther() {
        Recorder failing = new Recorder("failing") {
            @Override
            public void onChange(String songId, LoaderObserver observer) {
                throw new IllegalStateException("client failed");
            }
        };
        EventBus.register(failing);
        EventBus.register(first);
        EventBus.register(second);
        // second is expected to be called even though failing, registered earlier, throws; first
        // gets nothing once unregistered.
        EventBus.unregister(first);

        EventBus.notifyClients(DownloadSongClient.class, "onChange", "s3", null);

        assertEquals(Arrays.asList("second change s3"), calls);
    }

    private class Recorder implements DownloadSongClient, FavorSongsClient {

        private final String name;

        Recorder(String name) {
            this.name = name;
        }

        @Override
        public void onChange(String songId, LoaderObserver observer) {
            calls.add(name + " change " + songId);
        }

        @Override
        public void onFavorChange(String songId, boolean isFavor, LoaderObserver observer) {
            calls.add(name + " favor " + songId + " " + isFavor);
        }
    }
}
