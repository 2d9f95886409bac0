/*
 * Forwards every action-bar click to SingerSummaryFragment.goBack, whatever view id was clicked;
 * it holds only that fragment.
 */
package com.yy.ent.whistle.mobile.ui.singers;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

/**
 * Navigates back when the action bar is clicked.
 */
final class GoBackListener implements ActionBarListener {
	final SingerSummaryFragment summaryFragment;

    GoBackListener(SingerSummaryFragment summaryFragment) {
    	this.summaryFragment = summaryFragment;
    }
	@Override
	public final void onActionClick(int aViewId) {
		summaryFragment.goBack();
	}
}
