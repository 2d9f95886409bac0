/*
 * Stand-in for drag-sort-listview's DragSortController: the touch listener that starts a drag on
 * the row under the finger, moves it, and drops it on release. A release more than half the list's
 * width to the side removes the row instead, when removing is enabled. The default float view is a
 * picture of the row.
 */
package com.mobeta.android.dslv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

public class DragSortController implements View.OnTouchListener, DragSortListView.FloatViewManager {

    public static final int MISS = -1;

    private final DragSortListView listView;
    private boolean sortEnabled = true;
    private boolean removeEnabled;
    private int downX;

    public DragSortController(DragSortListView dslv) {
        this.listView = dslv;
    }

    public void setSortEnabled(boolean enabled) {
        sortEnabled = enabled;
    }

    public boolean isSortEnabled() {
        return sortEnabled;
    }

    public void setRemoveEnabled(boolean enabled) {
        removeEnabled = enabled;
    }

    public boolean isRemoveEnabled() {
        return removeEnabled;
    }

    /**
     * The list position (headers counted) a touch-down starts dragging, or MISS.
     */
    public int startDragPosition(MotionEvent ev) {
        return dragHandleHitPosition(ev);
    }

    /**
     * The data row under the touch, or MISS for headers, footers and empty space.
     */
    public int dragHandleHitPosition(MotionEvent ev) {
        int position = listView.pointToPosition((int) ev.getX(), (int) ev.getY());
        int firstData = listView.getHeaderViewsCount();
        int lastData = listView.getCount() - listView.getFooterViewsCount() - 1;
        if (position == ListView.INVALID_POSITION || position < firstData || position > lastData) {
            return MISS;
        }
        return position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (!listView.isDragEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = (int) ev.getX();
            int position = startDragPosition(ev);
            if (position != MISS && (sortEnabled || removeEnabled)) {
                return listView.startDrag(position, (int) ev.getX(), (int) ev.getY());
            }
            return false;
        case MotionEvent.ACTION_MOVE:
            if (listView.isDragging()) {
                listView.moveDrag((int) ev.getX(), (int) ev.getY());
                return true;
            }
            return false;
        case MotionEvent.ACTION_UP:
            if (listView.isDragging()) {
                boolean remove = removeEnabled
                        && Math.abs((int) ev.getX() - downX) > listView.getWidth() / 2;
                if (!sortEnabled && !remove) {
                    listView.cancelDrag();
                } else {
                    listView.stopDrag(remove);
                }
                return true;
            }
            return false;
        case MotionEvent.ACTION_CANCEL:
            if (listView.isDragging()) {
                listView.cancelDrag();
                return true;
            }
            return false;
        default:
            return false;
        }
    }

    @Override
    public View onCreateFloatView(int position) {
        View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
        if (row == null || row.getWidth() == 0 || row.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(bitmap));
        ImageView image = new ImageView(listView.getContext());
        image.setImageBitmap(bitmap);
        return image;
    }

    @Override
    public void onDragFloatView(View floatView, Point location, Point touch) {
    }

    @Override
    public void onDestroyFloatView(View floatView) {
        if (floatView instanceof ImageView) {
            ((ImageView) floatView).setImageDrawable(null);
        }
    }
}
