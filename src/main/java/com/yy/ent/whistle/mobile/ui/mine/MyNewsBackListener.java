/*
 * Action bar listener for the news fragment that calls goBack on any action click, ignoring the
 * index passed in.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class MyNewsBackListener implements ActionBarListener {
    final MyNewsFragment fragment;

    MyNewsBackListener(MyNewsFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onActionClick(int pageIndex) {
        this.fragment.goBack();
    }
}
