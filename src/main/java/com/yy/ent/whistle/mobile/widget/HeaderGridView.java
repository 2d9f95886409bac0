/*
 * GridView that wraps its adapter in a HeaderGridAdapter when header items are present, and copies
 * the grid's column count into that wrapper after each measure. Child clipping is turned off in
 * every constructor and later setClipChildren calls are ignored, so children may draw outside
 * their bounds.
 */
package com.yy.ent.whistle.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class HeaderGridView extends GridView {

    private ArrayList<HeaderItem> headers = new ArrayList<HeaderItem>();

    public HeaderGridView(Context context) {
        super(context);
        // Calls super because this class's own setClipChildren does nothing.
        super.setClipChildren(false);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setClipChildren(false);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setClipChildren(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ListAdapter adapter = getAdapter();
        // The column count resolved by this measure pass is copied into the wrapper every time, so
        // it follows changes such as rotation.
        if (adapter != null && adapter instanceof HeaderGridAdapter) {
            ((HeaderGridAdapter) adapter).setNumColumns(getNumColumns());
        }

    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // With no headers the adapter passes through unchanged. Only a column count above 1 is
        // copied here, and onMeasure sets the measured count later.
        if (headers.size() > 0) {
            HeaderGridAdapter wrapAdapter = new HeaderGridAdapter(headers,
                    adapter);
            int numColumns = getNumColumns();
            if (numColumns > 1) {
                wrapAdapter.setNumColumns(numColumns);
            }
            super.setAdapter(wrapAdapter);
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setClipChildren(boolean clipChildren) {
        // Ignore
    }
}
