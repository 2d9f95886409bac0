/*
 * One row in the search suggestion list that shows a history entry. It inflates the history row
 * layout into a HistoryViewHolder and binds the entry text and the search icon's visibility. The
 * text is also returned by getText for callers that need the entry behind a row.
 */
package com.yy.ent.whistle.mobile.ui.search.suggest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class HistoryAdapter extends ListItem {
    private Context context;
    private int iconVisibility;
    private String text;

    public HistoryAdapter(Context context, String text, int iconVisibility) {
        // Passes 1 to the ListItem constructor, where SuggestionAdapter passes 2.
        super(context, 1);
        this.context = context;
        this.text = text;
        this.iconVisibility = iconVisibility;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        return new HistoryViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.row_suggest_item_history, parent, false));
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int pos, int offset) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        // A null text leaves whatever text the recycled view already had.
        if (this.text != null) {
            viewHolder.titleView.setText(this.text);
        }
        // 8 = View.GONE, 0 = View.VISIBLE
        if (this.iconVisibility == 0) {
            viewHolder.iconView.setVisibility(View.GONE);
        } else {
            viewHolder.iconView.setVisibility(View.VISIBLE);
        }
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean isEnabled() {
        // Always enabled, so the row reacts to clicks.
        return true;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }
}
