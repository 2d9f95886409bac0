/*
 * Notice row of view type 3 that shows one string resource when there are no comments. It uses a
 * built-in message by default or a given resource id. The list reports it as disabled.
 */
package com.yy.android.bass.commentsdk.ui.widget.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;

public final class NoCommentsItem extends ListItem {
    public NoCommentsItem(Context context, int messageRes) {
        super(context, 3);
        this.messageRes = 0;
        this.messageRes = messageRes;
    }

    public NoCommentsItem(Context context) {
        super(context, 3);
        messageRes = 0;
        messageRes = R.string.comments_no_data;
    }

    private int messageRes;

    @Override
    public ListViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_item_no_comments, viewGroup, false);
        return new NoCommentsHolder(view);
    }

    @Override
    public void bindViewHolder(ListViewHolder listItemHolder, int index, int stateCode) {
        NoCommentsHolder holder = (NoCommentsHolder) listItemHolder;
        // messageRes must be a string resource id, because setText with an int looks the text up
        // as a resource.
        holder.messageView.setText(this.messageRes);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
