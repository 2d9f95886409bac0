/*
 * Footer row of view type 4. In state 0 it shows a loading message with a progress bar; in state 1
 * it shows a failure message with the bar hidden, and a tap on the wrapper calls the retry
 * listener. beginLoading is the only transition, from 0 to 1.
 */
package com.yy.android.bass.commentsdk.ui.widget.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;

public final class LoadingItem extends ListItem implements View.OnClickListener {

    /**
     * 0 means loading and 1 means failed. Starts at 0.
     */
    private int state;

    public LoadingItem(Context context, View.OnClickListener retryListener) {
        super(context, 4);
        loadingTextRes = R.string.comment_loading;
        failTextRes = R.string.comment_loading_fail;
        this.retryListener = retryListener;
    }

    /**
     * These initializers run before the constructor body, which then replaces them with the string
     * resources.
     */
    private int loadingTextRes = -1;
    private int failTextRes = -1;
    private View.OnClickListener retryListener;

    @Override
    public ListViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_loading_comments, viewGroup, false);
        return new LoadingHolder(view);
    }

    @Override
    public void bindViewHolder(ListViewHolder listItemHolder, int index, int stateCode) {
        LoadingHolder holder = (LoadingHolder) listItemHolder;
        if (this.state == 0) {
            holder.messageView.setText(loadingTextRes);
            holder.progressBar.setVisibility(View.VISIBLE);
        } else if (this.state == 1) {
            holder.messageView.setText(failTextRes);
            holder.progressBar.setVisibility(View.GONE);
            holder.wrapperView.setOnClickListener(this);
        }

    }

    /**
     * Returns true only when it switched from 0 to 1. A second call returns false and changes
     * nothing.
     */
    public boolean beginLoading() {
        if (state == 0) {
            state = 1;
            return true;
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        // Reported as disabled to the list, so a retry can only come from the wrapper's click
        // listener.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (retryListener != null)
            retryListener.onClick(v);
    }
}
