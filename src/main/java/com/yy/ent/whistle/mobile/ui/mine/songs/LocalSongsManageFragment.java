/*
 * Management screen for local songs. The delete button opens a dialog with a checkbox handled by
 * LocalSongsDialogCallback. deleteRecord stores the delete-file choice in isDelSource, passes it
 * to the loader under DEL_FILE_KEY, and restarts LocalSongDeleteCallback. onDelComplete deletes
 * the files from disk only when that flag is set, then drops the checked rows. The delete button's
 * label shows how many songs are checked.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.os.Bundle;
import android.widget.Button;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.mine.songs.item.ManageItem;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

public class LocalSongsManageFragment
        extends SongsManageFragment {

    public static final String DEL_FILE_KEY = "deleteFile";

    private boolean isDelSource;
    private LocalSongDeleteCallback deleteCallback;

    final void deleteRecord(boolean deleteFile) {
        // Kept in a field because onDelComplete runs later and must know whether files should be
        // deleted too.
        isDelSource = deleteFile;
        Bundle bundle = new Bundle(1);
        bundle.putBoolean(DEL_FILE_KEY,
                deleteFile);
        // The list handed to the callback holds the song ids of the current checkedList.
        deleteCallback.setSongPaths(getSongIdList(checkedList));
        restartLoader(true, 0, bundle, deleteCallback);
    }

    final void onDelComplete(boolean result) {
        if (result) {
            toast(R.string.song_del_successful);
            if (isDelSource) {
                AppNavigator.deleteLocalFiles(
                        getActivity(),
                        getSongFilePathList(checkedList));
            }
            // A backwards walk, so removing an entry does not skip its neighbour.
            for (int i = items.size() - 1; i >= 0; i--) {
                ManageItem item = items.get(i);
                // Here the checked flag is read through the item's song model.
                if (item.getSongModel().isChecked()) {
                    items.remove(item);
                }
            }
            checkedList.clear();
            adapter.notifyDataSetChanged();
            updateButtons();
        } else {
            toast(R.string.song_del_failed);
        }

    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_localsong_list;
    }

    @Override
    protected void deleteAction() {
        super.deleteAction();
        getDialogManager().showConfirmDialogWithCheckBox(
                getString(R.string.del_song_title),
                getString(R.string.del_song_content),
                getString(R.string.del_song_no),
                false,
                getString(R.string.del_song_yes),
                new LocalSongsDialogCallback(
                        this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deleteCallback = new LocalSongDeleteCallback(this, getActivity());
    }

    /** (non-Javadoc)
     * @see com.yy.ent.whistle.mobile.ui.mine.songs.SongsManageFragment#updateButtons()
     */
    @Override
    protected void updateButtons() {
        // The base call sets the enabled and selected states; only the label is changed here.
        super.updateButtons();
        int checkedSize = checkedList.size();
        // With nothing checked, the label shows the all-delete text. Otherwise the count is
        // formatted in; for example, 3 checked songs put 3 into the delete_n_songs format.
        if (checkedSize == 0) {
            ((Button) deleteBtn).setText(R.string.all_delete);
        } else {
            ((Button) deleteBtn).setText(String.format(
                    getString(R.string.delete_n_songs),
                    checkedSize));
        }
    }

}
