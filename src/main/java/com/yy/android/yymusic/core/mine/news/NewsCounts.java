/*
 * Each save writes one count, rebuilds the total from both stored counts and then notifies the
 * listeners with the kind that changed. refresh feeds both saves from the first page of each news
 * kind. A CoreException from the server propagates to the caller.
 */
package com.yy.android.yymusic.core.mine.news;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.prefs.CommonPrefs;
import com.yy.android.yymusic.api.vo.base.ReplyNewsPageVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.mine.news.api.NewsApiCore;
import com.yy.android.yymusic.core.mine.news.clients.NewsStatusChangeClient;
import com.yy.android.yymusic.core.mine.news.clients.NewsStatusChangeClient.NewsType;
import com.yy.android.yymusic.core.mine.news.reply.NewsPage;

/**
 * 未读消息数：存在 CommonPrefs 的 "replyNewsCount"、"notifyNewsCount" 和它们的和
 * "allNewsCount"（UserManager 读出给"我的"页的小红点，退出登录时清掉），变了就通知
 * {@link NewsStatusChangeClient}。
 */
public final class NewsCounts {

    public static final String KEY_REPLY = "replyNewsCount";
    public static final String KEY_NOTIFY = "notifyNewsCount";
    public static final String KEY_ALL = "allNewsCount";

    private NewsCounts() {
    }

    /**
     * Uses the application context, so the counts do not depend on any caller's context.
     */
    private static CommonPrefs prefs() {
        return CommonPrefs.getInstance(BasicConfig.INSTANCE.getAppContext());
    }

    public static void saveReply(long count) {
        save(KEY_REPLY, count, NewsType.REPLY);
    }

    public static void saveNotify(long count) {
        save(KEY_NOTIFY, count, NewsType.NOTIFY);
    }

    private static void save(String key, long count, NewsType type) {
        CommonPrefs prefs = prefs();
        prefs.putLong(key, count);
        // The total is recomputed from both stored keys rather than incremented, so saving the
        // same count twice changes nothing. For example, reply 3 then notify 2 gives 5, and a
        // later reply 0 gives 2.
        prefs.putLong(KEY_ALL, prefs.getLong(KEY_REPLY) + prefs.getLong(KEY_NOTIFY));
        // Runs after both puts, so a listener that reads the prefs sees the new count together
        // with the matching total.
        EventBus.notifyClients(NewsStatusChangeClient.class, "onNewsChanged", type);
    }

    /**
     * Asks the server for the first page of both kinds and keeps their unread counts. Needs a
     * signed-in user.
     */
    public static void refresh() throws CoreException {
        NewsApiCore api = CoreManager.getCore(NewsApiCore.class);
        // Page 1 is enough because the unread count comes with the page; it is not found by
        // counting the page's items.
        ReplyNewsPageVo replies = api.getReplyNews(1);
        // A null page keeps the stored count and sends no notification.
        if (replies != null) {
            saveReply(replies.getNewMsg());
        }
        // Reached only if the reply request did not throw; a CoreException there leaves the notice
        // count unrefreshed.
        NewsPage notices = api.getNotifyNews(1);
        if (notices != null) {
            saveNotify(notices.getUnReadCount());
        }
    }
}
