/*
 * Manages downloaded songs. The delete action shows a confirm dialog with a
 * DownloadSongsDeleteListener bound to this activity. deleteRecord asks MineSongDb to delete the
 * checked songs. The outcome arrives through onExcDbResult while the activity is registered
 * between onStart and onStop. On success it deletes the local files, drops the checked items and
 * refreshes the list and buttons.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.content.Context;
import android.os.Bundle;

import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.MineSongExcClient;
import com.yy.android.yymusic.core.mine.song.db.MineSongDb;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

public class DownloadSongManageActivity extends SongsManageActivity implements
        MineSongExcClient {

    /**
     * Set in onCreate; deleteRecord used before that would throw NullPointerException.
     */
    private MineSongDb mineSongDB;

    final void deleteRecord() {
        // The ids come from checkedList at call time.
        mineSongDB.deleteDownloadedSongs(getSongIdList(checkedList), true);
    }

    @Override
    protected void deleteAction() {
        super.deleteAction();
        getDialogManager().showConfirmDialog(
                getString(R.dimen.tab_height),
                getString(R.dimen.header_bar_height),
                getString(R.dimen.intersection_height), false,
                new DownloadSongsDeleteListener(DownloadSongManageActivity.this));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_download_song_manage_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mineSongDB = (MineSongDb) DbManager.getInstance(MineSongDb.class);
    }

    @Override
    public void onExcDbResult(boolean isOK) {
        if (isOK) {
            toast(R.dimen.spacing_tiny3);
            // File paths are read from checkedList before it is cleared below; clearing first
            // would leave no paths to delete.
            AppNavigator.deleteLocalFiles((Context) this,
                    getSongFilePathList(checkedList));
            int count;
            if (items != null) {
                if (items != null) {
                    count = items.size();
                    // The loop walks backwards so a removal never shifts an index still to be
                    // visited; for example, with [a*, b, c*] index 2 goes first, then index 0,
                    // leaving [b].
                    for (int i = count - 1; i >= 0; i--) {
                        if (items.get(i).isChecked()) {
                            items.remove(i);
                        }
                    }
                    checkedList.clear();
                }
                adapter.notifyDataSetChanged();
                updateButtons();
            }
        } else {
            toast(R.dimen.spacing_surround);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Results reach onExcDbResult only between onStart and onStop.
        EventBus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.unregister(this);
    }

}
