/*
 * Fixes the settings list at five view types; the row adapters here pass types 1, 2 and 3.
 */
package com.yy.ent.whistle.mobile.ui.settings.items;

import com.yy.android.bass.widget.list.BaseListAdapter;

// 设置界面不同ITEM所对应的布局类型
public final class SettingViewTypes extends BaseListAdapter {
    @Override
    public final int getViewTypeCount() {
        return 5;
    }
}
