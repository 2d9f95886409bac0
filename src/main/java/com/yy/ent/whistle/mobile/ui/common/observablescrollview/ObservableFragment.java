/*
 * Hosts one ObservableListView inside a pager page and ties its scrolling to a parent fragment.
 * After findViews loads the views and dimensions, initView takes a ChildScrollCallback from a
 * parent that implements ScrollCallbackProvider, and only then pads the list with a header spacer
 * and a footer filler. Each scroll moves the list background, forwards scrollY to the parent
 * callback and gives the footer a chance to be sized to the rows. The parent drives the list back
 * through setScrollY and updateFlexibleSpace to keep pages aligned.
 */
package com.yy.ent.whistle.mobile.ui.common.observablescrollview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.nineoldandroids.view.ViewHelper;
import com.yy.android.bass.util.ScreenUtil;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;

/**
 * 可观察的fragment 封装多个ObservableListView观察逻辑
 */
public abstract class ObservableFragment extends BaseFragment implements ObservableScrollViewCallbacks {

    protected ObservableListView mListView;
    private View mProgressView;
    /**
     * Argument key for the row index the list selects after its first layout.
     */
    public final static String INIT_POS_KEY = "position_key";

    /**
     * Taken from the parent fragment in initView; stays null when the parent is not a
     * ScrollCallbackProvider, and then the list gets no header, footer or scroll callbacks.
     */
    protected ChildScrollCallback observableCallback;

    /**
     * Height of the tab strip, added to the header spacer and subtracted from the footer filler.
     */
    private int slidingBarHeight;

    /**
     * 是否已经调整好底部控件大小
     */
    private boolean hasResized = false;


    private int flexibleSpaceImageHeight;
    private int viewBottomY;
    private View listBackgroundView;

    /**
     * Filler appended after the rows; resizeFooter shrinks or removes it once a row height is
     * known.
     */
    private View footerView;

    /**
     * The fragment's content view, registered with the list as the group that may intercept its
     * touches.
     */
    private View rootView;


    /**
     * Runs only from initView, after the callback and the list exist. Example: a 300px header
     * dimension and a 48px tab strip give a 348px spacer, so the first row starts below both. The
     * footer starts as screen height minus title bar and tab strip, letting even a short list
     * scroll far enough to collapse the header.
     */
    private void initListView() {
        // 在列表初始化后滑动到某个位置
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(INIT_POS_KEY)) {
            int initPosition = arguments.getInt(INIT_POS_KEY, 0);
            // Selection waits for the next global layout because rows cannot be positioned before
            // the list is laid out.
            ScrollUtils.addOnGlobalLayoutListener(mListView, new InitialPositionRunner(this, initPosition));
        }

        // 添加头部控件
        View headerView = new View(getActivity());
        // +slidingBarHeight 除去一开始固定的tab bar高度
        int headerHeight = flexibleSpaceImageHeight + slidingBarHeight;
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        headerView.setClickable(true);
        mListView.addHeaderView(headerView);

        // 添加底部占位空间
        footerView = new View(getActivity());
        int footerHeight = ScreenUtil.getScreenHeight(getActivity()) -
           ScreenUtil.getTitleBarHeight(getActivity()) - slidingBarHeight;
        AbsListView.LayoutParams ps = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                footerHeight);
        footerView.setLayoutParams(ps);
        mListView.addFooterView(footerView);
        mListView.setTouchInterceptionViewGroup((ViewGroup) rootView);
        mListView.setScrollViewCallbacks(this);
    }

    /**
     * 用于调整footer的大小使其不遮挡其他item
     */
    private void resizeFooter() {
        if (!hasResized && mListView.getFooterViewsCount() != 0
                && mListView.getAdapter() != null) {
            // The adapter count includes the header spacer and the footer, so itemCount - 2 is the
            // number of data rows; with no data rows it returns without setting hasResized and
            // tries again on a later scroll.
            if (mListView.getAdapter().getCount() <= 2) {
                return;
            }
            int itemCount = mListView.getAdapter().getCount();
            // While the list is at the top, child 1 is the first row after the header spacer; its
            // height is taken as the height of every row.
            View firstView = mListView.getChildAt(1);
            if (firstView == null) {
                return;
            }
            int itemHeight = firstView.getBottom() - firstView.getTop();
            int listHeight = itemHeight * (itemCount - 2);
            int parentHeight = getView().getBottom() - ScreenUtil.getTitleBarHeight(getActivity()) - slidingBarHeight;
            // Example: 5 rows of 100px give listHeight 500; with parentHeight 1100 the footer
            // becomes 600px and fills the page below the rows, while rows taller than the page
            // make the filler unnecessary, so it is removed.
            if (listHeight <= parentHeight) {
                AbsListView.LayoutParams ps = new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        parentHeight - listHeight);
                footerView.setLayoutParams(ps);
            } else {
                mListView.removeFooterView(footerView);
            }
            // Set in both branches so the footer is measured at most once.
            hasResized = true;
        }
    }

    @Override
    protected void findViews(View contentView) {
        super.findViews(contentView);
        rootView = contentView;
        mListView = (ObservableListView) contentView.findViewById(R.id
                .common_list);

        listBackgroundView = contentView.findViewById(
                R.id.list_background);
        mProgressView = contentView.findViewById(R.id.progress);

        flexibleSpaceImageHeight = getResources().getDimensionPixelSize(
                R.dimen.room_list_header_height);
        viewBottomY = contentView.getBottom();
        slidingBarHeight = getResources().getDimensionPixelSize(
                R.dimen.sliding_tabs_height);
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.observable_list_fragment;
    }

    public ObservableListView getListView() {
        return mListView;
    }

    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        Fragment parent = getParentFragment();
        // The list is wired only when the parent supplies a callback; otherwise it stays a plain
        // list.
        if (parent != null && parent instanceof ScrollCallbackProvider) {
            observableCallback = ((ScrollCallbackProvider) parent).getCallback();
            if (observableCallback != null && mListView != null) {
                initListView();
            }
        }
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // 将滚动传过来的y值换为title要变小的高度
        updateFlexibleSpace(scrollY);
        // Called for every scroll, so resizeFooter keeps getting chances until rows exist.
        if (observableCallback != null) {
            observableCallback.onChildScrolled(scrollY, mListView);
        }
        resizeFooter();
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * Positions the list to match another page's offset. Above threshold, the height of the first
     * visible child is used as the row height: scrollY 250 with baseHeight 100 gives row 2 with
     * its top 50px above the list. At or below threshold it selects row 0, the header spacer,
     * shifted up by scrollY. Does nothing before the view or list exists, or while the list has no
     * children.
     */
    public void setScrollY(int scrollY, int threshold) {
        if (getView() == null || mListView == null) {
            return;
        }
        View view = mListView.getChildAt(0);
        if (view != null) {
            int position;
            if (threshold < scrollY) {
                int baseHeight = view.getHeight();
                position = scrollY / baseHeight;
                scrollY %= baseHeight;
            } else {
                position = 0;
            }
            mListView.setSelectionFromTop(position, -scrollY);
        }
    }

    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    /**
     * 把title的高度给变小
     */
    public void updateFlexibleSpace(int scrollY) {
        // Shifts the background down by the header height minus scrollY, floored at 0: with a
        // 300px header, scrollY 120 places it at 180 and scrollY 400 pins it at 0.
        ViewHelper.setTranslationY(listBackgroundView, Math.max(0,
                -scrollY + flexibleSpaceImageHeight));
    }

}
