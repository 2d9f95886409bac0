/*
 * Handles taps on the sticky grid headers of the tags screen. Only header id 0 reacts: it selects
 * the first item in mItems, deselects all the others, and refreshes groupAdapter.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.view.View;
import android.widget.AdapterView;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

final class SongBookTagsHeaderListener implements StickyGridHeadersGridView.OnHeaderClickListener {
    final SongBookTagsActivity activity;

    SongBookTagsHeaderListener(SongBookTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHeaderClick(AdapterView<?> parent, View view, long headerId) {
        if (headerId == 0L) {
            // With three items, for example, the selected flags become true, false, false. Any
            // other header id does nothing.
            for (int i = 0; i < activity.mItems.size(); i++) {
                activity.mItems.get(i).setSelected(i == 0);
            }
            activity.groupAdapter.notifyDataSetChanged();
        }
    }
}
