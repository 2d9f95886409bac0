/*
 * Stand-in for android-observablescrollview's
 * com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout: a FrameLayout
 * whose listener decides, from how far a touch has moved since it went down, whether the layout
 * takes the gesture over from its children; the layout then hands it the down, move and up events.
 */
package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchInterceptionFrameLayout extends FrameLayout {

    public interface TouchInterceptionListener {
        boolean shouldInterceptTouchEvent(MotionEvent ev, boolean moving, float diffX, float diffY);

        void onDownMotionEvent(MotionEvent ev);

        void onMoveMotionEvent(MotionEvent ev, float diffX, float diffY);

        void onUpOrCancelMotionEvent(MotionEvent ev);
    }

    private TouchInterceptionListener listener;
    private float initialX;
    private float initialY;
    private boolean intercepting;
    private boolean downSent;

    public TouchInterceptionFrameLayout(Context context) {
        super(context);
    }

    public TouchInterceptionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollInterceptionListener(TouchInterceptionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (listener == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = ev.getX();
                initialY = ev.getY();
                downSent = false;
                intercepting = listener.shouldInterceptTouchEvent(ev, false, 0, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                intercepting = listener.shouldInterceptTouchEvent(ev, true, ev.getX() - initialX, ev.getY() - initialY);
                break;
            default:
                break;
        }
        return intercepting;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = ev.getX();
                initialY = ev.getY();
                listener.onDownMotionEvent(ev);
                downSent = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A gesture taken over from a child starts here: the listener hears its down first.
                if (!downSent) {
                    listener.onDownMotionEvent(ev);
                    downSent = true;
                }
                listener.onMoveMotionEvent(ev, ev.getX() - initialX, ev.getY() - initialY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                intercepting = false;
                downSent = false;
                listener.onUpOrCancelMotionEvent(ev);
                return true;
            default:
                return true;
        }
    }
}
