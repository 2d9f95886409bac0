/*
 * Abstract base for the section objects in this document, giving each one a template, a chunk id
 * and a has-more flag through plain getters and setters.
 */
package com.yy.ent.whistle.api.vo.section;

import com.yy.ent.whistle.api.vo.TemplateVo;

public abstract class SectionVo {
    private TemplateVo template;

    private String chunkId;

    /**
     * Stays false, as a Java boolean default, until setHasMore is called.
     */
    private boolean hasMore;

    public String getChunkId() {
        return chunkId;
    }

    public TemplateVo getTemplate() {
        return template;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setChunkId(String chunkId) {
        this.chunkId = chunkId;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setTemplate(TemplateVo template) {
        this.template = template;
    }

}
