package com.yy.ent.whistle.mobile.ui.mv;

import com.yy.ent.whistle.mobile.ui.mv.list.item.OnMvSelectListener;

/**
 * Passes a row's check or uncheck in edit mode, with the row's position, to the page, which then
 * updates its delete and choose-all buttons.
 */
final class ItemCheckedListener implements OnMvSelectListener {
    final MvFavorFragment fragment;
    final int position;

    ItemCheckedListener(MvFavorFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onMvSelected(boolean selected) {
        fragment.updateListItemPartly(position, selected);
    }
}
