package com.yy.android.yymusic.core.musicgroup.group.model;

import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.yymusic.api.vo.base.TopicVo;

/**
 * One subject of a group's page: a topic or a public song book, as its type says.
 */
public class GroupSubject {

    /**
     * The tag types of a subject; an essence subject is marked in the list.
     */
    public enum CreamType {
        ESSENCE("essence");

        private final String value;

        CreamType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final GroupSubjectType type;
    private final TopicVo topic;
    private final PSBookVo songBook;
    private final boolean top;
    private final String tagType;
    private final int commentCount;

    public GroupSubject(GroupSubjectType type, TopicVo topic, PSBookVo songBook, boolean top,
            String tagType, int commentCount) {
        this.type = type;
        this.topic = topic;
        this.songBook = songBook;
        this.top = top;
        this.tagType = tagType;
        this.commentCount = commentCount;
    }

    public GroupSubjectType getType() {
        return type;
    }

    public TopicVo getTopic() {
        return topic;
    }

    public PSBookVo getSongBook() {
        return songBook;
    }
}
