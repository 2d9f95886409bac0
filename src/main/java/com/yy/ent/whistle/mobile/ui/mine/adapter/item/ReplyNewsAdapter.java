/*
 * Binds one ReplyNewsVo into a list_item_reply row. The row shows the sender avatar and nick, the
 * reply text behind a grey prefix, a relative time, the referred content and a source line naming
 * where the reply came from. Both the row and the source line send clicks to onClick, which tells
 * the ReplyListener about either the source or the whole reply, marking the reply read in the
 * second case. matchesId lets the owning list mark a reply read by its id.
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
import com.yy.android.yymusic.api.vo.base.ReplyNewsVo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

/**
 * 回复提醒Adapter
 */
public final class ReplyNewsAdapter extends NewsBaseAdapter implements View.OnClickListener {

    private ReplyNewsVo reply;
    private ReplyListener listener;

    public ReplyNewsAdapter(Context context, ReplyNewsVo reply, ReplyListener listener) {
        super(context);
        this.reply = reply;
        this.listener = listener;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.list_item_reply, parent, false);
        return new ReplyHolder(this, v);
    }

    @Override
    public final void bindViewHolder(ListViewHolder viewHolder, int type, int position) {
        if (reply != null) {
            ReplyHolder holder = (ReplyHolder) viewHolder;
            ImageLoaders.displayImage(reply.getSender().getAvatar(), R.drawable.avatar_default,
                    holder.avatar);
            holder.nick.setText(reply.getSender().getNick());
            String content = reply.getContent().getData();
            String message = String.format("回复我：%s", content);
            SpannableString ss = new SpannableString(message);
            // The fixed prefix is four characters long, so indexes 0 to 4 cover exactly the prefix
            // and leave the reply text in the default colour.
            int length = 4;
            int color = context.getResources().getColor(R.color.text_gray);
            ss.setSpan(new ForegroundColorSpan(color), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.content.setText(ss);
            holder.time.setText(DateUtils.getRelativeTimeString(getContext(), reply.getTimestamp()));
            // 设置消息引用内容
            holder.refer.setText(reply.getRefer().getContent());
            // 设置消息来源与跳转链接
            ReplyNewsVo.Source source = reply.getSource();
            String typeStr;
            // Source type codes 900, 912 and 914 select three labels, and any other code gets the
            // same label as 914.
            switch (source.getType()) {
                case 900:
                    typeStr = "话题";
                    break;
                case 912:
                    typeStr = "专题";
                    break;
                case 914:
                    typeStr = "圈子";
                    break;
                default:
                    typeStr = "圈子";
            }
            String sourceTitle = String.format("来自 %s 的%s", source.getName(), typeStr);
            length = sourceTitle.length();
            SpannableString sourceTitleSs = new SpannableString(sourceTitle);
            int highlightColor = context.getResources().getColor(R.color.text_highlight);
            // The highlight runs from index 2 up to the character before the word and the label,
            // so it covers the space, the name and the following space. With name AB and a
            // two-character label, the title has 9 characters, so the span is 2 to 9 - 2 - 1 = 6.
            sourceTitleSs.setSpan(new ForegroundColorSpan(highlightColor), 2, length
                    - typeStr.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.sourceLink.setText(sourceTitleSs);
            holder.rootView.setOnClickListener(this);
            holder.sourceLink.setOnClickListener(this);
        }
    }

    @Override
    public final boolean matchesId(String id) {
        // A match needs a non-null reply, a non-empty id and an equal reply id, and a match sets
        // the reply's status to READ.
        if (reply != null && StringUtils2.isNotEmpty(id) && id.equals(reply.getId())) {
            reply.setStatus(ReplyNewsVo.Status.READ.getValue());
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
            // The source link id sends only the source. Any other view sends the reply first and
            // marks it read afterwards.
            switch (v.getId()) {
                case R.id.link_source:
                    listener.onClickItemLink(reply.getSource());
                    break;
                default:
                    listener.onClickItem(reply);
                    reply.setStatus(ReplyNewsVo.Status.READ.getValue());
                    break;
            }
        }
    }

}
