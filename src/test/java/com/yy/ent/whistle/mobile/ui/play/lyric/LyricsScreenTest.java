/*
 * Plays a song from album 201 on the stub server, turns the player's pager to the lyrics page and
 * checks what the LyricView holds. lines and highlighted read the view's sentences and
 * highlightIndex fields directly. drag mimics a user's seek by calling the seek bar's own change
 * listener around a progress change. The rule restarts a playing queue of songs 1001 to 1005
 * before each test.
 */
package com.yy.ent.whistle.mobile.ui.play.lyric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.SeekBar;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.play.PlayScreens;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.listen.LiveScreens;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.StubServer;

/**
 * The lyrics page: the playing song's lyric comes from the stub server, and the highlighted line
 * follows the song, also when the user drags the play bar to another point.
 */
@RunWith(RobolectricTestRunner.class)
public class LyricsScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    @Rule
    public final TestRule firstStart = PlayScreens.firstStartPlaying(214000, "1001", "1002", "1003", "1004", "1005");

    private static List<String> lines(LyricView view) {
        List<String> lines = new ArrayList<String>();
        // Null sentences mean no lyric is loaded yet; an empty list is returned so the string
        // comparisons still work.
        if (view.sentences != null) {
            for (Sentence sentence : view.sentences) {
                lines.add(sentence.getContent());
            }
        }
        return lines;
    }

    private static String highlighted(LyricView view) {
        // Returns null when there are no sentences or the index is outside the list, which
        // includes -1 before the first line.
        return view.sentences != null && view.highlightIndex >= 0 && view.highlightIndex < view.sentences.size()
                ? view.sentences.get(view.highlightIndex).getContent() : null;
    }

    /** As the user drags the play bar's thumb to the time and lets go. */
    private static void drag(SeekBar bar, int millis) throws Exception {
        // SeekBar offers no getter for its change listener, so the private field is read by
        // reflection under the framework's field name.
        Field field = SeekBar.class.getDeclaredField("mOnSeekBarChangeListener");
        field.setAccessible(true);
        SeekBar.OnSeekBarChangeListener listener = (SeekBar.OnSeekBarChangeListener) field.get(bar);
        // Calling start and stop tracking around setProgress gives the listener the same sequence
        // a real drag produces.
        listener.onStartTrackingTouch(bar);
        bar.setProgress(millis);
        listener.onStopTrackingTouch(bar);
    }

    /** The player of the album Southern Rain's song, playing it, turned to its lyrics page. */
    private static Activity lyricsPage(String song, String songId) throws Exception {
        final Activity player = PlayScreens.tapSong(PlayScreens.album("201", song), song);
        assertTrue(LiveScreens.waitFor(player, () -> PlayScreens.playing(songId), 30000));
        ((ViewPager) ScreenDriver.find(player, R.id.pager)).setCurrentItem(2);
        return player;
    }

    @Test
    public void theLyricIsShownInStepWithTheSong() throws Exception {
        final Activity player = lyricsPage("Morning Light", "1001");
        final LyricView lyric = ((LyricScrollView) player.findViewById(R.id.lyric_scroll_view)).getLyricView();
        // The lyric arrives asynchronously from the server, so lines are read only once hasLyric
        // is true.
        assertTrue(LiveScreens.waitFor(player, () -> lyric.hasLyric(), 30000));
        assertEquals("[Morning Light, the first line of the song, the second line of the song, the chorus comes back again]",
                lines(lyric).toString());

        // 11000 ms falls inside the second line's time, and the position check below confirms the
        // seek reached the play service.
        drag((SeekBar) ScreenDriver.find(player, R.id.seekbar), 11000);
        assertTrue(LiveScreens.waitFor(player, () -> "the second line of the song".equals(highlighted(lyric)), 15000));
        assertTrue(PlayerController.playService.position() >= 11000);
        // The small lyric on the player's main page follows too.
        final LyricView small = (LyricView) player.findViewById(R.id.details_lyric);
        assertTrue(LiveScreens.waitFor(player, () -> "the second line of the song".equals(highlighted(small)), 15000));
    }

    @Test
    public void aSongWithAnEmptyLyricShowsNoLyric() throws Exception {
        final Activity player = lyricsPage("Lantern", "1005");
        final LyricView lyric = ((LyricScrollView) player.findViewById(R.id.lyric_scroll_view)).getLyricView();
        // The no-lyric text is private, so it is read by reflection and compared with the
        // no_lyrics string.
        final Field shown = LyricView.class.getDeclaredField("noLyricText");
        shown.setAccessible(true);
        final String none = player.getString(R.string.no_lyrics);
        assertTrue(LiveScreens.waitFor(player, () -> !lyric.hasLyric() && none.equals(shown.get(lyric)), 15000));
    }
}
