/*
 * Passes every touch through a GestureDetector before the ViewPager's normal dispatch, and on a
 * single tap reports the current page's index to the listener. The detector's result is ignored,
 * so paging and the pages' own touch handling work as before.
 */
package com.yy.android.bass.widget.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * ViewPager that reports a tap on the shown page (a tap, not a swipe) with the page's position.
 */
public class ClickableViewPager extends ViewPager {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener itemClickListener;
    private final GestureDetector tapDetector;

    public ClickableViewPager(Context context) {
        this(context, null);
    }

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // onSingleTapUp fires only for a press released without scrolling or a long press, so a
        // swipe reports nothing.
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(getCurrentItem());
                }
                return true;
            }
        });
    }

    public void setCurrentItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector is fed in dispatchTouchEvent rather than onTouchEvent, so it also sees taps
        // that a child view inside the page consumes.
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
