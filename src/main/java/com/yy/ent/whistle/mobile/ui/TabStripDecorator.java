/*
 * Styles a tab label in the pager's tab strip. Checked tabs get the larger checked text size in
 * the title bar color, and unchecked tabs the smaller size in white, the same styling the adapter
 * applies when it first builds the badges.
 */
package com.yy.ent.whistle.mobile.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.ITabDecorator;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.widget.badge.BadgeView;

/**
 * Styles the tab text for checked and unchecked tabs.
 */
final class TabStripDecorator implements ITabDecorator {

    final MainFragment fragment;

    TabStripDecorator(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void decorate(boolean checked, View tab) {
        // Only BadgeView tabs are styled; any other view is left unchanged. Sizes are set in
        // pixels because getDimension already returns px.
        if (tab instanceof BadgeView) {
            BadgeView bv = (BadgeView) tab;
            TextView tv = (TextView) (bv.getContentView());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, checked ? fragment.getResources()
                    .getDimension(R.dimen.text_size_with_check) : fragment.getResources()
                    .getDimension(R.dimen.text_size_without_check));
            tv.setTextColor(checked ? fragment.getResources().getColor(
                    R.color.titlebar_bg_color) : fragment.getResources().getColor(
                    R.color.white));
        }
    }
}
