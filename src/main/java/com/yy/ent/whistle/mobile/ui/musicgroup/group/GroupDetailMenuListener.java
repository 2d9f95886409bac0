/*
 * Handles action bar clicks on the group detail screen: id 0 goes back, id 1 opens the group's
 * choice dialog after a permission check, and other ids do nothing.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;
import com.yy.ent.whistle.mobile.widget.dialog.DoubleChoiceDialog;

final class GroupDetailMenuListener implements ActionBarListener {
    final GroupDetailFragment fragment;

    GroupDetailMenuListener(GroupDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int menuId) {
        if (menuId == 0) {
            fragment.goBack();
        } else if (menuId == 1) {
            if (!fragment.checkPermission()) {
                return;
            }
            // The dialog is built once, with the menu items of that moment, and is reused on later
            // clicks.
            if (fragment.dialog == null) {
                fragment.dialog = new DoubleChoiceDialog(fragment.getActivity(),
                        fragment.createMenuItemList(), fragment, false, null);
            }
            fragment.dialog.show();
        }
    }

}
