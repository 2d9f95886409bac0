/*
 * Caches the views of a reply row for ReplyNewsAdapter: avatar, nick, content, relative time,
 * referred text and source link, plus the root view that receives row taps. The time is shown in
 * the tv_sub_title view. The source link uses the link_source id, which the adapter's onClick
 * checks.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class ReplyHolder extends ListViewHolder {
    final ReplyNewsAdapter replyAdapter;
    public ImageView avatar;
    public TextView nick;
    public TextView content;
    public TextView time;
    public TextView refer;
    public TextView sourceLink;
    public View rootView;

    public ReplyHolder(ReplyNewsAdapter replyNewsAdapter, View view) {
        super(view);
        this.replyAdapter = replyNewsAdapter;
        avatar = (ImageView) view.findViewById(R.id.iv_avatar);
        nick = (TextView) view.findViewById(R.id.tv_nick);
        content = (TextView) view.findViewById(R.id.tv_content);
        time = (TextView) view.findViewById(R.id.tv_sub_title);
        refer = (TextView) view.findViewById(R.id.tv_reply_refer);
        sourceLink = (TextView) view.findViewById(R.id.link_source);
        this.rootView = view;
    }

}
