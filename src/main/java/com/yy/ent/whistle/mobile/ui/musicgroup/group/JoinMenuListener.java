/*
 * Routes the join menu item's actions to the group detail fragment: the primary action opens the
 * drop menu, and the secondary one joins the group.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.ActionListener;

final class JoinMenuListener implements ActionListener {
    final GroupDetailFragment fragment;

    JoinMenuListener(GroupDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrimaryAction() {
        fragment.showDropMenu();
    }

    @Override
    public final void onSecondaryAction() {
        fragment.joinGroup();
    }

}
