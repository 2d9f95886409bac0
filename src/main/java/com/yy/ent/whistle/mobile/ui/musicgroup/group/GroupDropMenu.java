/*
 * Popup anchored to a view that shows the group's drop-down view at full width, with the secondary
 * action listener wired into that view. Both public close methods simply dismiss the popup.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.app.Activity;
import android.view.View;

import com.yy.android.bass.widget.popup.BasePopup;
import com.yy.android.yymusic.core.musicgroup.group.model.UiGroupVo;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.GroupDetailDropView;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.SecondaryActionListener;

public final class GroupDropMenu extends BasePopup {

    private GroupDetailDropView dropView;

    public GroupDropMenu(View anchor, Activity activity, UiGroupVo group,
            SecondaryActionListener secondaryActionListener) {
        super(anchor);

        dropView = new GroupDetailDropView(activity, group, secondaryActionListener);
        setContentView(dropView);
        dropView.setFocusableInTouchMode(true);
    }

    @Override
    protected final void initPopupWindow() {
        super.initPopupWindow();

        // The width is set after the base setup so the popup spans the full window width.
        popupWindow.setWidth(android.view.WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Called by the exit item's secondary action.
     */
    public final void dismissDropMenu() {
        super.dismiss();
    }

    /**
     * After a join or an exit: the group's info reloads and brings a new menu, so this one closes.
     */
    public final void refreshMenu() {
        super.dismiss();
    }
}
