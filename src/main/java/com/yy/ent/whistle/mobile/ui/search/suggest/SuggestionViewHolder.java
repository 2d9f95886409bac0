/*
 * Holds the inflated view of one suggestion row together with the SuggestionAdapter that created
 * it, and looks up no child views.
 */
package com.yy.ent.whistle.mobile.ui.search.suggest;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;

final class SuggestionViewHolder extends ListViewHolder {
    final SuggestionAdapter owner;

    public SuggestionViewHolder(SuggestionAdapter adapter, View itemView) {
        super(itemView);
        this.owner = adapter;
    }
}
