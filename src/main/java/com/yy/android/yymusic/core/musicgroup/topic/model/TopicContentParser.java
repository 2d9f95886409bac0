/*
 * Converts a server TopicVo, whose content is a list of raw maps, into a TopicInfo with typed
 * TopicContent entries. Each map's "ptype" picks text ("pbtext") or image ("pimg"), reading fields
 * from its nested "props" map. Entries of any other type, and images without a url, are dropped. A
 * null topic or an empty content list returns null instead of a TopicInfo.
 */
package com.yy.android.yymusic.core.musicgroup.topic.model;

import com.yy.android.bass.util.StringUtils;
import com.yy.android.yymusic.api.vo.base.TopicVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 话题内容解析器。
 */
public final class TopicContentParser {
    
    /** 
     * 解析话题内容。
     * @param topicDto 来自服务器的话题内容。
     * @return 话题内容模型。
     */
    public static final TopicInfo parse(TopicVo topicDto) {
        TopicInfo info = null;
        if (topicDto != null) {
            List<Map> items = topicDto.getContent();
            if (StringUtils.TextChecker.isEmpty(items)) {
                // Returns null, not a TopicInfo with an empty list, when there is no content at
                // all.
                return info;
            }
            List<TopicContent> contents = new ArrayList<TopicContent>(items.size());
            for (Map map : items) {
                String type = (String) map.get("ptype");
                TopicContent topicContent = null;
                if (type.equals("pbtext")) { // 文本格式。
                    Map props = (Map) map.get("props");
                    TextContent textContent = new TextContent((String) props.get("content"));
                    topicContent = new TopicContent("pbtext", textContent);
                } else if (type.equals("pimg")) { // 图片格式。
                    Map props = (Map) map.get("props");
                    // String.valueOf never returns null, so a missing imgUrl is kept as null here.
                    String url = props.get("imgUrl") == null ? null : String.valueOf(props.get("imgUrl"));
                    String altText = "";
                    int width = 0;
                    int height = 0;

                	// The three reads run in order and share one catch, so a failure stops the
                	// later ones: if imgWidth is missing, altText is kept but width and height
                	// stay 0; if only imgHeight is missing, width is set and height stays 0.
                	try {
                		altText = (String) props.get("altText");
                		// Sizes arrive as Double values and are truncated by intValue, so 640.0
                		// becomes 640 and 639.9 becomes 639.
                		width = ((Double) props.get("imgWidth")).intValue();
                		height = ((Double) props.get("imgHeight")).intValue();
                	} catch (Exception e) {
                		// 属性缺失或类型不符时，其后的属性保留默认值
                	}
                	
                    if (url != null) {
                        ImageContent imageContent = new ImageContent(url, altText);
                        imageContent.setWidth(width);
                        imageContent.setHeight(height);
                        topicContent = new TopicContent("pimg", imageContent);
                    }
                }
                if (topicContent != null) {
                    contents.add(topicContent);
                }
            }
            // The original TopicVo is kept so TopicInfo can serve title, group, publisher and time
            // straight from it.
            info = new TopicInfo(topicDto, contents);
        }
        return info;
    }

}
