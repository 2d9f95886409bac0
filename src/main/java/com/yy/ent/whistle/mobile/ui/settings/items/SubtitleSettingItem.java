package com.yy.ent.whistle.mobile.ui.settings.items;

public final class SubtitleSettingItem extends SettingItem {
    private String hint;

    public SubtitleSettingItem(String str, String str2, String str3) {
        // The base subtitle is empty so it stays hidden; the second argument becomes the hint.
        super(str, "", str3, 12);
        this.hint = str2;
    }

    public final void setHint(String str) {
        this.hint = str;
    }

    public final String getHint() {
        return this.hint;
    }
}
