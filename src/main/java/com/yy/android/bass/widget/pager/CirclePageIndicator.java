/*
 * Draws one dot per page of an attached ViewPager and fills the dot of currentPage. currentPage
 * follows the pager through a page-change listener. The page count is read from the pager's
 * adapter on every measure and draw, so with no pager or adapter there are no dots and the size is
 * padding only. setViewPager moves the listener from the old pager to the new one, so only one
 * pager drives the dots at a time.
 */
package com.yy.android.bass.widget.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page; the shown page's dot is filled.
 */
public class CirclePageIndicator extends View {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The dot radius is 3dp. Each dot takes four radii of width: its diameter plus a gap of one
     * diameter.
     */
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        pagePaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.GRAY);
        strokePaint.setStrokeWidth(density);
    }

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            invalidate();
        }
    };

    public void setViewPager(ViewPager pager) {
        // Unhooking the previous pager stops it from also moving the dots. The new pager is
        // dereferenced, so it must not be null.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        currentPage = pager.getCurrentItem();
        // The page count can differ with the new pager, which changes the measured width, so a new
        // layout is requested.
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
        // The dot updates at once, without waiting for the pager's onPageSelected, and it updates
        // even when no pager is attached.
        currentPage = item;
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    private int getPageCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // The width is 4r per dot, so with r = 6 px and 5 pages it is 120 px plus padding. The
        // height is one diameter plus the stroke, plus 1 px to make up for truncation.
        int width = (int) (count * radius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2 + strokePaint.getStrokeWidth()) + getPaddingTop()
                + getPaddingBottom() + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float spacing = radius * 4;
        // left is the first dot's centre, half a spacing in from the centred row. With width 200,
        // r = 3 and 5 dots (spacing 12), left = (200 - 60) / 2 + 6 = 76, and the centres run
        // 76..124.
        float left = (getWidth() - spacing * count) / 2f + radius * 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * spacing;
            canvas.drawCircle(cx, cy, radius, i == currentPage ? fillPaint : pagePaint);
            if (strokePaint.getStrokeWidth() > 0) {
                // The outline is stroked over every dot, filled or not, and it is skipped when the
                // stroke width is zero.
                canvas.drawCircle(cx, cy, radius, strokePaint);
            }
        }
    }
}
