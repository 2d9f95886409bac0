package com.yy.android.yymusic.core.mine.news.api;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.api.vo.base.ReplyNewsPageVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.mine.news.reply.NewsPage;

/**
 * The signed-in user's news: replies to what the user wrote and notices. Each call blocks and is
 * sent with the login ticket.
 */
public interface NewsApiCore extends CoreComponent {

    /** One page (from 1) of replies, with the number of unread ones. */
    ReplyNewsPageVo getReplyNews(int page) throws CoreException;

    /** One page (from 1) of notices. */
    NewsPage getNotifyNews(int page) throws CoreException;

    /** Marks one message read. */
    boolean readNews(String msgId) throws CoreException;
}
