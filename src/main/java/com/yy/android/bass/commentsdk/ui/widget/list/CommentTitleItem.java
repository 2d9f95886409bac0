/*
 * Section heading row of view type 1 that shows a title together with a count. bindViewHolder
 * formats a string resource template with the title first and the count second, so the template's
 * placeholders must accept a string and then an integer. setCount only stores the new number, and
 * the shown text picks it up on a later bind.
 */
package com.yy.android.bass.commentsdk.ui.widget.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.widget.list.ListViewHolder;

public final class CommentTitleItem extends com.yy.android.bass.widget.list.ListItem {

    private String title;
    private int count;

    public CommentTitleItem(Context context, String title, int count) {
        super(context);
        this.title = title;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_comment_title, viewGroup, false);
        return new CommentTitleHolder(this, view);
    }

    @Override
    public void bindViewHolder(ListViewHolder listItemHolder, int index, int stateCode) {
        // The holder must be the CommentTitleHolder made by createViewHolder.
        CommentTitleHolder holder = (CommentTitleHolder) listItemHolder;
        String template = getContext().getString(R.string.comment_title_template);
        holder.titleView.setText(String.format(template, title, count));
    }

    public void setCount(int count) {
        this.count = count;
    }
}
