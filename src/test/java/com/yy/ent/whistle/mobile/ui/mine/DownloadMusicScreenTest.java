package com.yy.ent.whistle.mobile.ui.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import com.yy.android.yymusic.core.utils.SongFileCache;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.play.PlayScreens;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Downloads: the download entry of a song's menu fetches the song's file into the download
 * directory, and the download manager of the main menu lists it as downloaded; asking again for
 * a song already downloaded fetches nothing and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadMusicScreenTest {

    @org.junit.Before
    public void forgetEarlierScreens() throws Exception {
        MineScreens.forgetEarlierScreens();
    }

    @After
    public void closeScreens() {
        LiveScreens.closeAll();
    }

    /** Taps the download entry of the song's menu on the screen. */
    private static void download(Activity screen, String song) throws Exception {
        ScreenDriver.clickNear(screen, song);
        final String download = screen.getString(R.string.action_sheet_download);
        assertTrue(MineScreens.waitFor(screen, () -> MineScreens.lastDialog() != null
                && ScreenDriver.texts(MineScreens.lastDialog()).contains(download)));
        MineScreens.clickIn(MineScreens.lastDialog(), download);
    }

    @Test
    public void aSongDownloadedFromItsMenuIsListedByTheDownloadManager() throws Exception {
        PlayScreens.onWifi();
        final Activity main = MineScreens.mine();
        final File file = new File(SongFileCache.getSongCachePath("1010.mp3"));
        file.delete();
        final Activity album = PlayScreens.album("202", "Subway Poem");

        download(album, "Subway Poem");
        assertTrue(MineScreens.waitFor(album, () -> file.length() > 0));

        // The main menu's download entry opens the manager on its downloaded songs.
        ScreenDriver.find(main, R.id.right_set).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        MineScreens.clickIn(menu.getContentView(), main.getString(R.string.download));
        assertTrue(ScreenDriver.texts(main).toString(), MineScreens.shows(main,
                main.getString(R.string.downloaded_music_tab_title), "Subway Poem"));

        // Asked again, the song is not fetched twice.
        download(album, "Subway Poem");
        assertTrue(ShadowToast.getTextOfLatestToast(), MineScreens.waitFor(album, () -> "歌曲已下载..".equals(ShadowToast.getTextOfLatestToast())));
    }
}
