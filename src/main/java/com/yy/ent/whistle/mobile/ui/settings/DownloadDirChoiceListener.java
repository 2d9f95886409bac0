/*
 * Turns a new pick in the download-directory chooser into a directory reset: when the chosen index
 * differs from StorageConfig.downloadDirIndex, it passes the old and new DownloadDir paths and the
 * index to the fragment, asking for confirmation first when both indices fit the list.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import com.yy.android.yymusic.core.common.result.DownloadDir;
import com.yy.android.yymusic.core.settings.StorageConfig;
import com.yy.ent.whistle.mobile.widget.dialog.OnPositionChangedListener;

import java.util.List;

final class DownloadDirChoiceListener implements OnPositionChangedListener {
    final List dirList;
    final SettingFragment fragment;

    DownloadDirChoiceListener(SettingFragment fragment, List list) {
        this.fragment = fragment;
        this.dirList = list;
    }

    @Override
    public final void onPositionChanged(final int index) {
        // Picking the directory that is already active does nothing.
        if (index != StorageConfig.downloadDirIndex) {
            // Both indices must be valid to read the old path. For example, with size 2, stored 0
            // and chosen 1, max is 1 and 1 < 2, so the confirm dialog is shown.
            if (this.dirList.size() > Math.max(index, StorageConfig.downloadDirIndex)) {
                this.fragment.confirmResetDownloadDir(((DownloadDir) this.dirList.get(StorageConfig.downloadDirIndex)).path,
                        ((DownloadDir) this.dirList.get(index)).path,
                        index);
                return;
            }
            // Fallback: no confirmation, an empty old path, and the chosen directory.
            this.fragment.resetDownloadDir("", ((DownloadDir) this.dirList.get(index)).path, index);
        }
    }
}
