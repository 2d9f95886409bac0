/*
 * Receives the callbacks of a file copy run for a download-directory change. Progress goes to the
 * fragment's progress alert. Completion stores the new configuration and brings the song databases
 * and the download service in line with it. The result closes the dialogs and, on success, updates
 * the directory row and notifies ResetDownloadDirClient listeners.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.db.DownloadSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.db.MineSongDbApi;
import com.yy.android.yymusic.core.mine.song.db.RecentSongDbApi;
import com.yy.android.yymusic.core.mine.song.db.RecentSongDbImpl;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.settings.ResetDownloadDirClient;
import com.yy.android.yymusic.core.settings.StorageConfig;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.download.DownloadServiceManager;
import com.yy.ent.whistle.mobile.utils.file.FileCopyListener;

final class ResetDownloadDirListener implements FileCopyListener {
    /**
     * Passed unchanged to resetConfig together with dirPath.
     */
    final int configType;
    final String dirPath;
    final SettingFragment fragment;

    ResetDownloadDirListener(SettingFragment fragment, int configType, String path) {
        this.fragment = fragment;
        this.configType = configType;
        this.dirPath = path;
    }

    @Override
    public final void onFinished() {
        // The configuration is stored first; the database calls below then clear recent-song
        // records and refresh and normalize the local URIs of local songs and song books.
        this.fragment.resetConfig(this.configType, this.dirPath);
        ((MineSongDbApi) DbManager.getInstance(DownloadSongManager.class)).clearRecentSongs();
        ((LocalSongOps) DbManager.getInstance(LocalSongManager.class)).refreshLocalUris();
        ((RecentSongDbApi) DbManager.getInstance(RecentSongDbImpl.class)).clearRecentSongs();
        ((SongBookDb) DbManager.getInstance(SongBookDbImpl.class)).normalizeLocalUris();
        // The download service may not exist yet, in which case the reload is skipped.
        if (DownloadServiceManager.service != null) {
            DownloadServiceManager.service.reloadDownloadSongs();
        }
    }

    @Override
    public final void onProgress(int progress) {
        // The alert may be absent, in which case progress updates are dropped instead of failing.
        if (this.fragment.alertProgress != null) {
            this.fragment.alertProgress.updateProgress(progress);
        }
    }

    @Override
    public final void onResult(boolean finished) {
        // Dialogs are closed on both outcomes; only a successful copy changes the shown directory
        // title and broadcasts onDownloadDirReset.
        this.fragment.getBaseActivity().getDialogManager().dismiss();
        this.fragment.hideMoveFileProgress();
        if (finished) {
            ToastUtil.show(this.fragment.getActivity(), R.string.download_dir_set_success);
            this.fragment.dirItem.setTitle(StorageConfig.getSdCardName());
            this.fragment.adapter.notifyDataSetChanged();
            EventBus.notifyClients(ResetDownloadDirClient.class, "onDownloadDirReset");
        }
    }
}
