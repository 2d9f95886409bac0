/*
 * A ViewPager that groups a data list into pages of pageSize cells. Each cell comes from the
 * factory's PageItem and has one item bound to it. setData installs a new MultiPageAdapter that
 * reads data, factory and pageSize when building pages. Auto-scroll is a Runnable on a main-thread
 * Handler that advances one page and reposts itself. It runs while autoScrolling is true.
 * Detaching drops the pending post, and attaching reposts it when the flag is still set.
 */
package com.yy.ent.whistle.mobile.ui.widget.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager over a list of data items, a given number of items side by side on each page. Each
 * item gets a cell from the {@link PageItemFactory}. It can turn the pages by itself at an
 * interval, going back to the first after the last.
 */
public class ViewMultiPager extends ViewPager {

    /**
     * The caller's list is kept, not copied; isSameData compares by identity.
     */
    private List<?> data;
    private PageItemFactory factory;
    /**
     * Never below 1, because setData clamps it.
     */
    private int pageSize = 1;
    private long autoScrollInterval;
    private boolean autoScrolling;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Once stopped, a run that still happens neither turns the page nor reposts.
            if (!autoScrolling) {
                return;
            }
            PagerAdapter adapter = getAdapter();
            // The modulo wraps around, so with 3 pages, page 2 goes to page 0. With one page or no
            // adapter the task only reposts.
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, autoScrollInterval);
        }
    };

    public ViewMultiPager(Context context) {
        super(context);
    }

    public ViewMultiPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PageItemFactory factory, List<?> data) {
        setData(factory, data, 1);
    }

    /**
     * Shows the items, pageSize to a page, in cells made by the factory.
     */
    public void setData(PageItemFactory factory, List<?> data, int pageSize) {
        this.factory = factory;
        this.data = data;
        // A pageSize of 0 or less becomes 1, which keeps the divisor in getCount above zero.
        this.pageSize = Math.max(1, pageSize);
        // A fresh adapter each time makes the pager rebuild all its pages.
        setAdapter(new MultiPageAdapter());
    }

    /**
     * Whether the pager already shows this very list.
     */
    public boolean isSameData(List<?> other) {
        return data == other;
    }

    public void startAutoScroll(long intervalMillis) {
        handler.removeCallbacks(autoScrollTask);
        // An interval of 0 or less turns auto-scroll off instead of posting in a tight loop.
        if (intervalMillis <= 0) {
            autoScrolling = false;
            return;
        }
        autoScrollInterval = intervalMillis;
        autoScrolling = true;
        handler.postDelayed(autoScrollTask, intervalMillis);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is left as it is, so onAttachedToWindow can resume scrolling.
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrolling) {
            handler.removeCallbacks(autoScrollTask);
            // Resumes with a full interval from the moment of attaching.
            handler.postDelayed(autoScrollTask, autoScrollInterval);
        }
    }

    private final class MultiPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (data == null || data.isEmpty()) {
                return 0;
            }
            // Ceiling division: 7 items at pageSize 3 give (7 + 2) / 3 = 3 pages.
            return (data.size() + pageSize - 1) / pageSize;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(container.getContext());
            page.setOrientation(LinearLayout.HORIZONTAL);
            List<PageItem> cells = new ArrayList<PageItem>();
            for (int i = 0; i < pageSize; i++) {
                int index = position * pageSize + i;
                // Zero width with weight 1 gives every slot an equal share of the page width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                if (index < data.size()) {
                    PageItem cell = factory.createItem();
                    View view = cell.createView(container.getContext());
                    page.addView(view, params);
                    cell.bindData(data.get(index));
                    cells.add(cell);
                } else {
                    // Slots past the end of the data get empty views, so cells on a short last
                    // page keep their width. For 7 items at pageSize 3, page 2 holds item 6 and
                    // two blanks.
                    page.addView(new View(container.getContext()), params);
                }
            }
            page.setTag(cells);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not reused; instantiateItem builds them again from the factory.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself serves as the key object returned by instantiateItem.
            return view == object;
        }
    }
}
