/*
 * Callback contract for topic changes; the constant holds the callback's method name as a string,
 * for notifying clients by name.
 */
package com.yy.android.yymusic.core.musicgroup.topic.observer;

import com.yy.android.bass.core.CoreClient;

/**
 * 帖子发生变化的 Client
 */
public interface TopicClient extends CoreClient {
    public final static String METHOD_ON_TOPIC_CHANGED = "onTopicChanged";


    public void onTopicChanged(String groupId);
}
