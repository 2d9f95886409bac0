package com.yy.ent.whistle.mobile.ui.discovery.home;

import com.yy.android.bass.widget.list.ListItemAdapter;

final class DiscoveryAdapter extends ListItemAdapter {
    /**
     * ListView needs each row's view type to be below this count. Items here use 1 and 6.
     */
    @Override
    public int getViewTypeCount() {
        return 9;
    }

}
