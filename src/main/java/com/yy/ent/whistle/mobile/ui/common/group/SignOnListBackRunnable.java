/*
 * Wraps the sign-on list fragment's goBack in a Runnable, so going back can be handed over and run
 * later as a task.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

final class SignOnListBackRunnable implements Runnable {
    final SignOnListFragment signOnListFragment;
    
    SignOnListBackRunnable(final SignOnListFragment signOnListFragment) {
        this.signOnListFragment = signOnListFragment;
    }
    
    @Override
    public final void run() {
        signOnListFragment.goBack();
    }
}
