package com.yy.ent.whistle.mobile.ui.listen.glory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubServer;

/**
 * The host's details, opened from a room as the room list's option button opens them, or by the
 * host's id: the host's name and signature or the link to the singer who they are, the room on
 * air with the song it plays, the host's song books; the room's enter button enters the room.
 * Details the backend cannot give leave the reload row.
 */
@RunWith(RobolectricTestRunner.class)
public class GloryDetailsScreenTest {

    @After
    public void closeScreens() {
        LiveScreens.closeAll();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    private static Activity details(RoomInfo room) throws Exception {
        Intent extras = new Intent();
        extras.putExtra("glory_pre_info", room);
        return LiveScreens.open("com.yy.ent.whistle.mobile.ui.listen.glory.GloryDetailsActivity", extras);
    }

    @Test
    public void theHostsRoomAndSongBooksAreShownAndTheRoomIsEntered() throws Exception {
        Activity host = details(LiveScreens.room(LiveScreens.FOLK_ROOM, LiveScreens.FOLK_HOST,
                "Evening Folk Hour", "Host Wen"));
        // The seed's host 5004: the room plays songs 1001..1003 of Lin Qing; the song book "Sea Air".
        assertTrue(ScreenDriver.texts(host).toString(), ScreenDriver.waitForTexts(host,
                "Host Wen", "Live every evening", "Morning Light", "Lin Qing", "Sea Air"));

        ScreenDriver.find(host, R.id.enterButton).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("com.yy.ent.whistle.mobile.ui.listen.channel.ChannelActivity",
                started.getComponent().getClassName());
        assertEquals((long) LiveScreens.FOLK_ROOM, ((RoomInfo) started.getSerializableExtra("ROOM_KEY")).getRoomId());
    }

    @Test
    public void aHostOpenedByIdWhoIsASingerLinksToTheSinger() throws Exception {
        // opened by the id alone, as the singer page's host link opens it; the seed's host 5003 is
        // the singer Su Yu (104)
        Activity host = LiveScreens.open("com.yy.ent.whistle.mobile.ui.listen.glory.GloryDetailsActivity",
                new Intent().putExtra("glory_id", "5003"));
        assertTrue(ScreenDriver.waitFor(host, () -> ScreenDriver.find(host, R.id.glory_details_singer) != null, 10000));
        ScreenDriver.find(host, R.id.glory_details_singer).performClick();
        Intent singer = shadowOf(host).getNextStartedActivity();
        assertEquals("104", singer.getStringExtra("singerId"));
    }

    @Test
    public void detailsOfAnUnknownHostLeaveTheReloadRow() throws Exception {
        Activity host = details(LiveScreens.room(123, 987654, "Nobody's room", "Nobody"));
        String reload = host.getString(R.string.more_progress_message);
        assertTrue(ScreenDriver.texts(host).toString(), ScreenDriver.waitForTexts(host, reload));
        assertFalse(ScreenDriver.texts(host).contains("Sea Air"));
    }
}
