/*
 * Manages locally stored songs. The delete dialog has a checkbox, and the LocalSongsDeleteListener
 * bound to this activity hands the user's choice to deleteRecord. deleteRecord remembers that
 * choice and asks MineSongDb to delete the checked songs. The result arrives in
 * onMineLocalSongsDel while the activity is resumed. On success the callback deletes the files too
 * if the user chose it, then removes the checked items and refreshes. The delete button label
 * follows how many items are checked.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.MineLocalSongDelClient;
import com.yy.android.yymusic.core.mine.song.db.MineSongDb;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.mine.songs.model.SongItem;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

/**
 * 管理本地歌曲的界面。
 */
public class LocalSongsManageActivity extends SongsManageActivity implements
        MineLocalSongDelClient {

    /**
     * Keeps the user's choice from deleteRecord until the callback decides whether to delete
     * files.
     */
    private boolean isDelSource;
    MineSongDb mineSongDB;

    final void deleteRecord(boolean deleteSong) {
        isDelSource = deleteSong;
        mineSongDB.deleteLocalSongs(getSongBaseIdList(checkedList), deleteSong);
    }

    @Override
    protected void deleteAction() {
        super.deleteAction();
        getDialogManager()
                .showConfirmDialogWithCheck(getString(R.dimen.glory_details_icon_top),
                                getString(R.dimen.glory_details_title_top),
                                getString(R.dimen.glory_details_title_font),
                                false,
                                getString(R.dimen.sbk_transparent_header_height),
                                new LocalSongsDeleteListener(
                                        LocalSongsManageActivity.this));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.layout_local_songs_manage_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // deleteRecord relies on this; called before onCreate it would throw NullPointerException.
        mineSongDB = (MineSongDb) DbManager.getInstance(MineSongDb.class);
    }

    @Override
    public void onMineLocalSongsDel(boolean isOk) {
        if (isOk) {
            toast(R.dimen.spacing_tiny3);
            // Files are deleted only when the user asked for it, and the paths are read before
            // checkedList is cleared below.
            if (isDelSource) {
                AppNavigator.deleteLocalFiles((Context) this,
                        getSongFilePathList(checkedList));
            }
            int count = items.size();
            // The loop walks backwards and checks each item's data flag, so removing an item never
            // skips the next one.
            for (int i = count - 1; i >= 0; i--) {
                SongItem item = items.get(i);
                if (item.getItemData().isChecked()) {
                    items.remove(item);
                }
            }
            checkedList.clear();
            adapter.notifyDataSetChanged();
            updateButtons();
        } else {
            toast(R.dimen.spacing_surround);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Deletion results reach onMineLocalSongsDel only while the activity is resumed.
        EventBus.register(this);
    }

    @Override
    protected void updateButtons() {
        super.updateButtons();
        int count = checkedList.size();
        // With nothing checked the button shows fixed text; otherwise the count is formatted into
        // the label, for example 3 checked items fill in 3.
        if (count == 0) {
            ((Button) deleteBtn).setText(R.dimen.album_header_img_margin_top);
        } else {
            ((Button) deleteBtn).setText(String.format(
                    getString(2131231130), count));
        }
    }

}
