/*
 * Base class for message rows. It fixes the ListItem argument to 0 and requires subclasses to
 * provide matchesId for finding an entry by its id.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import android.content.Context;

import com.yy.android.bass.widget.list.ListItem;

/**
 * 消息部分Adapters的基类
 */
public abstract class NewsBaseAdapter extends ListItem {

    public NewsBaseAdapter(Context context) {
        super(context, 0);
    }

    /**
     * 如果传进来的id存在这个Adapter里，执行更新并返回true
     */
    public abstract boolean matchesId(String id);
}
