package com.yy.ent.whistle.mobile.ui.play.lyric;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.play.convert.PlaySong;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A song's lyric parsed from LRC text (UTF-8): every "[mm:ss.xx]" tag in front of a line gives one
 * sentence, "[offset:ms]" shows them all that much earlier, other tags ([ti:], [ar:] ...) are
 * skipped. Sentences are sorted by time; each lasts until the next one starts, the last one until
 * the song ends.
 */
public final class Lyric {

    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?\\]");
    private static final Pattern OFFSET_TAG = Pattern.compile("^\\[offset:\\s*([+-]?\\d+)\\]");

    private final List<Sentence> sentences = new ArrayList<Sentence>();

    public Lyric(InputStream in, PlaySong song) {
        // start time -> line; a later line with the same time replaces the earlier one
        TreeMap<Long, String> lines = new TreeMap<Long, String>();
        long offset = 0;
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                Matcher offsetTag = OFFSET_TAG.matcher(line);
                if (offsetTag.find()) {
                    offset = Long.parseLong(offsetTag.group(1));
                } else {
                    parseLine(line, lines);
                }
            }
        } catch (IOException e) {
            Logger2.error(this, e);
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                Logger2.error(this, e);
            }
        }
        long end = song != null && song.getDuration() > 0 ? song.getDuration() * 1000L : Long.MAX_VALUE;
        List<Map.Entry<Long, String>> entries = new ArrayList<Map.Entry<Long, String>>(lines.entrySet());
        for (int i = 0; i < entries.size(); i++) {
            long from = Math.max(entries.get(i).getKey() - offset, 0);
            long to = i + 1 < entries.size() ? Math.max(entries.get(i + 1).getKey() - offset, 0) - 1 : end;
            // an empty line only ends the one before it
            if (!entries.get(i).getValue().isEmpty()) {
                sentences.add(new Sentence(entries.get(i).getValue(), from, Math.max(to, from)));
            }
        }
    }

    private static void parseLine(String line, Map<Long, String> lines) {
        Matcher tag = TIME_TAG.matcher(line);
        List<Long> times = new ArrayList<Long>();
        int contentStart = 0;
        while (tag.find() && tag.start() == contentStart) {
            long millis = 0;
            if (tag.group(3) != null) {
                // "5", "50" and "500" are all half a second
                millis = Long.parseLong((tag.group(3) + "00").substring(0, 3));
            }
            times.add((Long.parseLong(tag.group(1)) * 60 + Long.parseLong(tag.group(2))) * 1000 + millis);
            contentStart = tag.end();
        }
        for (Long time : times) {
            lines.put(time, line.substring(contentStart).trim());
        }
    }

    public List<Sentence> getSentences() {
        return sentences;
    }

    /**
     * The index of the sentence shown at time (ms); -1 before the first sentence or when there is
     * none.
     */
    public int getNowSentenceIndex(long time) {
        for (int i = sentences.size() - 1; i >= 0; i--) {
            if (time >= sentences.get(i).getFromTime()) {
                return i;
            }
        }
        return -1;
    }
}
