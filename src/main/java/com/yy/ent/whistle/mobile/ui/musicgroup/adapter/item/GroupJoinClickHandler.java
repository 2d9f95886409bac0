/*
 * Forwards a tap on a GroupItem's menu title to that item's joinListener with its group, and does
 * nothing while no listener is set.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;

final class GroupJoinClickHandler implements View.OnClickListener {

    final GroupItem owner;

    GroupJoinClickHandler(GroupItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.joinListener != null) {
            owner.joinListener.onGroupJoinClick(owner.group);
        }
    }
}
