/*
 * Discovery list adapter whose count of nine view types covers the title type (1) and the feedback
 * type (6).
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import com.yy.android.bass.widget.list.BaseListAdapter;

final class DiscoveryAdapter extends BaseListAdapter {
    @Override
    public int getViewTypeCount() {
        return 9;
    }

}
