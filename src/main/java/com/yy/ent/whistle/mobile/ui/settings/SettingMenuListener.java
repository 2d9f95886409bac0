/*
 * Routes a click on a settings row to the matching SettingFragment action, keyed by the numeric id
 * the row adapter reports; ids with no case, such as 4, 7 or 10, are ignored.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import com.yy.ent.whistle.mobile.ui.settings.items.OnItemClickListener;

// 设置项点击监听
final class SettingMenuListener implements OnItemClickListener {
    final SettingFragment fragment;

    private SettingMenuListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSettingSelected(int settingType) {
        // The ids come from SettingItem.getId, through SettingAdapter.onClick and
        // SwitchSettingAdapter.onCheckedChanged.
        switch (settingType) {
            case 1:
                fragment.changeWifi();
                break;
            case 2:
                fragment.changePlay();
                break;
            case 3:
                fragment.changeDownload();
                break;
            case 5:
                fragment.changeLockScreen();
                break;
            case 6:
                fragment.setTimingStop();
                break;
            case 8:
                fragment.setDownloadDir();
                break;
            case 9:
                fragment.cleanCache();
                break;
            case 11:
                fragment.toAbout();
                break;
            case 12:
                fragment.checkUpgrade();
                break;
            case 13:
                fragment.toFeedback();
                break;
            case 14:
                fragment.toDebugRoom();
                break;
            default:
                break;
        }
    }

    /**
     * This is the only constructor other classes can reach, because the one-argument form is
     * private; the byte argument is not read.
     */
    SettingMenuListener(SettingFragment fragment, byte unused) {
        this(fragment);
    }
}
