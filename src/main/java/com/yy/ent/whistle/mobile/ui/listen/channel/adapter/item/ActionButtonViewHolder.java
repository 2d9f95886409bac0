/*
 * Holds the action-button row and keeps its owning item and the view with id btn_action. The
 * adapter attaches its click listener to that view on each bind.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel.adapter.item;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class ActionButtonViewHolder extends ListViewHolder {

    final ActionButtonAdapter outer;

    View view;

    ActionButtonViewHolder(final ActionButtonAdapter adapter, final View view) {
        super(view);
        this.outer = adapter;
        this.view = view.findViewById(R.id.btn_action);
    }

}
