/*
 * Holds the child views of one comment row, looked up once by id when the row is inflated, so each
 * CommentListItem bind can set them directly. itemView is the row's root, used for the whole-row
 * click, and owner links back to the item that created the holder.
 */
package com.yy.android.bass.commentsdk.ui.widget.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.bass.widget.thumbView.ThumbView;

public final class CommentRowHolder extends ListViewHolder {
    public ImageView avatarIcon;
    public TextView nickView;
    public TextView timeView;
    public TextView contentView;
    public TextView replyView;
    public View itemView;
    public ThumbView thumbView;
    final CommentListItem owner;

    public CommentRowHolder(CommentListItem ownerItem, View view) {
        super(view);
        owner = ownerItem;
        avatarIcon = (ImageView) view.findViewById(R.id.comment_creator_icon);
        nickView = (TextView) view.findViewById(R.id.creator_nick);
        timeView = (TextView) view.findViewById(R.id.create_time);
        contentView = (TextView) view.findViewById(R.id.comment_content);
        replyView = (TextView) view.findViewById(R.id.reply_content);
        thumbView = (ThumbView) view.findViewById(R.id.thumb_view);
        itemView = view;
    }

}
