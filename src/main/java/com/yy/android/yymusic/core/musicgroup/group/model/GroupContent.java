package com.yy.android.yymusic.core.musicgroup.group.model;

import java.util.List;

/**
 * One page of a group's subjects, in the order the server gave them.
 */
public class GroupContent {
    private List<GroupSubject> subjects;
    private boolean more;

    public List<GroupSubject> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<GroupSubject> subjects) {
        this.subjects = subjects;
    }

    public boolean hasMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
