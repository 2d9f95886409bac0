package com.yy.android.yymusic.core.musicgroup.topic.model;

/**
 * The props of a text piece of a topic.
 */
public class TextContent {
    private final String content;

    public TextContent(String content) {
        this.content = content;
    }

    public String getText() {
        return content;
    }
}
