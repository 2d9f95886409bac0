/*
 * Called by NewsAdapter with the tapped news item after marking it read.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import com.yy.android.yymusic.core.mine.news.reply.NewsItem;

/**
 * 点击消息Item监听器
 */
public interface NewsClickListener {
    void onClick(NewsItem news);
}
