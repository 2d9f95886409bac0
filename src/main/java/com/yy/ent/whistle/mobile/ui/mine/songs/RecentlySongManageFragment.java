/*
 * Management screen for recently played songs. The delete button opens a confirm dialog via
 * RecentlySongsDialogCallback. deleteRecord restarts RecentlySongDeleteCallback with the checked
 * songs' ids, and onDelComplete removes the checked rows on success. No files are deleted on this
 * screen.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.R;

public class RecentlySongManageFragment
        extends SongsManageFragment {

    private RecentlySongDeleteCallback deleteCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so the activity context exists for the loader.
        deleteCallback = new RecentlySongDeleteCallback(this, getActivity());
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_localsong_list;
    }

    final void onDelComplete(boolean result) {
        if (result) {
            toast(R.string.song_del_successful);
            if (items != null) {
                if (items != null) {
                    // Removes from the end so earlier indices stay valid while rows are dropped.
                    for (int i = items.size() - 1; i >= 0; i--) {
                        if (items.get(i).isChecked()) {
                            items.remove(i);
                        }
                    }

                }
                checkedList.clear();
                adapter.notifyDataSetChanged();
                updateButtons();
            }
        } else {
            toast(R.string.song_del_failed);
        }

    }

    @Override
    protected void deleteAction() {
        super.deleteAction();
        getDialogManager().showConfirmDialog(
                getString(R.string.dialog_delete_recently_songs_tip),
                getString(R.string.dialog_delete_recently_songs_ok),
                getString(R.string.dialog_delete_recently_songs_cancel),
                false,
                new RecentlySongsDialogCallback(
                        this));

    }

    protected void deleteRecord() {
        // Ids are taken from checkedList now; onDelComplete clears it only after the loader
        // reports back.
        deleteCallback.setSongPaths(getSongIdList(checkedList));
        restartLoader(true, 0, null, deleteCallback);
    }

}
