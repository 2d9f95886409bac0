/*
 * Finds the avatar, nickname and message views of a text-chat row once by id, so TextChatAdapter's
 * bind only fills them. It uses the same ids as ReplyChatViewHolder, with a different layout.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel.adapter.item;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.imageview.CircleImageView;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class TextChatViewHolder extends ListViewHolder {

    CircleImageView avatarView;
    TextView nickView;
    TextView contentView;

    public TextChatViewHolder(final View view) {
        super(view);
        avatarView = (CircleImageView) view.findViewById(R.id.img_user_icon);
        nickView = (TextView) view.findViewById(R.id.text_user_name);
        contentView = (TextView) view.findViewById(R.id.text_message);
    }

}
