package com.yy.android.yymusic.api.vo.musicgroup;

import com.yy.android.yymusic.api.vo.base.TopicVo;

import java.util.List;

/**
 * One page of hot topics; more tells whether a next page exists.
 */
public class HotTopicVo {
    private List<TopicVo> topics;
    private boolean more;

    public List<TopicVo> getTopics() {
        return topics;
    }

    public boolean isMore() {
        return more;
    }
}
