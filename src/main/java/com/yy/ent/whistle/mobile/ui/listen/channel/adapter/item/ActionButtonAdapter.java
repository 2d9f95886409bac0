/*
 * A chat-list row with view type 0 that shows an action button and passes each tap to the
 * ActionCallback given at construction. createViewHolder inflates the layout into an
 * ActionButtonViewHolder. Each bind attaches a click listener that reads the callback from this
 * item when the button is clicked.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class ActionButtonAdapter extends ListItem {

    ActionCallback callback;

    public ActionButtonAdapter(final Context context, final ActionCallback callback) {
        // Passes view type 0, the same value TextChatAdapter passes.
        super(context, 0);
        this.callback = callback;
    }

    @Override
    public ListViewHolder createViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_action_button_adapter, parent, false);
        return new ActionButtonViewHolder(this, view);
    }

    @Override
    public void bindViewHolder(final ListViewHolder holder, final int position, final int viewType) {
        ActionButtonViewHolder viewHolder = (ActionButtonViewHolder) holder;
        // A new listener is made on every bind. It reads callback at click time, so a null
        // callback makes the tap do nothing.
        viewHolder.view.setOnClickListener(new ActionButtonClickListener(this));
    }
}
