/*
 * Wraps SearchFragment.goBack in a Runnable so the fragment's back navigation can be posted or run
 * later as a task.
 */
package com.yy.ent.whistle.mobile.ui.search;

final class GoBackRunnable implements Runnable {
    final SearchFragment fragment;

    GoBackRunnable(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void run() {
        this.fragment.goBack();
    }
}
