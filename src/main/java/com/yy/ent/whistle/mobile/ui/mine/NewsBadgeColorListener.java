/*
 * Tab decorator that recolors a badge's text by selection state, using colors resolved through the
 * fragment's resources. Views that are not a BadgeView are left alone, and the badge's content
 * view is cast to TextView, so it must be one.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.ITabDecorator;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.widget.badge.BadgeView;

final class NewsBadgeColorListener implements ITabDecorator {
    final MyNewsFragment fragment;

    NewsBadgeColorListener(MyNewsFragment f) {
        this.fragment = f;
    }

    @Override
    public final void decorate(boolean selected, View badge) {
        int i;
        if (badge instanceof BadgeView) {
            TextView tv = (TextView) ((BadgeView) badge).getContentView();
            // selected and normal tab text colors
            if (selected) {
                i = R.color.text_primary;
            } else {
                i = R.color.text_tertiary;
            }
            tv.setTextColor(this.fragment.getResources().getColor(i));
        }
    }
}
