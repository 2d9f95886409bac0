/*
 * Holds the feedback row's more-action view, found once in the inflated layout, so FeedbackAdapter
 * can attach a click listener on each bind.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class FeedbackHolder extends ListViewHolder {
    final FeedbackAdapter owner;
    View moreView;

    public FeedbackHolder(FeedbackAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        this.moreView = itemView.findViewById(R.id.feedback_bar_more_action);
    }
}
