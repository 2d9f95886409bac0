/*
 * Routes the about screen's action bar clicks, where a click at position 0 asks the fragment to go
 * back.
 */
package com.yy.ent.whistle.mobile.ui.about;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class AboutUsBackListener implements ActionBarListener {
	final AboutUsFragment fragment;
	AboutUsBackListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onActionClick(int position) {
		if(position == 0) {
			fragment.goBack();
		}
	}
}
