/*
 * Keeps the loading footer's message, progress bar and wrapper views, each found once by id. The
 * wrapper is the area LoadingItem makes tappable for a retry after a failure.
 */
package com.yy.android.bass.commentsdk.ui.widget.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.widget.list.ListViewHolder;

public final class LoadingHolder extends ListViewHolder {
    public TextView messageView;
    public ProgressBar progressBar;
    public View wrapperView;

    public LoadingHolder(View view) {
        super(view);
        messageView = (TextView) view.findViewById(R.id.load_message);
        progressBar = (ProgressBar) view.findViewById(R.id.loading_progress);
        wrapperView = view.findViewById(R.id.blank_item_wrapper);
    }
}
