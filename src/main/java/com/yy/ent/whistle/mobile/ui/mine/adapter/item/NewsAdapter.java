/*
 * Binds one NewsItem into a list_item_news row: the sender avatar, a two-colour line of nick and
 * content, the referred content and a relative time. A tap on the row marks the item read and then
 * passes it to the NewsClickListener. matchesId lets the owning list mark an item read by its id.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.util.DateUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.mine.news.reply.NewsItem;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

/**
 * 我的通知Adapter
 */
public final class NewsAdapter extends NewsBaseAdapter implements View.OnClickListener {

    private NewsItem news;
    private NewsClickListener listener;

    public NewsAdapter(Context context, NewsItem news, NewsClickListener listener) {
        super(context);
        this.news = news;
        this.listener = listener;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.list_item_news, parent, false);
        return new NewsHolder(this, v);
    }

    @Override
    public final void bindViewHolder(ListViewHolder viewHolder, int type, int position) {
        if (news != null) {
            NewsHolder holder = (NewsHolder) viewHolder;
            ImageLoaders.displayImage(
                    news.getSender().getAvatar(), R.drawable.avatar_default, holder.avatar);
            String nick = news.getSender().getNick();
            String content = news.getContent();
            // The nick and content are joined by a tab, and the span below greys everything from
            // the tab onward. With nick Ann and content hi, message is Ann, a tab, then hi, for a
            // length of 6, so the span covers indexes 3 to 6 and Ann keeps the default colour. A
            // null nick is formatted as null and index becomes 0, so the whole line is grey.
            String message = String.format("%s\t%s", nick, content);
            SpannableString ss = new SpannableString(message);
            // 取得消息的每一项之间的分隔符tab的index并对分割成两段颜色不同的字串
            int index = nick != null ? nick.length() : 0;
            int color = context.getResources().getColor(R.color.text_gray);
            ss.setSpan(new ForegroundColorSpan(color), index, message.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.title.setText(ss);
            holder.subtitle.setText(news.getReferContent());
            holder.time.setText(DateUtils.getRelativeTimeString(getContext(), news.getTimestamp()));
            holder.rootView.setOnClickListener(this);
        }
    }

    @Override
    public final boolean matchesId(String id) {
        // Only a non-empty id equal to this item's id counts as a match, and the match itself
        // marks the item read.
        if (StringUtils2.isNotEmpty(id) && id.equals(news.getId())) {
            news.markRead();
            return true;
        }
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            // Every view id falls to the default branch, which marks the item read first and then
            // notifies the listener.
            switch (v.getId()) {
                default:
                    news.markRead();
                    listener.onClick(news);
                    break;
            }
        }
    }

}
