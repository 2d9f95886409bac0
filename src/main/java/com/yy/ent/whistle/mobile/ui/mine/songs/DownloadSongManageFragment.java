/*
 * Management screen for downloaded songs. The delete button opens a confirm dialog, and confirming
 * runs a loader that removes the checked songs' records. On success the songs' local files are
 * deleted and the checked rows are dropped from the list. checkedList must still hold the
 * selection when onDelComplete runs, because both the file paths and the cleanup come from it.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

public class DownloadSongManageFragment
        extends SongsManageFragment {

    private final String TAG = "下载歌曲";
    private DownloadSongDeleteCallback deleteCallback;

    final void deleteRecord() {
        // The ids are copied out of checkedList now; the callback builds its loader from them when
        // restartLoader creates it.
        deleteCallback.setSongIds(getSongIdList(checkedList));
        restartLoader(true, 0, null, deleteCallback);
    }

    final void onDelComplete(boolean isSuccess) {
        if (isSuccess) {
            toast(R.string.song_del_successful);
            // Files are removed from disk only after the records were deleted successfully, using
            // the paths of the still-checked songs.
            AppNavigator.deleteLocalFiles(
                    getActivity(),
                    getSongFilePathList(checkedList));
            if (items != null) {
                if (items != null) {
                    // Walks backwards so removing index i does not shift rows still to be visited.
                    // For example, with rows 1 and 2 of 3 checked, removing 2 first keeps 1 at its
                    // index.
                    for (int i = items.size() - 1; i >= 0; i--) {
                        if (items.get(i).isChecked()) {
                            items.remove(i);
                        }
                    }

                    // Cleared only after the files and rows are handled, since both depended on
                    // it.
                    checkedList.clear();
                }
                adapter.notifyDataSetChanged();
                updateButtons();
            }
        } else {
            toast(R.string.song_del_failed);
        }
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_list;
    }

    @Override
    protected void deleteAction() {
        super.deleteAction();
        getDialogManager().showConfirmDialog(
                getString(R.string.song_del_tip),
                getString(R.string.song_del_confirm),
                getString(R.string.song_del_cancel),
                false,
                new DownloadDeleteConfirmListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so that getActivity() is available as the loader's context.
        deleteCallback = new DownloadSongDeleteCallback(this, getActivity());
    }
}
