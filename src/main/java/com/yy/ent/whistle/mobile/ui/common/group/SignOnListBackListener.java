/*
 * Sends every action bar click to the sign-on list fragment's goBack, whatever the click type, so
 * no button on that bar does anything else.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class SignOnListBackListener implements ActionBarListener {
    final SignOnListFragment signOnListFragment;
    
    SignOnListBackListener(final SignOnListFragment signOnListFragment) {
        this.signOnListFragment = signOnListFragment;
    }
    
    @Override
    public final void onActionClick(int type) {
        signOnListFragment.goBack();
    }
}
