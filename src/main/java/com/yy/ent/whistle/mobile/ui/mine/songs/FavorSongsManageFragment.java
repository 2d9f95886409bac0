/*
 * Management screen for favourite songs. The delete button packs the checked songs into a bundle
 * and restarts the praise loader through FavorSongsLoaderCallback, without a confirm dialog. The
 * callback shows and hides the progress view and calls deleteSuccessAction to drop the checked
 * rows.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.os.Bundle;
import android.view.View;

import com.yy.ent.whistle.mobile.R;

import java.io.Serializable;

public class FavorSongsManageFragment
        extends SongsManageFragment {

    private FavorSongsLoaderCallback loaderCallback = new FavorSongsLoaderCallback(
            this, (byte) 0);
    private View progressBar;

    /**
     * 删除成功更新，本地元素
     */
    final void deleteSuccessAction() {
        if (items != null) {
            // Iterates from the end so removing a row does not skip the row after it.
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).isChecked()) {
                    items.remove(i);
                }
            }
            checkedList.clear();
        }
        adapter.notifyDataSetChanged();
        updateButtons();
    }

    final void hideProgress() {
        // Requires findViews to have run, since progressBar is only assigned there.
        progressBar.setVisibility(View.GONE);
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_list;
    }

    /** (non-Javadoc)
     * @see com.yy.ent.whistle.mobile.ui.mine.songs.SongsManageFragment#deleteAction()
     */
    @Override
    protected void deleteAction() {
        Bundle bundle = new Bundle(1);
        bundle.putSerializable("songs",
                (Serializable) checkedList);
        restartLoader(
                true,
                0,
                bundle,
                loaderCallback);
    }

    /** (non-Javadoc)
     * @see com.yy.ent.whistle.mobile.ui.mine.songs.SongsManageFragment#findViews(android.view.View)
     */
    @Override
    protected void findViews(View v) {
        super.findViews(v);
        progressBar = v.findViewById(R.id.progress);
    }

}
