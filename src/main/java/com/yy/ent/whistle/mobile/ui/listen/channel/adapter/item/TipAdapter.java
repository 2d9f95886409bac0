/*
 * A chat-list row with view type 2 that shows a text fixed at construction in a tip layout. Each
 * bind copies that text into the holder's text view.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class TipAdapter extends ListItem {

    private String text;

    public TipAdapter(final Context context, final String text) {
        // Type 2 is the third of the values 0, 1 and 2 used by the chat rows, which matches the
        // count of 3 that ChannelChatAdapter reports.
        super(context, 2);
        this.text = text;
    }

    @Override
    public ListViewHolder createViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_tip_adapter, parent, false);
        return new TipViewHolder(view);
    }

    @Override
    public void bindViewHolder(final ListViewHolder viewHolder, final int position, final int viewType) {
        super.bindViewHolder(viewHolder, position, viewType);
        TipViewHolder tipHolder = (TipViewHolder) viewHolder;
        // The cast fails first on a wrong holder type, so this only skips a null one.
        if (tipHolder != null) {
            tipHolder.textView.setText(text);
        }
    }

}
