/*
 * Keeps the title text view of a section heading row, found once by id, plus a link to the
 * CommentTitleItem that created it.
 */
package com.yy.android.bass.commentsdk.ui.widget.list;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.widget.list.ListViewHolder;

public final class CommentTitleHolder extends ListViewHolder {

    public TextView titleView;

    final CommentTitleItem owner;

    public CommentTitleHolder(CommentTitleItem ownerItem, View view) {
        super(view);
        owner = ownerItem;
        titleView = (TextView) view.findViewById(R.id.comment_title);
    }

}
