/*
 * A setting item that also holds a changeable hint, read and set by HintSettingAdapter; it hands
 * SettingItem an empty subtitle.
 */
package com.yy.ent.whistle.mobile.ui.settings.items;

public final class SubtitleSettingItem extends SettingItem {
    private String hint;

    public SubtitleSettingItem(String title, String hint, String valueText) {
        super(title, "", valueText, 12);
        this.hint = hint;
    }

    public final void setHint(String hint) {
        this.hint = hint;
    }

    public final String getHint() {
        return this.hint;
    }
}
