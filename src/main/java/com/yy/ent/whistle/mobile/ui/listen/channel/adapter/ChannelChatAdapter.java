package com.yy.ent.whistle.mobile.ui.listen.channel.adapter;

import com.yy.android.bass.widget.list.BaseListAdapter;
import com.yy.android.bass.widget.list.ListItem;

import java.util.List;

/**
 * Adapter for the channel chat list, which mixes three item view types.
 */
public final class ChannelChatAdapter extends BaseListAdapter {

    private List<ListItem> items;

    public ChannelChatAdapter() {
        super();
        this.items = getItems();
    }

    /**
     * Must cover every type code the items pass to their base constructor: 0, 1 and 2.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

}
