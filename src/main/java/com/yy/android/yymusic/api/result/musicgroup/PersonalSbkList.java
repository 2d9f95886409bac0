/*
 * A user's songbook lists held as references (created, followed, playing), plus maps from songbook
 * id to PSBookVo and SongbookVo. Created and followed references are returned raw, for callers to
 * resolve through getSbooks; only the playing one is resolved here.
 */
package com.yy.android.yymusic.api.result.musicgroup;

import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.yymusic.api.vo.base.SongbookVo;

import java.util.List;
import java.util.Map;

/** 我的歌单列表<br>
 *
 * 说明：<br>
 *
 * 1 createds、follows、playsbooks 中是 SongBookType<br>
 * 2 通过其 id 从 sbooks 中得到对应的 songbook<br> */

public class PersonalSbkList {
    /** 我创建的songbooks */
    private List<SongBookType> createds;
    /** 我关注的ids */
    private List<SongBookType> follows;
    /** 播放的songbooks */
    private SongBookType playsbooks;
    /** psbooks */
    private Map<String/* songBookId */, PSBookVo> psbooks;
    /** songBookId 对应的 songbook */
    private Map<String/* songBookId */, SongbookVo> sbooks;

    public List<SongBookType> getCreateds() {
        return createds;
    }

    public List<SongBookType> getFollows() {
        return follows;
    }

    /**
     * Null when either field is missing or sbooks has no entry for the playing id.
     */
    public SongbookVo getPlaysbooks() {
        return (null != sbooks && null != playsbooks) ? sbooks.get(playsbooks
                .getId()) : null;
    }

    public Map<String, PSBookVo> getPsbooks() {
        return psbooks;
    }

    public Map<String, SongbookVo> getSbooks() {
        return sbooks;
    }
}
