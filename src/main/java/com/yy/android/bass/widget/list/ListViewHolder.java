package com.yy.android.bass.widget.list;

import android.view.View;

/**
 * Holds the views of one list row. The adapter keeps it as the row view's tag, so a recycled row
 * is bound again without new lookups.
 */
public class ListViewHolder {

    public final View itemView;

    public ListViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
