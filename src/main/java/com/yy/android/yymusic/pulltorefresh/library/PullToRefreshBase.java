/*
 * Stacks a header, the refreshable view and a footer vertically, keeping the header and footer
 * hidden until a pull. onInterceptTouchEvent takes the gesture once checkStartDrag sees a move
 * past the touch slop at a ready end. onTouchEvent then feeds pullEvent, which sizes the loading
 * layout and moves state between PULL_TO_REFRESH and RELEASE_TO_REFRESH. On lift in
 * RELEASE_TO_REFRESH, startRefreshing calls the listener; otherwise resetHeaderAndFooter hides
 * both layouts.
 */
package com.yy.android.yymusic.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps a scrolling view (the refreshable view) between a header and a footer. Pulling the view
 * past its start (or end) shows the header (or footer); letting go after pulling far enough
 * starts a refresh, which keeps the header shown and calls the refresh listener, until
 * {@link #onRefreshComplete()} hides it again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        boolean permitsPullToRefresh() {
            return this != DISABLED;
        }

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * RESET means nothing is shown; PULL_TO_REFRESH means pulled less than the layout's full
     * height; RELEASE_TO_REFRESH means pulled at least that far; REFRESHING means lifted after
     * that, until onRefreshComplete.
     */
    public enum State {
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING
    }

    /**
     * The finger moves this many pixels for one pixel of pull.
     */
    static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    /**
     * mode says which ends may be pulled; currentMode records which end the present pull or
     * refresh uses, and it only ever holds PULL_FROM_START or PULL_FROM_END.
     */
    private Mode currentMode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private boolean beingDragged;
    /**
     * initialY is the down position and stays fixed for the whole gesture; lastY follows the
     * finger once a pull has started.
     */
    private float initialY;
    private float lastY;
    /**
     * At most one of the two listener fields is non-null, because setting either one clears the
     * other.
     */
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context, true);
        footerLayout = new LoadingLayout(context, false);
        refreshableView = createRefreshableView(context, attrs);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headerLayout.setVisibility(GONE);
        footerLayout.setVisibility(GONE);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
        // A refresh in progress keeps its header even when pulling is disabled; onRefreshComplete
        // hides it later.
        if (!mode.permitsPullToRefresh() && state != State.REFRESHING) {
            resetHeaderAndFooter();
        }
    }

    /**
     * The end the current (or last) refresh was pulled from.
     */
    public final Mode getCurrentMode() {
        return currentMode;
    }

    public final State getState() {
        return state;
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /**
     * Shows the header and starts a refresh as if pulled from the start.
     */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    public final void setRefreshing(boolean doScroll) {
        // A second call during a refresh does nothing, so the listener is not called twice.
        if (isRefreshing()) {
            return;
        }
        currentMode = Mode.PULL_FROM_START;
        startRefreshing();
    }

    /**
     * Ends the refresh: the header and footer are hidden.
     */
    public final void onRefreshComplete() {
        if (state != State.RESET) {
            resetHeaderAndFooter();
        }
    }

    private LoadingLayout currentLoadingLayout() {
        return currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
    }

    private void startRefreshing() {
        state = State.REFRESHING;
        LoadingLayout layout = currentLoadingLayout();
        // The pull may have left a fixed height on the layout; refreshing restores its natural
        // height.
        layout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        layout.refreshing();
        layout.setVisibility(VISIBLE);
        layout.requestLayout();
        callRefreshListener();
    }

    private void callRefreshListener() {
        // OnRefreshListener is called for either end; OnRefreshListener2 gets the end from
        // currentMode, which setRefreshing sets to the start.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (currentMode == Mode.PULL_FROM_END) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    private void resetHeaderAndFooter() {
        state = State.RESET;
        beingDragged = false;
        for (LoadingLayout layout : new LoadingLayout[] {headerLayout, footerLayout}) {
            layout.reset();
            layout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            layout.setVisibility(GONE);
        }
        requestLayout();
    }

    private int loadingLayoutHeight(LoadingLayout layout) {
        // Measures the natural height: the width is at most the view's own (at least 1 before the
        // first layout) and the height is unconstrained.
        layout.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return layout.getMeasuredHeight();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing or disabled, the child gets every touch, so the list scrolls normally.
        if (!mode.permitsPullToRefresh() || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            initialY = lastY = event.getY();
            beingDragged = false;
            break;
        case MotionEvent.ACTION_MOVE:
            checkStartDrag(event);
            break;
        default:
            beingDragged = false;
            break;
        }
        // Returning true takes the rest of the gesture from the child and sends it to
        // onTouchEvent.
        return beingDragged;
    }

    /**
     * Starts a pull once the finger moved past the touch slop away from a ready end.
     */
    private void checkStartDrag(MotionEvent event) {
        // Compares with lastY, which equals the down position until a pull begins; a downward move
        // (diff > 0) pulls the header only when the start is ready, and an upward move pulls the
        // footer only when the end is ready.
        float diff = event.getY() - lastY;
        if (Math.abs(diff) > touchSlop) {
            if (diff > 0 && mode.showHeaderLoadingLayout() && isReadyForPullStart()) {
                // lastY moves to the current position but initialY stays at the down point, so the
                // slop distance already counts toward the pull.
                lastY = event.getY();
                beingDragged = true;
                currentMode = Mode.PULL_FROM_START;
            } else if (diff < 0 && mode.showFooterLoadingLayout() && isReadyForPullEnd()) {
                lastY = event.getY();
                beingDragged = true;
                currentMode = Mode.PULL_FROM_END;
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!mode.permitsPullToRefresh() || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            initialY = lastY = event.getY();
            beingDragged = false;
            // Claiming the down event keeps later moves coming here when no child took the touch.
            return true;
        case MotionEvent.ACTION_MOVE:
            if (!beingDragged) {
                checkStartDrag(event);
            }
            if (beingDragged) {
                lastY = event.getY();
                pullEvent();
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (beingDragged) {
                beingDragged = false;
                // Only a real lift at release distance starts a refresh; a cancel, or a lift short
                // of full height, resets.
                if (state == State.RELEASE_TO_REFRESH && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefreshing();
                } else {
                    resetHeaderAndFooter();
                }
                return true;
            }
            break;
        default:
            break;
        }
        return false;
    }

    private void pullEvent() {
        LoadingLayout layout = currentLoadingLayout();
        // Distance is measured away from the pulled end, so it is positive during a pull and drops
        // to zero (hiding the layout) when the finger goes back past the down point.
        float pulled = currentMode == Mode.PULL_FROM_START ? lastY - initialY : initialY - lastY;
        // Example: 120 px of finger movement gives 120 / 2 = 60 px of pull.
        int pull = Math.max(0, Math.round(pulled / FRICTION));
        int fullHeight = loadingLayoutHeight(layout);
        if (pull == 0) {
            layout.setVisibility(GONE);
            state = State.RESET;
            return;
        }
        layout.setVisibility(VISIBLE);
        // The layout grows with the pull but stops at three times its full height. With a 50 px
        // layout, a 60 px pull shows 60 px and counts as release, while a 200 px pull shows 150
        // px.
        layout.getLayoutParams().height = Math.min(pull, fullHeight * 3);
        layout.requestLayout();
        if (pull >= fullHeight) {
            if (state != State.RELEASE_TO_REFRESH) {
                state = State.RELEASE_TO_REFRESH;
                layout.releaseToRefresh();
            }
        } else if (state != State.PULL_TO_REFRESH) {
            state = State.PULL_TO_REFRESH;
            layout.pullToRefresh();
        }
    }
}
