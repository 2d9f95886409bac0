/*
 * Keeps the no-comments row's message view, found by id, and uses the row's root view as its
 * wrapper.
 */
package com.yy.android.bass.commentsdk.ui.widget.list;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.widget.list.ListViewHolder;

public final class NoCommentsHolder extends ListViewHolder {
    public TextView messageView;
    public View wrapperView;

    public NoCommentsHolder(View view) {
        super(view);
        this.messageView = (TextView) view.findViewById(R.id.no_data_message);
        this.wrapperView = view;
    }
}
