/*
 * Pairs a server TopicVo with its parsed content list. Title, group, publisher and creation time
 * are read through to the vo on every call, while the contents come from TopicContentParser.
 * isTagged derives a boolean from the vo's tag type.
 */
package com.yy.android.yymusic.core.musicgroup.topic.model;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.yymusic.api.vo.base.GroupVo;
import com.yy.android.yymusic.api.vo.base.TopicVo;
import com.yy.android.yymusic.api.vo.base.UserVo;

import java.util.List;

/**
 * 话题信息。
 */
public final class TopicInfo {

    /**
     * Every getter except isTagged dereferences this without a null check, so it must be non-null
     * for those calls.
     */
    private TopicVo topic;
    private List<TopicContent> contents;

    public TopicInfo(TopicVo topic, List<TopicContent> contents) {
        this.topic = topic;
        this.contents = contents;
    }

    /**
     * 得到话题标题。
     * 
     * @return 话题标题。
     */
    public final String getTitle() {
        return topic.getTitle();
    }

    /**
     * 得到话题内容。
     * 
     * @return 话题内容。
     */
    public final List<TopicContent> getContents() {
        return contents;
    }

    /**
     * 得到话题所属小组信息。
     * 
     * @return 话题所属小组信息。
     */
    public final GroupVo getGroup() {
        return topic.getGroup();
    }

    /**
     * 得到话题发布人信息
     * 
     * @return 发布人信息。
     */
    public final UserVo getPublisher() {
        return topic.getPublisher();
    }

    /**
     * 得到话题创建时间
     * 
     * @return 话题创建时间。
     */
    public final long getCreateTime() {
        return topic.getCreateTime();
    }

    /**
     * 是否带有标签
     * @return 标签类型非空且不为 "0" 时为 true
     */
    public final boolean isTagged() {
        // A tag type of "0", null or empty gives false; any other value, such as "2", gives true.
        return topic != null && StringUtils2.isNotEmpty(topic.getTagType()) && !topic.getTagType().equals("0");
    }
}
