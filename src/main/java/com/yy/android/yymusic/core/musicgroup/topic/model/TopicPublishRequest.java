/*
 * Serializable holder, so a whole request can be passed as one value. Every field is null until
 * set, and nothing checks the group id, the title or the paths.
 */
package com.yy.android.yymusic.core.musicgroup.topic.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A topic to publish in a group: title, text and the local paths of its images.
 */
public class TopicPublishRequest implements Serializable {
    private String groupId;
    private String title;
    private String description;
    private ArrayList<String> urls;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getUrls() {
        return urls;
    }

    /**
     * Takes an ArrayList rather than any List, so the stored field is always a Serializable list
     * type; getUrls hands back the same list typed as List.
     */
    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }
}
