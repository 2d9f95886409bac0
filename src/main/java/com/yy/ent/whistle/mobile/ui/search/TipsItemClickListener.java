/*
 * Handles taps on the tips list: a view type 1 item starts a new search with its text, and a view
 * type 2 item clears the history.
 */
package com.yy.ent.whistle.mobile.ui.search;

import android.view.View;
import android.widget.AdapterView;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.ent.whistle.mobile.ui.search.suggest.HistoryAdapter;

final class TipsItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragment fragment;

    TipsItemClickListener(SearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        // Position 0 is skipped; the fragment fills that slot with a spacer.
        if (position > 0) {
            ListItem item = fragment.tipsAdapter.getListItem(position);
            if (item.getViewType() == 1) {
                String key = ((HistoryAdapter) fragment.tipsAdapter.getListItem(position))
                        .getText();
                fragment.customActionBar.setQueryString(key);// 选中后
                // Resetting to page 1 makes queryFromRemote drop the stored pages of the previous
                // query.
                fragment.currentPage = 1;
                fragment.queryFromRemote(key, fragment.currentPage);
            } else if (item.getViewType() == 2) {
                fragment.historyStore.clearHistory();
                fragment.initHistoryRecords();
            }
        }
    }
}
