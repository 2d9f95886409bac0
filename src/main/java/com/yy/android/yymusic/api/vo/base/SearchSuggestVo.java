package com.yy.android.yymusic.api.vo.base;

/**
 * One suggestion for the words typed so far.
 */
public class SearchSuggestVo {
    private String name;

    public String getName() {
        return name;
    }
}
