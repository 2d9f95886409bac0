/*
 * A chat-list row with view type 0 that shows one ChatMsg as a bubble on the left, with the
 * sender's nick and avatar. Each bind builds an emoticon spannable through RichTextManager and
 * shows the raw text if that returns null. It then styles the bubble violet with white text when
 * highlighted, or white with primary text otherwise. TextChatViewHolder provides the avatar, nick
 * and content views.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel.adapter.item;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.channel.ChatMsg;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.richtext.RichTextManager;
import com.yy.ent.whistle.mobile.ui.richtext.RichTextManager.Feature;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

import java.util.ArrayList;
import java.util.List;

public final class TextChatAdapter extends ListItem {

    /**
     * Picks the violet left bubble and white text when true; otherwise the white left bubble and
     * primary text.
     */
    private boolean highlighted;

    private List<Feature> features;
    private ChatMsg msg;

    public TextChatAdapter(final Context context, final ChatMsg msg) {
        // View type 0, the same value ActionButtonAdapter uses.
        super(context, 0);
        this.features = new ArrayList<RichTextManager.Feature>();
        this.msg = msg;
        // Emoticons are the only rich-text feature asked for, and the same list is reused on every
        // bind.
        this.features.add(Feature.EMOTICON);
    }

    @Override
    public ListViewHolder createViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_text_chat_adapter, parent, false);
        return new TextChatViewHolder(view);
    }

    @Override
    public void bindViewHolder(final ListViewHolder viewHolder, final int position, final int viewType) {
        super.bindViewHolder(viewHolder, position, viewType);
        TextChatViewHolder holder = (TextChatViewHolder) viewHolder;
        // A wrong holder type fails at the cast, so this only guards against null. A null msg or
        // sender would throw on the next line.
        if (holder != null) {
            holder.nickView.setText(msg.getSender().getNick());
            ImageLoaders.displayImage(msg.getSender().getAvatar(), holder.avatarView);

            // Uses the context field inherited from ListItem.
            Spannable result = RichTextManager.getInstance().buildSpannable(context, msg.getText(),
                    features);
            // When the builder returns null, plain text is set, so recycled content is always
            // replaced.
            if (result != null) {
                holder.contentView.setText(result);
            } else {
                holder.contentView.setText(msg.getText());
            }
            // Each branch sets both the background and the colour, so recycled rows never mix
            // styles.
            if (highlighted) {
                holder.contentView
                        .setBackgroundResource(R.drawable.message_bg_violet_left);
                holder.contentView.setTextColor(getContext().getResources()
                        .getColor(R.color.white));
            } else {
                holder.contentView
                        .setBackgroundResource(R.drawable.message_bg_white_left);
                holder.contentView.setTextColor(getContext().getResources()
                        .getColor(R.color.text_primary));
            }
            // Lets link spans in the content respond to touches.
            holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

}
