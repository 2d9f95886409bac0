package com.yy.android.yymusic.api.vo.musicgroup;

import java.io.Serializable;
import java.util.List;

/**
 * The hot song book section of the discovery page.
 */
public class HotSongbooksVo implements Serializable {
    private List<HotSongbookVo> list;

    public List<HotSongbookVo> getList() {
        return list;
    }
}
