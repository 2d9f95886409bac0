package com.yy.android.yymusic.api.vo.musicgroup;

import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.api.vo.base.TopicVo;

import java.util.List;

/**
 * One page of the music daily: date is the day as yyyyMMdd and browse its page views; more tells
 * whether an earlier day can be fetched.
 */
public class DailyPageVo {
    private String date;
    private long browse;
    private boolean more;
    private List<PSBookVo> psbooks;
    private List<SongVo> songs;
    private List<TopicVo> topics;

    public String getDate() {
        return date;
    }

    public long getBrowse() {
        return browse;
    }

    public boolean isMore() {
        return more;
    }

    public List<PSBookVo> getPsbooks() {
        return psbooks;
    }

    public List<SongVo> getSongs() {
        return songs;
    }

    public List<TopicVo> getTopics() {
        return topics;
    }
}
