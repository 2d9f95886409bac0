package com.yy.android.yymusic.core.discovery.daily.model;

/**
 * The header of one day of the music daily: the day, its page views and its title.
 */
public final class DailyReport {
    private final long dateTime;
    private final long pageViews;
    private final String title;

    public DailyReport(long dateTime, long pageViews, String title) {
        this.dateTime = dateTime;
        this.pageViews = pageViews;
        this.title = title;
    }

    public long getDateTime() {
        return dateTime;
    }
}
