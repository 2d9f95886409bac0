/*
 * Holds the parts of a daily recommendation page that DailyLoader assembles: a report, a
 * recommended section with its highlight entries, a song list, a topic and a more flag. It is a
 * plain mutable bean. A part stays null when the loader found no data for it or failed to build
 * it, so readers must check each part before use.
 */
package com.yy.android.yymusic.core.discovery.daily.model;

import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.discovery.home.model.HomeEntry;
import com.yy.android.yymusic.core.discovery.home.model.HomeItem;

import java.util.List;

/**
 * 每日推荐数据模型
 * 
 */
public final class DailyPageModel {

    private DailyReport report;

    private HomeItem section;

    private List<HomeEntry> highlights;

    private List<SongVo> songs;

    private DailyTopic topic;

    /**
     * Copied from DailyPageVo.isMore() by the loader; false until set.
     */
    private boolean more;

    public final void setReport(DailyReport report) {
        this.report = report;
    }

    public final void setTopic(DailyTopic topic) {
        this.topic = topic;
    }

    public final void setSection(HomeItem section) {
        this.section = section;
    }

    public final void setHighlights(List<HomeEntry> highlights) {
        this.highlights = highlights;
    }

    public final void setMore(boolean more) {
        this.more = more;
    }

    public final boolean isMore() {
        return this.more;
    }

    public final DailyReport getReport() {
        return this.report;
    }

    public final void setSongs(List<SongVo> songs) {
        this.songs = songs;
    }

    public final HomeItem getSection() {
        return this.section;
    }

    public final List<HomeEntry> getHighlights() {
        return this.highlights;
    }

    public final List<SongVo> getSongs() {
        return this.songs;
    }

    public final DailyTopic getTopic() {
        return this.topic;
    }
}
