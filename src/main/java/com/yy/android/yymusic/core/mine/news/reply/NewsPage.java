package com.yy.android.yymusic.core.mine.news.reply;

import java.util.List;

/**
 * One page of notices.
 */
public class NewsPage {
    private List<NewsItem> list;

    public List<NewsItem> getList() {
        return list;
    }
}
