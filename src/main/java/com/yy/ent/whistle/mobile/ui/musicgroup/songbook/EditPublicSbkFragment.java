/*
 * Configures SbkSummaryFragment as always editable and public, choosing the editable or need-edit
 * title from the flag.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import com.yy.ent.whistle.mobile.R;

/**
 * 编辑公共歌单
 */
public class EditPublicSbkFragment extends SbkSummaryFragment {

    @Override
    protected int getTitleResId(boolean isEditable) {
        return isEditable ? R.string.title_public_sbk_summary_editable
                : R.string.title_public_sbk_summary_need_edit;
    }

    @Override
    protected boolean isEditable() {
        return true;
    }

    @Override
    protected boolean isPublicSbk() {
        return true;
    }

    @Override
    protected void publishComplete(String msg) {
        // Posting through the view runs the go-back runnable on the UI thread; msg is not used.
        progressBar.post(new EditPublicSbkGoBackRunnable(this));
    }

}
