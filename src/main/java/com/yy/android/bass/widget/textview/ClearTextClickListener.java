/*
 * Handles a smart-icon click by emptying the text of the clicked field.
 */
package com.yy.android.bass.widget.textview;

final class ClearTextClickListener implements SmartIconClickListener {

    @Override
    public final void onSmartIconClick(EasyClearEditText editText) {
        editText.setText("");
    }

}
