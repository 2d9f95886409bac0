/*
 * Base for tag renderers. buildTagPattern turns literal start and end tags into a regex. findTags
 * walks a matcher over the message and splits each match's inner text into content and an optional
 * ;state= number, giving TagInfo records in match order.
 */
package com.yy.ent.whistle.mobile.ui.richtext.spans;

import android.util.Pair;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.ui.richtext.SpanProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RichTextTagParser extends SpanProcessor {
    public static final Pattern URL_PATTERN = Pattern.compile(
            "\\(?(http://|www[.])[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]",
            Pattern.CASE_INSENSITIVE);

    /**
     * "[dyimg]a.png;state=50[/dyimg]" at 0..29 gives tagged "a.png;state=50", content "a.png" and
     * state 50. Without ;state= the state stays 101.
     */
    private static Pair<String, Integer> parseTag(String message, int start, int end,
                                                  String startTag, String endTag) {

        // 取得消息中tag
        String tagged = message.substring(startTag.length() + start, end - endTag.length());
        String[] split = tagged.split(";state=");
        for (String str : split) {
            Logger2.debug("jdoe", "str = " + str);
        }
        // 初始状态为101
        int state = 101;

        // 处理状态字段
        if (split.length > 1) {
            // A non-numeric value throws NumberFormatException, which ends findTags without
            // returning a list.
            state = Integer.parseInt(split[1]);
        }

        return new Pair(split[0], state);
    }

    private static String escapeBrackets(String tag) {
        return tag.replace("[", "\\[").replace("]", "\\]");
    }

    /**
     * 找出标签
     * @param message 原消息
     * @param matcher 正则表达式匹配器
     * @param startTag 起始标签
     * @param endTag 终止标签
     * @return 标签信息列表
     */
    protected static List<TagInfo> findTags(String message, Matcher matcher,
                                                              String startTag, String endTag) {
        List<TagInfo> list = new ArrayList<TagInfo>();
        while (matcher.find()) {
            Logger2.debug("jdoe", "message = " + message
                    + "; start = " + matcher.start() + "; end = " + matcher.end());

            Pair<String, Integer> pair = parseTag(message, matcher.start(), matcher.end(),
                    startTag, endTag);

            list.add(new TagInfo(matcher.start(), matcher.end(), pair.first, pair.second));
        }
        return list;
    }

    /**
     * 构建正则表达式
     * @param startTag 起始标签
     * @param endTag 终止标签
     * @return 正则表达式
     */
    protected static Pattern buildTagPattern(String startTag, String endTag) {
        // Produces \[dyimg\][^\[\]]+\[/dyimg\]; excluding brackets keeps one match from spanning
        // several tags.
        return Pattern.compile(
                escapeBrackets(startTag) + "[^\\[\\]]+" + escapeBrackets(endTag) );
    }
}
