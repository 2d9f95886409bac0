/*
 * Forwards thumb toggles on a remark row to the owning item's visibility callback and lets that
 * callback veto toggles. Without a callback, toggles are allowed but not reported.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import com.yy.android.bass.widget.thumbView.ThumbActionListener;

final class RemarkThumbListener implements ThumbActionListener {

    final RemarkItem owner;

    RemarkThumbListener(RemarkItem item) {
        owner = item;
    }

    @Override
    public final void onStateChanged(boolean favored) {
        if (owner.listener != null && owner.remark.getRemark() != null) {
            owner.remark.getRemark().getId();
            owner.listener.setVisible(favored);
        }
    }

    @Override
    public final boolean canToggle() {
        if (owner.listener != null) {
            return owner.listener.isVisible();
        }
        return true;
    }

}
