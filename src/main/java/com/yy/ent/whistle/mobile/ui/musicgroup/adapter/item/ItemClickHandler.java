/*
 * Forwards a tap on a GroupItem's join container to that item's itemClickListener with its group,
 * and does nothing while no listener is set.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;

final class ItemClickHandler implements View.OnClickListener {

    final GroupItem owner;

    ItemClickHandler(GroupItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(owner.group);
        }
    }
}
