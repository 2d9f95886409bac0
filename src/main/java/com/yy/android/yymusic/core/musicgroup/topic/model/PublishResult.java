/*
 * Records whether a publish succeeded; markPublished only ever sets it true.
 */
package com.yy.android.yymusic.core.musicgroup.topic.model;

/**
 * 发表结果领域模型。
 */
public final class PublishResult {

    private boolean published;

    public final void markPublished() {
        published = true;
    }
}
