package com.yy.ent.whistle.mobile.ui.settings.items;

/**
 * Receives the id of the setting row that was clicked or whose switch was toggled.
 */
public interface OnItemClickListener {
    void onSettingSelected(int settingType);
}
