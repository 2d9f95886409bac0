/*
 * Derives the unread count by walking the page's list.
 */
package com.yy.android.yymusic.core.mine.news.reply;

import com.yy.android.yymusic.api.vo.base.BasePageVo;

/**
 * One page of notices, with whether more follow.
 */
public class NewsPage extends BasePageVo<NewsItem> {

    /** 本页未读的通知数 */
    public int getUnReadCount() {
        int count = 0;
        // A page without a list counts 0, and null entries are skipped rather than counted.
        if (getList() != null) {
            for (NewsItem item : getList()) {
                if (item != null && !item.isRead()) {
                    count++;
                }
            }
        }
        return count;
    }
}
