package com.yy.ent.whistle.mobile.ui.widget.popup;

import android.view.View;

import com.yy.android.bass.widget.popup.BasePopup;

/**
 * The popup with the bullet comment modes, shown over the mode button.
 */
public class DanmuModePopup extends BasePopup {

    public DanmuModePopup(View anchor, View content) {
        super(anchor);
        setContentView(content);
    }
}
