/*
 * Caches the child views of a news row once, so that NewsAdapter can fill them on each bind, and
 * keeps the adapter that created it. The time text is shown in the tv_sub_title view, not in
 * tv_subtitle.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class NewsHolder extends ListViewHolder {
    final NewsAdapter newsAdapter;
    public ImageView avatar;
    public TextView title;
    public TextView subtitle;
    public TextView time;
    public View rootView;

    public NewsHolder(NewsAdapter adapter, View view) {
        super(view);
        this.newsAdapter = adapter;
        avatar = (ImageView) view.findViewById(R.id.iv_avatar);
        title = (TextView) view.findViewById(R.id.tv_title);
        subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
        time = (TextView) view.findViewById(R.id.tv_sub_title);
        this.rootView = view;
    }

}
