package com.yy.android.yymusic.core.mine.news.reply;

import com.yy.android.yymusic.api.vo.base.UserVo;

/**
 * A notice to the user: who sent it, what it says, and what it refers to (the referred item's
 * content, id and type: 400 private song book, 900 topic, 910 public song book, ...).
 */
public class NewsItem {
    private String id;
    private UserVo sender;
    private String content;
    private long timestamp;
    private boolean read;
    private String referContent;
    private String referTargetId;
    private int referTargetType;

    public String getId() {
        return id;
    }

    public UserVo getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isRead() {
        return read;
    }

    public void markRead() {
        this.read = true;
    }

    public String getReferContent() {
        return referContent;
    }

    public String getReferTargetId() {
        return referTargetId;
    }

    public int getReferTargetType() {
        return referTargetType;
    }
}
