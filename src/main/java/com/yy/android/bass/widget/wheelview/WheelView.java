/*
 * A picker wheel built as a vertical LinearLayout whose child rows are rebuilt from the
 * WheelTextAdapter each time the current item, the visible count or the adapter's data changes. A
 * drag adds finger movement into a pending distance and turns each full row height of it into one
 * call to setCurrentItem. That call clamps the index, rebuilds the rows and tells the changing
 * listeners. The adapter's data observer clamps currentItem when the item count shrinks. onDraw
 * draws two lines one row height apart around the view's vertical centre.
 */
package com.yy.android.bass.widget.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.yy.android.bass.widget.wheelview.adapter.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: it shows a few rows with the current item in the middle, between two lines.
 * Dragging up or down moves the current item one row per row height dragged; the changing
 * listeners hear each new item, the scrolling listeners the start and end of the drag.
 */
public class WheelView extends LinearLayout {

    /**
     * With 5 rows, half is 2, so two rows show above the current item and two below it.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private WheelTextAdapter viewAdapter;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Index into the adapter. setCurrentItem and the data observer keep it within 0..count-1, and
     * setViewAdapter resets it to 0.
     */
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final Paint linePaint = new Paint();
    /**
     * Drag state: lastY is the previous touch Y, dragged holds the movement not yet turned into
     * whole rows, and scrolling records whether onScrollingStarted has been sent for this gesture.
     */
    private float lastY;
    private float dragged;
    private boolean scrolling;

    /**
     * Registered on the current adapter. If the items shrink below currentItem, it moves to the
     * last item, or 0 when empty (7 with 5 items left becomes 4). The changing listeners are not
     * told.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (viewAdapter != null && currentItem >= viewAdapter.getItemsCount()) {
                currentItem = Math.max(0, viewAdapter.getItemsCount() - 1);
            }
            buildRows();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // A LinearLayout skips its own onDraw unless this flag is cleared, so without it the two
        // centre lines would never be drawn.
        setWillNotDraw(false);
        linePaint.setColor(0xFFDDDDDD);
        // One density-independent pixel wide.
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setVisibleItems(int count) {
        // At least one row. For an even count the current item sits just below the middle: 4 rows
        // give half 2, so rows run from current-2 to current+1.
        visibleItems = Math.max(1, count);
        buildRows();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    /**
     * Unregistering from the old adapter stops its data changes from rebuilding this wheel. The
     * reset to 0 does not notify the changing listeners.
     */
    public void setViewAdapter(WheelTextAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        currentItem = 0;
        buildRows();
    }

    public WheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the item (clamped to the adapter's items); the changing listeners hear a change.
     */
    public void setCurrentItem(int index) {
        // Without items there is nothing to select, so the call changes nothing.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Clamped to the ends: with 10 items, -3 becomes 0 and 12 becomes 9.
        index = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
        // The same index still rebuilds the rows but fires no change.
        if (index == currentItem) {
            buildRows();
            return;
        }
        currentItem = index;
        buildRows();
        // Iterates over a copy, so a listener that adds or removes listeners while being called
        // doesn't break the loop.
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    /**
     * Drops all rows and creates visibleItems new ones centred on currentItem; no row view is
     * reused. Indices outside the adapter give null from getItem and get a blank View of row
     * height, so the current row stays in its slot. Example: item 0 with 5 rows asks for -2..2,
     * giving two blanks on top.
     */
    private void buildRows() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int half = visibleItems / 2;
        for (int i = currentItem - half; i < currentItem - half + visibleItems; i++) {
            View row = viewAdapter.getItem(i, null, this);
            if (row == null) {
                row = new View(getContext());
                row.setMinimumHeight(rowHeight());
            }
            // Only the current row is fully opaque; the others are drawn at half alpha.
            row.setAlpha(i == currentItem ? 1f : 0.5f);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight()));
        }
    }

    /**
     * 40dp, used for each row's height, the drag step and the spacing of the centre lines.
     */
    private int rowHeight() {
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    /**
     * Takes every touch from the rows, so the wheel alone handles the gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or without an adapter lets the events go elsewhere.
        if (!isEnabled() || viewAdapter == null) {
            return false;
        }
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            lastY = event.getY();
            dragged = 0;
            // Keeps a scrolling parent from taking over the vertical drag after it starts.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        case MotionEvent.ACTION_MOVE:
            float dy = event.getY() - lastY;
            lastY = event.getY();
            // The start is sent on the first non-zero move, even if the drag then stays shorter
            // than a row and changes no item.
            if (!scrolling && dy != 0) {
                scrolling = true;
                for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                    listener.onScrollingStarted();
                }
            }
            dragged += dy;
            int height = rowHeight();
            // Dragging down (positive dy) moves to the previous item. Example at density 2 (80px
            // rows): dragged 170 takes two steps of -1 and leaves 10. At either end setCurrentItem
            // clamps, but dragged is still reduced, so the loop always ends.
            while (Math.abs(dragged) >= height) {
                int step = dragged > 0 ? -1 : 1;
                dragged += step * height;
                setCurrentItem(currentItem + step);
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // The finish is sent only if a start was sent, so a tap without movement fires
            // neither.
            if (scrolling) {
                scrolling = false;
                for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                    listener.onScrollingFinished();
                }
            }
            return true;
        default:
            return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = rowHeight();
        // The band's top is half of the spare height, so the lines enclose one row height centred
        // in the view.
        float top = (getHeight() - height) / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + height, getWidth(), top + height, linePaint);
    }
}
