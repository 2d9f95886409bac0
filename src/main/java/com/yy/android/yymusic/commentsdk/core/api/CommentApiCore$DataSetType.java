package com.yy.android.yymusic.commentsdk.core.api;

/**
 * 评论列表的数据集类型
 */
public enum CommentApiCore$DataSetType {

    NEW("new"),

    HOT("hot"),

    ALL("all");

    private String value;

    private CommentApiCore$DataSetType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
