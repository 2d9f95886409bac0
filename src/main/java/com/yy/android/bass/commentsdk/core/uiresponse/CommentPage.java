/*
 * One page of comment items, with the cursor and offset used to continue paging. All three fields
 * are mutable, and incrementOffset moves the offset by one, so an offset of 5 becomes 6.
 */
package com.yy.android.bass.commentsdk.core.uiresponse;

import java.util.List;

public final class CommentPage {

    private int offset;
    private String cursor;
    private List<CommentViewVo> items;

    /**
     * Keeps the caller's list reference, so later changes to that list show through getItems.
     */
    public CommentPage(String cursor, int offset, List<CommentViewVo> items) {
        this.cursor = cursor;
        this.offset = offset;
        this.items = items;
    }

    public final String getCursor() {
        return this.cursor;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final List<CommentViewVo> getItems() {
        return this.items;
    }

    public final void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public final void incrementOffset() {
        this.offset += 1;
    }

    public final void setItems(List<CommentViewVo> items) {
        this.items = items;
    }
}
