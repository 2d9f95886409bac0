/*
 * Extends ExpandableListView so it accepts only an AnimatedExpandableListAdapter, and links that
 * adapter back to this view when it is set.
 */
package com.yy.android.yymusic.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class AnimatedExpandableListView extends ExpandableListView {

    private static final String TAG = AnimatedExpandableListAdapter.class
            .getSimpleName();

    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AnimatedExpandableListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(final Context context) {
        super(context);
    }

    @Override
    public void setAdapter(final ExpandableListAdapter adapter) {
        // Null passes this check so the adapter can be cleared. Any other type throws before
        // super.setAdapter runs, which leaves the current adapter in place.
        if (adapter != null && adapter instanceof AnimatedExpandableListAdapter == false) {
            throw new ClassCastException(adapter.toString() + " must implement AnimatedExpandableListAdapter");
        }

        super.setAdapter(adapter);
        this.adapter = (AnimatedExpandableListAdapter) adapter;
        if (this.adapter != null) {
            // Gives the adapter a back-reference to this view through its package-visible field;
            // this step is skipped when clearing with null.
            this.adapter.parent = this;
        }
    }
}
