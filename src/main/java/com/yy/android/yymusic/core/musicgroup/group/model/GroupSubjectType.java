package com.yy.android.yymusic.core.musicgroup.group.model;

/**
 * What a subject of a group is.
 */
public enum GroupSubjectType {
    TOPIC, PUBLICSONGBOOK
}
