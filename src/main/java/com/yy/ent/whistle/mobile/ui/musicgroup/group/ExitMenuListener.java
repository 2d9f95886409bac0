/*
 * Routes the two actions of the exit menu item to the group detail fragment: the primary action
 * leaves the group, and the secondary one closes the drop menu.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.SecondaryActionListener;

final class ExitMenuListener implements SecondaryActionListener {
    final GroupDetailFragment fragment;

    ExitMenuListener(GroupDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrimaryAction() {
        fragment.exitGroup();
    }

    @Override
    public final void onSecondaryAction() {
        fragment.dropMenu.dismissDropMenu();
    }
}
