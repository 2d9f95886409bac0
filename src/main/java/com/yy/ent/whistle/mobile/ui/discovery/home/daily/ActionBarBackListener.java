/*
 * Forwards action-bar clicks to the daily fragment, reacting only to action 0, which makes the
 * fragment go back.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class ActionBarBackListener implements ActionBarListener {
	final MusicDailyFragment fragment;

	ActionBarBackListener(MusicDailyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onActionClick(int action) {
		if (action == 0) {
			fragment.goBack();
		}
	}
}
