/*
 * Action bar listener for ChooseTagsFragment. Button 0 goes back, and any other button index calls
 * updateTags.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class ChooseTagsBackListener implements ActionBarListener {
    final ChooseTagsFragment fragment;

    ChooseTagsBackListener(ChooseTagsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int button) {
        if (button == 0) {
            this.fragment.goBack();
        } else {
            this.fragment.updateTags();
        }
    }
}
