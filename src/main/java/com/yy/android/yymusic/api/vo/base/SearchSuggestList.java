package com.yy.android.yymusic.api.vo.base;

import java.util.List;

/**
 * The suggestions for a search key.
 */
public class SearchSuggestList {
    private List<SearchSuggestVo> result;

    public List<SearchSuggestVo> getResult() {
        return result;
    }
}
