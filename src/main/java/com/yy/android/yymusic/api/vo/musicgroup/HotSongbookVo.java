package com.yy.android.yymusic.api.vo.musicgroup;

import java.io.Serializable;

/**
 * A song book on the discovery page; type 910 is a public song book, any other a private one.
 */
public class HotSongbookVo implements Serializable {
    private String id;
    private Integer type;
    private String name;
    private String cover;
    private long playCount;

    public String getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public long getPlayCount() {
        return playCount;
    }
}
