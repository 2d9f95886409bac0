/*
 * Builds, in code, a horizontal centered row of a spinner and a text label, and switches it
 * between three looks: pull, release and refreshing. fromStart picks the header or footer ids and
 * label strings; PullToRefreshBase calls the state methods as the pull changes.
 */
package com.yy.android.yymusic.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The header (or footer) shown while pulling: a label that says whether letting go refreshes,
 * and a spinner while refreshing.
 */
public class LoadingLayout extends LinearLayout {

    private final TextView label;
    private final ProgressBar progress;
    private final boolean fromStart;

    public LoadingLayout(Context context, boolean fromStart) {
        super(context);
        this.fromStart = fromStart;
        // Distinct ids let the header and the footer be found separately in the view tree.
        setId(fromStart ? R.id.pullFromStart : R.id.pullFromEnd);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.header_footer_top_bottom_padding);
        setPadding(padding, padding, padding, padding);
        progress = new ProgressBar(context);
        progress.setId(R.id.pull_to_refresh_progress);
        int size = context.getResources().getDimensionPixelSize(R.dimen.pull_to_refresh_progress_size);
        addView(progress, new LayoutParams(size, size));
        label = new TextView(context);
        label.setId(R.id.pull_to_refresh_text);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The layout starts in the pull look: spinner gone, pull label shown.
        reset();
    }

    public void pullToRefresh() {
        progress.setVisibility(GONE);
        label.setText(fromStart ? R.string.pull_to_refresh_pull_label : R.string.pull_to_refresh_from_bottom_pull_label);
    }

    public void releaseToRefresh() {
        progress.setVisibility(GONE);
        label.setText(fromStart ? R.string.pull_to_refresh_release_label
                : R.string.pull_to_refresh_from_bottom_release_label);
    }

    public void refreshing() {
        progress.setVisibility(VISIBLE);
        // The refreshing label is the same string for both ends.
        label.setText(R.string.pull_to_refresh_refreshing_label);
    }

    public void reset() {
        // Resetting gives the pull look; this layout has no separate reset look.
        pullToRefresh();
    }
}
