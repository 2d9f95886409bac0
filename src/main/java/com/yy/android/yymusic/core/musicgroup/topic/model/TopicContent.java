package com.yy.android.yymusic.core.musicgroup.topic.model;

/**
 * One piece of a topic's content: ptype "pbtext" carries a TextContent and "pimg" an ImageContent
 * as props. Published as JSON under these field names, the way TopicContentParser reads them back.
 */
public class TopicContent {
    private final String ptype;
    private final Object props;

    public TopicContent(String type, Object metaContent) {
        this.ptype = type;
        this.props = metaContent;
    }

    public String getType() {
        return ptype;
    }

    public Object getMetaContent() {
        return props;
    }
}
