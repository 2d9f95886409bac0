/*
 * Holds a recommendation row's nick and content text views, looked up once from the inflated
 * layout so RecommendItem can bind them without searching the view tree again.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class RecommendHolder extends ListViewHolder {

    public View root;
    public TextView contentView;
    public TextView nickView;
    public RecommendHolder(final RecommendItem item, View v) {
        super(v);
        contentView = (TextView) v.findViewById(R.id.reccommend_content_tv);
        nickView = (TextView) v.findViewById(R.id.recommend_nick_tv);
        root = v;
    }
}
