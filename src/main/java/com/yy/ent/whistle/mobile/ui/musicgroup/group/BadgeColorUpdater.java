/*
 * Colors the text of tab views that are badge views: blue when the tab is selected, the normal
 * color otherwise. Other tab views are left unchanged.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.ITabDecorator;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.widget.badge.BadgeView;

final class BadgeColorUpdater implements ITabDecorator {

    final GroupDetailFragment fragment;

    BadgeColorUpdater(GroupDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void decorate(boolean isSelected, View tab) {
        if (tab instanceof BadgeView) {
            // The badge's content view must be a TextView, or this cast throws ClassCastException.
            TextView text = (TextView) ((BadgeView) tab).getContentView();
            text.setTextColor(isSelected ? fragment.getResources().getColor(
                    R.color.select_radiobutton_text_blue) : fragment.getResources().getColor(
                    R.color.select_radiobutton_text_normal));
        }

    }
}
