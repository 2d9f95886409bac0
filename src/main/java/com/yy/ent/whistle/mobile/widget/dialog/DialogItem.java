/*
 * Mutable holder for one dialog menu entry: an integer id, a display title and a drawable resource
 * id. DoubleChoiceDialog reads the title and icon of its first two entries and passes the clicked
 * one back.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

public final class DialogItem {
    private int itemId;

    private String title;

    private int iconResId;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return this.title;
    }
}
