package com.yy.ent.whistle.mobile.ui.musictag;

import android.view.View;

/**
 * The "all" header of a tag page: picks every tag.
 */
final class AllTypeClickListener implements View.OnClickListener {
    final MusicChooseTagFragment fragment;

    AllTypeClickListener(MusicChooseTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.selectedAllBtn();
    }
}
