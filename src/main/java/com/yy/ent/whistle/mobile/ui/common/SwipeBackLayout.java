package com.yy.ent.whistle.mobile.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lets the user close a screen by dragging it from an edge. The host is the activity or fragment
 * the layout belongs to: an activity's content is moved into this layout in onPostCreate, a
 * fragment's view is wrapped by attachTo. A drag released past a third of the width slides the
 * content out and closes the host (the activity finishes, the fragment goes back).
 */
public class SwipeBackLayout<T> extends FrameLayout {

    private static final float CLOSE_FRACTION = 1f / 3;

    private final T host;

    private final ViewDragHelper dragHelper;

    private View content;

    private int edgeFlags = ViewDragHelper.EDGE_LEFT;

    private boolean closing;

    public SwipeBackLayout(Context context, T host) {
        super(context);
        this.host = host;
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    /**
     * Which edges start a drag (ViewDragHelper.EDGE_* flags, 1 is the left edge).
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    /**
     * Moves the activity's content view into this layout, which takes its place in the decor view.
     */
    public void onPostCreate(Bundle savedInstanceState) {
        if (!(host instanceof Activity)) {
            return;
        }
        ViewGroup decor = (ViewGroup) ((Activity) host).getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (decorChild == null || decorChild == this) {
            return;
        }
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    /**
     * Wraps a fragment's view.
     */
    public void attachTo(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view);
        content = view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (content == null || closing) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (content == null || closing) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        } else if (closing) {
            closing = false;
            closeHost();
        }
    }

    private void closeHost() {
        if (host instanceof Activity) {
            Activity activity = (Activity) host;
            activity.finish();
            activity.overridePendingTransition(0, 0);
        } else if (host instanceof Fragment) {
            Activity activity = ((Fragment) host).getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == content && dragHelper.isEdgeTouched(edgeFlags, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if ((edgeFlags & ViewDragHelper.EDGE_RIGHT) != 0 && (edgeFlags & ViewDragHelper.EDGE_LEFT) == 0) {
                return Math.max(-getWidth(), Math.min(left, 0));
            }
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            int left = child.getLeft();
            boolean close = Math.abs(left) > getWidth() * CLOSE_FRACTION;
            int target = close ? (left > 0 ? getWidth() : -getWidth()) : 0;
            closing = close;
            dragHelper.settleCapturedViewAt(target, 0);
            postInvalidateOnAnimation();
        }
    }
}
