package com.yy.android.yymusic.api.vo.base;

import java.util.List;

/**
 * One page of song search results; more tells whether a next page exists.
 */
public class SearchSongList {
    private List<SearchSongVo> result;
    private boolean more;

    public List<SearchSongVo> getResult() {
        return result;
    }

    public boolean isMore() {
        return more;
    }
}
