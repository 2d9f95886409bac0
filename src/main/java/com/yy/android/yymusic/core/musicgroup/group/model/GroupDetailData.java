package com.yy.android.yymusic.core.musicgroup.group.model;

import java.util.List;

/**
 * One loaded page of group rows; more tells whether a next page exists.
 */
public class GroupDetailData {
    private final int page;
    private final List<GroupDetailItem> list;
    private final boolean more;

    public GroupDetailData(int page, List<GroupDetailItem> list, boolean more) {
        this.page = page;
        this.list = list;
        this.more = more;
    }

    public int getPage() {
        return page;
    }

    public List<GroupDetailItem> getList() {
        return list;
    }

    public boolean isMore() {
        return more;
    }
}
