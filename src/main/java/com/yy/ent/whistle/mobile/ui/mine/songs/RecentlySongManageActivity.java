/*
 * Manages the recently played list. The delete action shows a confirm dialog with a
 * RecentSongsDeleteListener bound to this activity. deleteRecord asks MineSongDb to delete the
 * checked entries by song id. onExcDbResult, received while the activity is started, removes the
 * checked items and refreshes the list and buttons on success, or shows a failure toast. No local
 * files are deleted here.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.content.BroadcastReceiver;
import android.os.Bundle;

import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.MineRecentlySongsExcClient;
import com.yy.android.yymusic.core.mine.song.db.MineSongDb;
import com.yy.ent.whistle.mobile.R;

/**
 * 管理最近播放歌曲的界面。
 *
 */
public class RecentlySongManageActivity extends SongsManageActivity implements
        MineRecentlySongsExcClient {

    MineSongDb mineSongDB;
    BroadcastReceiver receiver;

    final void deleteRecord() {
        // Ids are read from checkedList at call time; only the history records are affected, not
        // song files.
        mineSongDB.deleteRecentSongs(getSongBaseIdList(checkedList));
    }

    @Override
    protected void deleteAction() {
        super.deleteAction();
        getDialogManager().showConfirmDialog(
                getString(R.dimen.sliding_slop),
                getString(R.dimen.sliding_overlay_blur_size),
                getString(R.dimen.discovery_banner_height), false,
                new RecentSongsDeleteListener(RecentlySongManageActivity.this));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_local_songs_manage_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // deleteRecord relies on this field being set first.
        mineSongDB = (MineSongDb) DbManager.getInstance(MineSongDb.class);
    }

    @Override
    public void onExcDbResult(boolean isOK) {
        if (isOK) {
            toast(R.dimen.spacing_tiny3);
            int count;
            if (items != null) {
                if (items != null) {
                    count = items.size();
                    // The loop walks backwards so removals do not shift the indexes still to be
                    // checked; for example [a*, b*, c] removes index 1, then index 0, leaving [c].
                    for (int i = count - 1; i >= 0; i--) {
                        if (items.get(i).isChecked()) {
                            items.remove(i);
                        }
                    }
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
