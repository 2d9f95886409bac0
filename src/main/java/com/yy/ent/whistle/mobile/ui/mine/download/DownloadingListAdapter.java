/*
 * List adapter for the downloading screen that declares two row view types and lets each item
 * decide whether its row is enabled.
 */
package com.yy.ent.whistle.mobile.ui.mine.download;

import com.yy.android.bass.widget.list.BaseListAdapter;
import com.yy.android.bass.widget.list.ListItem;

import java.util.List;

public final class DownloadingListAdapter extends BaseListAdapter {

    private List<ListItem> items = getItems();

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final boolean isEnabled(int i) {
        return getListItem(i).isEnabled();
    }

}
