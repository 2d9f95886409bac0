package com.yy.ent.whistle.mobile.ui.mine.adapter;

/**
 * One fixed entry at the head of a song list: its icon, its title and the count shown beside it.
 */
public final class ListHeaderModel {

    private final int iconRes;
    private final String title;
    private final String count;
    private int countIconRes;

    public ListHeaderModel(int iconRes, String title, String count) {
        this.iconRes = iconRes;
        this.title = title;
        this.count = count;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public int getCountIconRes() {
        return countIconRes;
    }
}
