/*
 * Round-trips a topic's content list. A text item and an image item are written to JSON with
 * JsonUtils, placed in a topic object that Gson reads, and parsed back by TopicContentParser. The
 * casts show that each item comes back as TextContent or ImageContent with its type name kept.
 */
package com.yy.android.yymusic.core.musicgroup.topic.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.yy.android.yymusic.api.vo.base.TopicVo;
import com.yy.android.bass.util.json.JsonUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** A published topic's content comes back through the parser as it was written. */
public class TopicContentTest {

    @Test
    public void publishedContentParsesBackToTextAndImages() {
        List<TopicContent> contents = new ArrayList<TopicContent>();
        contents.add(new TopicContent("pbtext", new TextContent("hello group")));
        ImageContent image = new ImageContent("/sdcard/a.jpg", "altText");
        image.setWidth(320);
        image.setHeight(240);
        image.setUrl("@image1");
        contents.add(new TopicContent("pimg", image));

        // The serialized list goes into the "content" field next to id t1, so the JSON has the
        // shape the TopicVo read expects.
        String json = "{\"id\":\"t1\",\"content\":" + JsonUtils.toJson(contents) + "}";
        TopicInfo info = TopicContentParser.parse(new Gson().fromJson(json, TopicVo.class));

        List<TopicContent> parsed = info.getContents();
        assertEquals(2, parsed.size());
        assertEquals("pbtext", parsed.get(0).getType());
        assertEquals("hello group", ((TextContent) parsed.get(0).getMetaContent()).getText());
        ImageContent back = (ImageContent) parsed.get(1).getMetaContent();
        // The checks cover the URL, width and height of the image; its local path and alt text are
        // not checked.
        assertEquals("@image1", back.getUrl());
        assertEquals(320, back.getWidth());
        assertEquals(240, back.getHeight());
    }
}
