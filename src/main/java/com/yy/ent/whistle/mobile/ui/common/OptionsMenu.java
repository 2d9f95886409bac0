/*
 * Rebuilds a popup of rows from a list of ActionEvent objects and keeps each row's enabled look in
 * step with its event. The constructor builds a 180dp-wide popup and calls setItems, which creates
 * one TextView per event. setItemsEnabled changes the events' flags, and refreshEnabled copies
 * those flags onto the rows by position. So the row views and the items list must stay the same
 * length and in the same order. show() opens the popup only once the anchor is attached to a
 * window.
 */
package com.yy.ent.whistle.mobile.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The options menu that drops down from the right end of an action bar: one row per ActionEvent
 * (icon and title). Choosing an enabled row closes the menu and hands its event to the listener.
 */
public class OptionsMenu {

    private final View anchor;

    private final Context context;

    private final ActionListener listener;

    private final LinearLayout content;

    private final PopupWindow popup;

    private List<ActionEvent> items = new ArrayList<ActionEvent>();

    public OptionsMenu(View anchor, Context context, List<ActionEvent> items, ActionListener listener) {
        this.anchor = anchor;
        this.context = context;
        this.listener = listener;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The last argument makes the popup focusable, so back or an outside touch closes it. The
        // 180dp width here is the same value show() uses to line up the right edges.
        popup = new PopupWindow(content, dp(180), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        setItems(items);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Replaces the rows.
     */
    public void setItems(List<ActionEvent> items) {
        // A null list becomes an empty one, so the loops below need no null checks; a non-null
        // list is kept as given rather than copied.
        this.items = items == null ? new ArrayList<ActionEvent>() : items;
        content.removeAllViews();
        for (final ActionEvent event : this.items) {
            TextView row = new TextView(context);
            row.setText(event.getTitleResId());
            row.setTextColor(Color.DKGRAY);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), 0, dp(16), 0);
            row.setMinHeight(dp(48));
            row.setCompoundDrawablePadding(dp(12));
            row.setCompoundDrawablesWithIntrinsicBounds(event.getIconResId(), 0, 0, 0);
            // A view that is disabled does not fire its click listener, so only enabled rows reach
            // this code.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onAction(event);
                    }
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Applies flags the events already carry, for example events that were disabled while in
        // an earlier menu.
        refreshEnabled();
    }

    /**
     * Enables or disables the rows with the given ids.
     */
    public void setItemsEnabled(boolean enabled, int... ids) {
        // Every event with a matching id is changed; ids not found in the list are ignored, and
        // passing no ids changes nothing.
        for (ActionEvent event : items) {
            for (int id : ids) {
                if (event.getId() == id) {
                    event.setEnabled(enabled);
                }
            }
        }
        refreshEnabled();
    }

    private void refreshEnabled() {
        for (int i = 0; i < content.getChildCount(); i++) {
            View row = content.getChildAt(i);
            // Row i belongs to items.get(i) because setItems added exactly one row per item, in
            // order.
            boolean enabled = items.get(i).isEnabled();
            row.setEnabled(enabled);
            row.setAlpha(enabled ? 1f : 0.4f);
        }
    }

    public void show() {
        // Does nothing while the popup is open or while the anchor has no window token, which
        // would mean it is not yet attached.
        if (!popup.isShowing() && anchor.getWindowToken() != null) {
            // The x offset is the anchor width minus the popup width. For example, at density 3 a
            // 1080px anchor and a 540px popup give an offset of 540, so both right edges meet.
            popup.showAsDropDown(anchor, anchor.getWidth() - dp(180), 0);
        }
    }

    public void hide() {
        dismiss();
    }

    public void dismiss() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    public boolean isShowing() {
        return popup.isShowing();
    }
}
