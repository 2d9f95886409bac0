package com.yy.ent.whistle.mobile.service.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.StubServer;

/**
 * Playing from the notification, the lock screen and the headset: the notification shows the song
 * and its next key plays the next one; a headset key pauses and the lock screen shows the song
 * paused. With nothing to play, a headset key plays nothing and the app says it cannot play.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    @Rule
    public final TestRule firstStart = PlayScreens.firstStartPlaying(200000, "1006", "1007", "1008", "1009", "1010");

    /** The notification the service shows while it plays, as the status bar lays it out. */
    private static View notification() {
        Notification notification = shadowOf(PlayerController.playService).getLastForegroundNotification();
        assertNotNull(notification);
        Application app = RuntimeEnvironment.getApplication();
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    /**
     * As the headset's key is pressed: the system hands the key to the app's media button receiver
     * (the manifest's, a new instance each time), which asks the service to act.
     */
    private static void pressHeadsetKey(int keyCode, int action) {
        Application app = RuntimeEnvironment.getApplication();
        new MediaButtonIntentReceiver().onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setClassName(app, MediaButtonIntentReceiver.class.getName())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, keyCode)));
        PlayScreens.deliverServiceStarts();
    }

    /** The lock screen's remote control client: its play state and the title it shows. */
    private static Object lockScreen(String field) throws Exception {
        Field controller = RemoteControlController.class.getDeclaredField("mRemoteControlClient");
        controller.setAccessible(true);
        Object client = ((RemoteControlCompat) controller.get(PlayerController.playService.mLockScreenHelper))
                .getRemoteControlClient();
        Field value = client.getClass().getDeclaredField(field);
        value.setAccessible(true);
        return value.get(client);
    }

    @Test
    public void theNotificationShowsTheSongFollowsTheNextKeyAndOpensTheApp() throws Exception {
        final Activity player = PlayScreens.playNeonRiver();
        assertTrue(LiveScreens.waitFor(player, () -> shadowOf(PlayerController.playService).getLastForegroundNotification() != null, 30000));
        assertEquals("Neon River", ((TextView) notification().findViewById(R.id.title)).getText().toString());

        pressHeadsetKey(KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.ACTION_DOWN);
        assertTrue(LiveScreens.waitFor(player, () -> PlayScreens.playing("1009")
                && "Rooftops".equals(((TextView) notification().findViewById(R.id.title)).getText().toString()), 30000));

        // A tap on it opens the app at its start.
        Intent tap = shadowOf(shadowOf(PlayerController.playService).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals("com.yy.ent.whistle.mobile.ui.splash.SplashActivity", tap.getComponent().getClassName());
        assertEquals("NOTIF_SERVICE", tap.getStringExtra("started_from"));
    }

    @Test
    public void aHeadsetKeyPausesAndTheLockScreenShowsTheSongPaused() throws Exception {
        final Activity player = PlayScreens.playNeonRiver();
        // A key's release alone does nothing.
        pressHeadsetKey(KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.ACTION_UP);
        assertTrue(PlayScreens.playing("1008"));

        pressHeadsetKey(KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.ACTION_DOWN);
        assertTrue(LiveScreens.waitFor(player, () -> PlayScreens.paused("1008"), 15000));
        assertTrue(LiveScreens.waitFor(player, () -> !ScreenDriver.find(player, R.id.btn_play).isSelected(), 15000));
        assertEquals(2, lockScreen("mPlaybackState"));
        assertEquals("Neon River", ((Bundle) lockScreen("mMetadata")).getString(String.valueOf(MediaMetadataRetriever.METADATA_KEY_TITLE)));
    }

    @Test
    public void withNothingToPlayAHeadsetKeyPlaysNothing() throws Exception {
        final Activity main = LiveScreens.startMain();
        assertTrue(LiveScreens.waitFor(main, () -> PlayerController.playService != null, 15000));
        pressHeadsetKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.ACTION_DOWN);
        final String cannot = main.getString(R.string.notify_play_demand_failed);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                LiveScreens.waitFor(main, () -> cannot.equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertFalse(PlayerController.isPlaying());
    }
}
