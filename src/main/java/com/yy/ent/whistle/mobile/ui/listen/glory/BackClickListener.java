/*
 * Sends every action-bar click, whatever its id, to the fragment's goBack, so the bar works as the
 * page's back control.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class BackClickListener implements ActionBarListener {

    final GloryDetailsFragment fragment;

    BackClickListener(final GloryDetailsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onActionClick(final int id) {
        fragment.goBack();
    }

}
