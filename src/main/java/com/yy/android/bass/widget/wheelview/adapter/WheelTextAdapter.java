/*
 * Shows a wheel's items as text. Subclasses give the item count and each item's text, and getItem
 * turns an index into a filled row view. The row is inflated from the item layout or built as a
 * centred single-line TextView. Each wheel registers a DataSetObserver here, and
 * notifyDataChangedEvent makes it rebuild its rows.
 */
package com.yy.android.bass.widget.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Items of a {@link com.yy.android.bass.widget.wheelview.WheelView} shown as text: a row made
 * from the item layout (a TextView, or a layout holding one) or a plain TextView when there is
 * none.
 */
public abstract class WheelTextAdapter {

    /**
     * Zero marks that no item layout is given, which selects the built TextView in getItem.
     */
    public static final int NO_RESOURCE = 0;

    protected final Context context;
    private final int itemResource;
    private final DataSetObservable observable = new DataSetObservable();
    /**
     * The colour and size reach only built TextViews, and changing them does not notify the
     * wheels. ArrayWheelAdapter.applyStyle therefore calls notifyDataChangedEvent after setting
     * them.
     */
    private int textColor = 0xFF585858;
    private int textSizeSp = 18;

    protected WheelTextAdapter(Context context) {
        this(context, NO_RESOURCE);
    }

    protected WheelTextAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResource = itemResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * Returns null for an index outside 0..count-1, which WheelView fills with a blank row. A
     * given convertView is refilled instead of creating a view.
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            if (itemResource != NO_RESOURCE) {
                view = LayoutInflater.from(context).inflate(itemResource, parent, false);
            } else {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setSingleLine();
                // 8dp above and below the text.
                int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
                text.setPadding(0, padding, 0, padding);
                view = text;
            }
        }
        TextView text = findText(view);
        if (text != null) {
            // Rows from an item layout keep the colour and size that layout sets; only their text
            // is replaced.
            if (itemResource == NO_RESOURCE) {
                text.setTextColor(textColor);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            }
            CharSequence value = getItemText(index);
            // A null item text is shown as an empty string.
            text.setText(value != null ? value : "");
        }
        return view;
    }

    /**
     * Depth-first search that returns the first TextView found, the view itself first. Without
     * one, getItem returns the row with no text set.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setTextSize(int sp) {
        this.textSizeSp = sp;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /**
     * Tells the wheels showing this adapter to rebuild their rows.
     */
    protected void notifyDataChangedEvent() {
        observable.notifyChanged();
    }

    /**
     * Color.DKGRAY, which applyStyle uses in place of the field's initial 0xFF585858.
     */
    protected static int defaultTextColor() {
        return Color.DKGRAY;
    }
}
