package com.yy.android.bass.widget.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window with its content view, shown under an anchor view. A tap outside closes it.
 */
public class BasePopup {

    protected final View anchor;
    protected PopupWindow popupWindow;
    private View contentView;

    public BasePopup(View anchor) {
        this.anchor = anchor;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
        if (popupWindow != null) {
            popupWindow.setContentView(contentView);
        }
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Makes the window; subclasses may size it after calling super.
     */
    protected void initPopupWindow() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Makes the window if it does not exist yet.
     */
    public void prepare() {
        if (popupWindow == null) {
            initPopupWindow();
        }
    }

    public void show() {
        show(anchor);
    }

    /**
     * Shows the popup under the given view, or under the anchor when it is null.
     */
    public void show(View parent) {
        prepare();
        popupWindow.showAsDropDown(parent != null ? parent : anchor);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
