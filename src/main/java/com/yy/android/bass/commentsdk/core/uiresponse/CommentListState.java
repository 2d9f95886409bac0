/*
 * Holds the paging state for a comment list: a primary page, an optional secondary page, a scroll
 * position, a local-only flag and an optional map of comments keyed by string. Every constructor
 * calls the three-argument one, so the primary page always exists and starts with an empty cursor.
 * The secondary page and the map stay null unless one of the longer constructors sets them.
 * Cursors are set later through null-checked setters.
 */
package com.yy.android.bass.commentsdk.core.uiresponse;

import com.yy.android.bass.commentsdk.api.vo.base.CommentVo;

import java.util.List;
import java.util.Map;

public final class CommentListState {

    /**
     * Starts true and has no setter here, so getHasMore returns true for every instance.
     */
    private boolean hasMore = true;
    private CommentPage primaryList;
    private CommentPage secondaryList;
    private int position;
    private Map<String, CommentVo> commentMap;
    private boolean localOnly;

    /**
     * Calls the three-argument constructor first, so localOnly and the primary page are set before
     * the secondary page and map are added.
     */
    public CommentListState(List<CommentViewVo> primaryList, int primaryOffset, List<CommentViewVo> secondaryList, int secondaryOffset, boolean localOnly, Map<String, CommentVo> commentMap) {
        this(primaryList, primaryOffset, localOnly);
        this.secondaryList = new CommentPage("", secondaryOffset, secondaryList);
        this.commentMap = commentMap;
    }


    public CommentListState(List<CommentViewVo> primaryList, int primaryOffset, boolean localOnly) {
        this.localOnly = localOnly;
        this.primaryList = new CommentPage("", primaryOffset, primaryList);
    }

    public CommentListState(List<CommentViewVo> primaryList, int primaryOffset, Map<String, CommentVo> commentMap, boolean localOnly) {
        this(primaryList, primaryOffset, localOnly);
        this.commentMap = commentMap;
    }


    public final boolean getHasMore() {
        return this.hasMore;
    }

    /**
     * Has no effect when there is no primary page.
     */
    public final void setPrimaryCursor(String cursor) {
        if (primaryList != null) {
            primaryList.setCursor(cursor);
        }
    }

    /**
     * Only an instance built with the six-argument constructor has a secondary page; on any other
     * instance this call does nothing.
     */
    public final void setSecondaryCursor(String cursor) {
        if (secondaryList != null) {
            secondaryList.setCursor(cursor);
        }
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final CommentPage getPrimaryList() {
        return this.primaryList;
    }

    public final CommentPage getSecondaryList() {
        return this.secondaryList;
    }

    public final int getPosition() {
        return position;
    }

    public final Map<String, CommentVo> getCommentMap() {
        return commentMap;
    }

    public final boolean getLocalOnly() {
        return localOnly;
    }
}
