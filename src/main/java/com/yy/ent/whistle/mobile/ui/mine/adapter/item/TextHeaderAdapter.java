/*
 * Supplies a single non-clickable header row showing fixed text. createViewHolder inflates the
 * header layout into a TextHeaderHolder, and bindViewHolder writes the text given at construction
 * into it.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class TextHeaderAdapter extends ListItem {

    private Context context;
    private String text;
    private int count;

    public TextHeaderAdapter(Context context, String text) {
        this.context = context;
        this.text = text;
        // Always one row; nothing in this class changes the count.
        this.count = 1;
    }

    public final int getItemCount() {
        return count;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_textheader, parent, false);
        return new TextHeaderHolder(view);
    }

    @Override
    public final void bindViewHolder(ListViewHolder viewHolder, int position, int offset) {
        TextHeaderHolder holder = (TextHeaderHolder) viewHolder;
        holder.textView.setText(text);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

}
