/*
 * Runnable that, each time it runs, applies a scroll offset of 0 through the summary fragment's
 * scrollable controller.
 */
package com.yy.ent.whistle.mobile.ui.singers;

final class ScrollToTopTask implements Runnable {

    final SingerSummaryFragment summaryFragment;
    
    ScrollToTopTask(SingerSummaryFragment summaryFragment){
    	this.summaryFragment = summaryFragment;
    }
	@Override
	public final void run() {
		summaryFragment.mScrollableController.applyScrollOffset(0);
	}
 
}
