/*
 * Mutable holder for one matched tag, filled in by findTags.
 */
package com.yy.ent.whistle.mobile.ui.richtext.spans;

public final class TagInfo {
    // 起始位置
    public int start;
    /**
     * Exclusive end offset, taken from Matcher.end().
     */
    public int end;
    public String content;
    public int progress;

    public TagInfo(int start, int end, String content, int progress) {
        this.start = start;
        this.end = end;
        this.content = content;
        this.progress = progress;
    }
}
