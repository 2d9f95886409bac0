/*
 * Checks the lyric parser's timing. parse wraps an LRC string and a song duration in seconds into
 * a Lyric, through a PlaySong converted from a SongVo, and the tests read all times back in
 * milliseconds.
 */
package com.yy.ent.whistle.mobile.ui.play.lyric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.play.convert.PlaySong;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * The lyric's timing rules: tags and untimed lines are skipped, lines with several times repeat,
 * the offset shifts everything, and each line lasts until the next.
 */
public class LyricTest {

    private static Lyric parse(String lrc, long durationSeconds) {
        // Only the id and the duration are set; the duration bounds the last sentence's end, so 90
        // seconds gives 90000 ms.
        SongVo vo = new SongVo();
        vo.setSongId("1");
        vo.setDuration(durationSeconds);
        PlaySong song = SongInfoConverter.toSongInfo(vo);
        return new Lyric(new ByteArrayInputStream(lrc.getBytes(StandardCharsets.UTF_8)), song);
    }

    @Test
    public void timedLinesAreSortedAndEachLastsUntilTheNext() {
        Lyric lyric = parse("[ti:Song]\n[ar:Singer]\nno time here\n[00:10.50]second\n[00:02]first\n"
                + "[00:20.5][01:00.25]chorus\n", 90);
        // The tags and the untimed line give no sentences, and the chorus's two times give two, so
        // there are four in all.
        assertEquals(4, lyric.getSentences().size());
        assertEquals("first", lyric.getSentences().get(0).getContent());
        assertEquals(2000, lyric.getSentences().get(0).getFromTime());
        // A line ends 1 ms before the next one starts: second begins at 10500, so first ends at
        // 10499.
        assertEquals(10499, lyric.getSentences().get(0).getToTime());
        assertEquals("chorus", lyric.getSentences().get(2).getContent());
        assertEquals(20500, lyric.getSentences().get(2).getFromTime());
        assertEquals(60250, lyric.getSentences().get(3).getFromTime());
        assertEquals(90000, lyric.getSentences().get(3).getToTime());

        // Before the first line starts there is no current sentence, reported as -1.
        assertEquals(-1, lyric.getNowSentenceIndex(1999));
        assertEquals(0, lyric.getNowSentenceIndex(2000));
        assertEquals(1, lyric.getNowSentenceIndex(10500));
        assertEquals(3, lyric.getNowSentenceIndex(89000));
        // Index 1 is second, from 10500 to 20499, so 20499 is still inside it.
        assertTrue(lyric.getSentences().get(1).isInTime(20499));
    }

    @Test
    public void offsetShowsLinesEarlierAndNoTimedLineMeansNoSentence() {
        Lyric lyric = parse("[offset:500]\n[00:01.00]a\n[00:03.00]b\n", 10);
        // offset:500 moves 1000 to 500 and 3000 to 2500: the offset is subtracted from every time.
        assertEquals(500, lyric.getSentences().get(0).getFromTime());
        assertEquals(2500, lyric.getSentences().get(1).getFromTime());

        // With no timed line the list is empty, and an empty lyric reports -1 at any time.
        assertEquals(0, parse("just words\n[ti:x]\n", 10).getSentences().size());
        assertEquals(-1, parse("", 10).getNowSentenceIndex(5000));
    }
}
