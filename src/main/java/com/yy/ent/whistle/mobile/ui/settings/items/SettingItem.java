package com.yy.ent.whistle.mobile.ui.settings.items;

/**
 * One row of the settings list: a title, an optional subtitle, and either a switch state or a
 * value text; the id is what the row hands to its OnItemClickListener.
 */
public class SettingItem {
    private final String title;
    private String subtitle;
    private String valueText;
    private boolean checked;
    private boolean enabled = true;
    private final int id;

    public SettingItem(String title, String subtitle, boolean checked, int id) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.id = id;
    }

    public SettingItem(String title, String subtitle, String valueText, int id) {
        this.title = title;
        this.subtitle = subtitle;
        this.valueText = valueText;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }


    public String getSubtitle() {
        return subtitle;
    }

    public String getValueText() {
        return valueText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getId() {
        return id;
    }
}
