/*
 * Forwards a button tap to the owning ActionButtonAdapter's callback, and does nothing when that
 * callback is null.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel.adapter.item;

import android.view.View;

final class ActionButtonClickListener implements View.OnClickListener {

    final ActionButtonAdapter owner;

    ActionButtonClickListener(final ActionButtonAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(final View v) {
        if (owner.callback != null) {
            owner.callback.onAction();
        }
    }

}
