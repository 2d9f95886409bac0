/*
 * Listens to a row's toggle animation. When an opening animation ends inside a ListView, it
 * scrolls the list by the part of the detail view that is out of sight, over the adapter's
 * animation duration.
 */
package com.yy.ent.whistle.mobile.widget.listView;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ListView;

/**
 * After a row opened (type 0), scrolls the list so the opened detail view is in sight.
 */
final class ToggleAnimationListener implements Animation.AnimationListener {
    final BaseExpandableAdapter owner;
    final int type;
    final View view;

    ToggleAnimationListener(BaseExpandableAdapter owner, int type, View view) {
        this.owner = owner;
        this.type = type;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (type == 0 && owner.parentView instanceof ListView) {
            ListView listView = (ListView) owner.parentView;
            Rect r = new Rect();
            boolean visible = view.getGlobalVisibleRect(r);
            Rect r2 = new Rect();
            listView.getGlobalVisibleRect(r2);
            // Not visible at all: scroll by the view's full height.
            if (!visible) {
                listView.smoothScrollBy(view.getHeight(), owner.getAnimationDuration());
            } else if (r2.bottom == r.bottom) {
                listView.smoothScrollBy(view.getHeight() - r.height(), owner.getAnimationDuration());
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
