package com.yy.ent.whistle.mobile.ui.common;

/**
 * One item of an options menu: its icon, its title and the id its listener switches on.
 */
public class ActionEvent {

    private final int iconResId;

    private final int titleResId;

    private final int id;

    private boolean enabled = true;

    public ActionEvent(int iconResId, int titleResId, int id) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.id = id;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
