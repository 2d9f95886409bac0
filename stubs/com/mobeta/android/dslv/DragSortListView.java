/*
 * Stand-in for drag-sort-listview's DragSortListView: a ListView whose rows can be dragged to a
 * new place (the drop listener gets the old and new position) or dragged off to be removed (the
 * remove listener gets the position). Positions count the adapter's rows, headers excluded. While
 * a row is dragged, the float view from the FloatViewManager is drawn at the finger. It reports its
 * scrolling as an ObservableListView does, as the song group screens' parallax header needs.
 */
package com.mobeta.android.dslv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;

public class DragSortListView extends ObservableListView {

    public interface FloatViewManager {
        View onCreateFloatView(int position);

        void onDragFloatView(View floatView, Point location, Point touch);

        void onDestroyFloatView(View floatView);
    }

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }

    private FloatViewManager floatViewManager;
    private DropListener dropListener;
    private RemoveListener removeListener;

    private View floatView;
    private final Point floatLocation = new Point();
    private final Point touchLocation = new Point();
    private int touchOffsetY;
    private int srcPos = INVALID_POSITION;
    private int floatPos = INVALID_POSITION;

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFloatViewManager(FloatViewManager manager) {
        floatViewManager = manager;
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        removeListener = listener;
    }

    public boolean isDragEnabled() {
        return dropListener != null;
    }

    public boolean isDragging() {
        return floatView != null;
    }

    /**
     * Starts dragging the row at the given list position (headers counted), touched at (x, y).
     */
    public boolean startDrag(int position, int x, int y) {
        if (floatView != null || floatViewManager == null || position == INVALID_POSITION) {
            return false;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        View v = floatViewManager.onCreateFloatView(position);
        if (v == null) {
            return false;
        }
        int width = getWidth();
        v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, width, v.getMeasuredHeight());
        floatView = v;
        srcPos = position;
        floatPos = position;
        touchOffsetY = row != null ? y - row.getTop() : 0;
        moveDrag(x, y);
        return true;
    }

    /**
     * Moves the float view with the finger and picks the row it is over as the drop target.
     */
    public void moveDrag(int x, int y) {
        if (floatView == null) {
            return;
        }
        floatLocation.set(0, y - touchOffsetY);
        touchLocation.set(x, y);
        floatViewManager.onDragFloatView(floatView, floatLocation, touchLocation);
        int over = pointToPosition(getWidth() / 2, y);
        if (over != INVALID_POSITION) {
            int firstData = getHeaderViewsCount();
            int lastData = getCount() - getFooterViewsCount() - 1;
            floatPos = Math.max(firstData, Math.min(lastData, over));
        }
        invalidate();
    }

    /**
     * Ends the drag: the row is removed, or moved to the row under the finger.
     */
    public void stopDrag(boolean remove) {
        if (floatView == null) {
            return;
        }
        View v = floatView;
        floatView = null;
        int headers = getHeaderViewsCount();
        if (remove) {
            if (removeListener != null) {
                removeListener.remove(srcPos - headers);
            }
        } else if (dropListener != null && floatPos != srcPos) {
            dropListener.drop(srcPos - headers, floatPos - headers);
        }
        floatViewManager.onDestroyFloatView(v);
        srcPos = INVALID_POSITION;
        floatPos = INVALID_POSITION;
        invalidate();
    }

    /**
     * Ends the drag and leaves the row where it was.
     */
    public void cancelDrag() {
        floatPos = srcPos;
        stopDrag(false);
    }

    /**
     * Removes the row at the given position (headers excluded) through the remove listener.
     */
    public void removeItem(int which) {
        if (removeListener != null) {
            removeListener.remove(which);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (floatView != null) {
            canvas.save();
            canvas.translate(floatLocation.x, floatLocation.y);
            floatView.draw(canvas);
            canvas.restore();
        }
    }
}
