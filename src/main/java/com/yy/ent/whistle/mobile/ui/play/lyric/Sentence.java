package com.yy.ent.whistle.mobile.ui.play.lyric;

/**
 * One timed line of a lyric: shown from fromTime to toTime, both in milliseconds and inclusive.
 */
public final class Sentence {

    private final String content;
    private final long fromTime;
    private final long toTime;

    Sentence(String content, long fromTime, long toTime) {
        this.content = content;
        this.fromTime = fromTime;
        this.toTime = toTime;
    }

    public String getContent() {
        return content;
    }

    public long getFromTime() {
        return fromTime;
    }

    public long getToTime() {
        return toTime;
    }

    public boolean isInTime(long time) {
        return time >= fromTime && time <= toTime;
    }
}
