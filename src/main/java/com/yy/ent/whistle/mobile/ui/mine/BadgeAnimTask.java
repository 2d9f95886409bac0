/*
 * Runnable that applies a badge visibility decision when run: it shows the given BadgeView if the
 * captured flag is true and hides it otherwise. The adapter reference is stored, but run never
 * reads it.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.ui.widget.badge.BadgeView;

final class BadgeAnimTask implements Runnable {
    final MyNewsFragment.SectionsPagerAdapter adapter;
    final boolean visible;
    final BadgeView badgeView;

    BadgeAnimTask(MyNewsFragment.SectionsPagerAdapter adapterType, boolean badgeVisible, BadgeView badge) {
        this.adapter = adapterType;
        this.visible = badgeVisible;
        this.badgeView = badge;
    }

    @Override
    public final void run() {
        if (this.visible) {
            this.badgeView.show();
        } else {
            this.badgeView.hide();
        }
    }
}
