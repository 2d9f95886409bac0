/*
 * Configures SbkSummaryFragment as always editable and non-public, choosing the editable title or
 * the private title from the flag it is given.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import com.yy.ent.whistle.mobile.R;

/**
 * 编辑私有歌单
 */
public class EditPrivateSbkFragment extends SbkSummaryFragment {

    @Override
    protected int getTitleResId(boolean isEditable) {
        return isEditable ? R.string.title_private_sbk_summary_editable : R.string.sbk_private;
    }

    @Override
    protected boolean isEditable() {
        return true;
    }

    @Override
    protected boolean isPublicSbk() {
        return false;
    }

}
