package com.yy.android.yymusic.core.musicgroup.group.model;

/**
 * Outcome of joining or quitting a group; joinType tells which of the two was asked.
 */
public class JoinResult {
    private boolean joined;
    private boolean exited;
    private int joinType;

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public boolean isExited() {
        return exited;
    }

    public void setExited(boolean exited) {
        this.exited = exited;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }
}
