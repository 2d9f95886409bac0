/*
 * Keeps a row of equal-width tabs in step with a ViewPager. setViewPager attaches the inner
 * PageListener to the pager and calls notifyDataSetChanged, which rebuilds one tab per adapter
 * page, so a pager with an adapter must be set before that method is used. Page callbacks store
 * the selected index and the indicator's page and offset, restyle the tabs through
 * updateTabStyles, centre the selected tab and redraw. onDraw slides the indicator between two
 * tabs while a page is dragged. Callers get page events through setOnPageChangeListener, which is
 * called after the strip has updated.
 */
package com.yy.android.bass.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs for a ViewPager: one tab per page (the page title, or the adapter's own view when
 * it is a {@link PageViewProvider}), a tap on a tab shows its page, and the selected tab is marked
 * by its text colour, an indicator line under it and the {@link ITabDecorator}.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private final PageListener pageListener = new PageListener();
    private ViewPager.OnPageChangeListener delegatePageListener;
    private ITabDecorator tabDecorator;
    private int tabCount;
    /**
     * Index of the selected page; its tab gets the pressed colour, setSelected(true) and
     * decorate(true).
     */
    private int currentPosition;
    /**
     * The left-hand page of the indicator while scrolling; currentPositionOffset is the fraction,
     * from 0 to 1, of the way toward the next tab, and onDraw interpolates between the two tabs.
     */
    private int indicatorPosition;
    private float currentPositionOffset;
    private int indicatorHeight;
    private int textColor = 0xFF666666;
    private int pressTextColor = 0xFF000000;
    private int textSize;
    private Typeface tabTypeface;
    private int tabTypefaceStyle = Typeface.BOLD;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill-viewport stretches the container to the strip's width when the tabs are narrower.
        // Drawing is turned back on because a ViewGroup skips onDraw otherwise, and the indicator
        // is painted in onDraw.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = context.getResources().getDisplayMetrics().density;
        // The indicator is 3 dp high and the text 14 sp, both converted to pixels.
        indicatorHeight = (int) (3 * density);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        indicatorPaint.setColor(0xFFFF6600);
    }

    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            // Detaching from the previous pager stops that pager from moving this strip's
            // indicator.
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(pageListener);
        currentPosition = pager.getCurrentItem();
        indicatorPosition = currentPosition;
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setTabDecorator(ITabDecorator decorator) {
        this.tabDecorator = decorator;
        updateTabStyles();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            View tab;
            if (adapter instanceof PageViewProvider) {
                tab = ((PageViewProvider) adapter).getPageViewLayout(i);
                // A view can have only one parent, so a view the adapter hands out again while it
                // is still attached to an earlier layout is removed from there first.
                if (tab.getParent() instanceof ViewGroup) {
                    ((ViewGroup) tab.getParent()).removeView(tab);
                }
            } else {
                TextView text = new TextView(getContext());
                CharSequence title = adapter.getPageTitle(i);
                text.setText(title != null ? title : "");
                text.setGravity(Gravity.CENTER);
                text.setSingleLine();
                tab = text;
            }
            addTab(i, tab);
        }
        updateTabStyles();
    }

    private void addTab(final int position, View tab) {
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });
        // A width of 0 with weight 1 gives every tab an equal share of the container's width; the
        // click listener selects the captured position.
        tabsContainer.addView(tab, position,
                new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            boolean checked = i == currentPosition;
            // Only TextView tabs, including adapter views that are TextViews, get the size,
            // typeface and colours; other views get only the selected state and the decorator.
            if (tab instanceof TextView) {
                TextView text = (TextView) tab;
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                text.setTypeface(tabTypeface, tabTypefaceStyle);
                text.setTextColor(checked ? pressTextColor : textColor);
            }
            tab.setSelected(checked);
            if (tabDecorator != null) {
                tabDecorator.decorate(checked, tab);
            }
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setTextColor(int color) {
        this.textColor = color;
        updateTabStyles();
    }

    public void setPressTextColor(int color) {
        this.pressTextColor = color;
        updateTabStyles();
    }

    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorHeight(int heightPx) {
        this.indicatorHeight = heightPx;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn when there are no tabs, the height is zero or the colour is fully
        // transparent.
        if (tabCount == 0 || indicatorHeight <= 0 || Color.alpha(indicatorPaint.getColor()) == 0) {
            return;
        }
        View current = tabsContainer.getChildAt(indicatorPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        // During a drag both edges move linearly toward the next tab: with tab 1 at 100 to 200,
        // tab 2 at 200 to 300 and an offset of 0.25, the indicator spans 125 to 225. The last tab
        // has no next tab and is drawn as it is.
        if (currentPositionOffset > 0f && indicatorPosition < tabCount - 1) {
            View next = tabsContainer.getChildAt(indicatorPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // The bar runs along the strip's bottom edge.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    private void scrollToChild(int position) {
        View child = tabsContainer.getChildAt(position);
        if (child != null) {
            // Scrolls so the tab's centre lines up with the strip's centre: a 100 px tab at left
            // 500 in a 400 px strip gives a scroll x of 350.
            smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
        }
    }

    private final class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The pager reports the left-hand page and the fraction toward the next one; the strip
            // stores them and redraws.
            indicatorPosition = position;
            currentPositionOffset = positionOffset;
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            // When no drag is in progress, as with a jump that does not scroll, the indicator
            // moves at once; otherwise onPageScrolled keeps driving it.
            if (currentPositionOffset == 0f) {
                indicatorPosition = position;
            }
            updateTabStyles();
            scrollToChild(position);
            invalidate();
            if (delegatePageListener != null) {
                // The delegate runs after the strip has updated, so getCurrentPosition already
                // returns the new page.
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
