/*
 * Declares three view types so the list keeps a separate recycling pool for each.
 */
package com.yy.ent.whistle.mobile.ui.songbook.adapter;

import com.yy.android.bass.widget.list.BaseListAdapter;

public final class SectionListAdapter extends BaseListAdapter {

    @Override
    public final int getViewTypeCount() {
        return 3;
    }

}
