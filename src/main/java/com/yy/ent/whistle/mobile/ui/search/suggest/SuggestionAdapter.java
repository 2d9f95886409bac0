/*
 * A clickable suggestion row that inflates the row_suggest layout into a SuggestionViewHolder,
 * passing 2 to the ListItem constructor where HistoryAdapter passes 1.
 */
package com.yy.ent.whistle.mobile.ui.search.suggest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class SuggestionAdapter extends ListItem {
    public SuggestionAdapter(Context context) {
        super(context, 2);
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        // Uses the context field kept by the ListItem base class.
        return new SuggestionViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.row_suggest, parent, false));
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
