/*
 * Holds a header title and an optional action title, and neither can be changed after
 * construction. The no-argument constructor leaves both null.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

public final class SectionInfo {

    private String title;
    private String actionTitle;
    
    public SectionInfo() {}
    
    /**
     * Constructor with {@code title} for section.
     */
    public SectionInfo(String title) {
        this.title = title;
        this.actionTitle = null;
    }

    
    
    public String getTitle() {
        return title;
    }

    public String getActionTitle() {
        return actionTitle;
    }
    
}
