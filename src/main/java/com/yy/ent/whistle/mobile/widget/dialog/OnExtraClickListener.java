/*
 * Callback that DoubleChoiceDialog invokes, after dismissing itself, when its footer link is
 * clicked.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

public interface OnExtraClickListener {
    void onExtraClick();
}
