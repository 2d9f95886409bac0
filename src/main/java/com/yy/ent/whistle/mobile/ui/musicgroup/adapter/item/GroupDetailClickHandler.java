/*
 * Click listener that forwards a tap to its GroupDetailItem's listener, passing that item's group.
 * It reads both fields at click time rather than when the handler was created.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;

final class GroupDetailClickHandler implements View.OnClickListener {

    final GroupDetailItem owner;

    GroupDetailClickHandler(GroupDetailItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemClick(owner.group);
        }
    }

}
