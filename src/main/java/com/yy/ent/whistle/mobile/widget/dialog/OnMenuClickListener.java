/*
 * Callback receiving the DialogItem whose icon was clicked in DoubleChoiceDialog.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

public interface OnMenuClickListener {
    void onMenuClick(DialogItem item);
}
