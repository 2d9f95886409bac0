/*
 * List adapter for the picker dialog rows; every row shares one view type.
 */
package com.yy.ent.whistle.mobile.ui.common.business;

import com.yy.android.bass.widget.list.BaseListAdapter;

/**
 * 歌单列表的Adapter
 */
final class SbkAddSongsAdapter extends BaseListAdapter {

    @Override
    public final int getViewTypeCount() {
        return 1;
    }
}
