/*
 * Handles taps on the search result list and passes the tapped item to the fragment's onClickItem
 * when the position passes the range check.
 */
package com.yy.ent.whistle.mobile.ui.search;

import android.view.View;
import android.widget.AdapterView;

import com.yy.android.bass.widget.list.ListItem;

final class ResultItemClickListener implements
        AdapterView.OnItemClickListener {
    final SearchFragment fragment;

    ResultItemClickListener(SearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long l) {
        if ((position >= 0) && (position <= fragment.resultAdapter.getCount())) {
            ListItem item = fragment.resultAdapter.getListItem(position);
            // Only items of view type 1 are acted on; any other type is ignored.
            if (item.getViewType() == 1) {
                fragment.onClickItem(item);
            }
        }
    }
}
