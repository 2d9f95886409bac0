/*
 * ListView that, after a layout pass, scrolls a pending position into view so that it sits about a
 * third of the way down the list.
 */
package com.yy.ent.whistle.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoScrollListView extends ListView {

    /**
     * -1 means there is nothing to scroll to; any other value is consumed and reset during the
     * next layoutChildren.
     */
    private int pendingPosition = -1;
    private boolean smoothScroll;

    public AutoScrollListView(Context context) {
        super(context);
    }

    public AutoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (pendingPosition != -1) {
            // If we need to set selection, get the position to
            // select and reset pendingPosition
            int dstPosition = pendingPosition;
            pendingPosition = -1;

            // Check do we need to scroll the selection item to top
            int firstVisiblePosition = getFirstVisiblePosition() + 1;
            int lastVisiblePosition = getLastVisiblePosition();
            // The target is placed 33% of the view height from the top; for example, a height of
            // 900 gives 297 pixels.
            int topDistance = (int) (getHeight() * 0.33f);
            if (dstPosition < firstVisiblePosition || dstPosition > lastVisiblePosition) {
                if (smoothScroll) {
                    // Jumps close to the target first so the smooth scroll covers at most about
                    // twice the visible row count. Example: rows 10..20 visible gives first=11,
                    // last=20 and a distance of 18. A target of 50 jumps to 32 and then scrolls
                    // smoothly to 50. A target of 2 computes 20, which is not above the visible
                    // area, so no jump happens.
                    int visibleDistance = (lastVisiblePosition - firstVisiblePosition) * 2;
                    if (dstPosition < firstVisiblePosition) {
                        int offsetStartPosition = dstPosition + visibleDistance;
                        if (offsetStartPosition >= getCount()) {
                            offsetStartPosition = getCount() - 1;
                        }
                        if (offsetStartPosition < firstVisiblePosition) {
                            setSelection(offsetStartPosition);
                            // Lays out again right away so the jump is applied before the smooth
                            // scroll starts from it.
                            super.layoutChildren();
                        }
                    } else {
                        int offsetStartPosition = dstPosition - visibleDistance;
                        if (offsetStartPosition < 0) {
                            offsetStartPosition = 0;
                        }
                        if (offsetStartPosition > lastVisiblePosition) {
                            setSelection(offsetStartPosition);
                            super.layoutChildren();
                        }
                    }
                    smoothScrollToPositionFromTop(dstPosition, topDistance);
                } else {
                    // Without smooth scrolling, the list jumps straight to the target at the top
                    // offset and re-lays out once more.
                    setSelectionFromTop(dstPosition, topDistance);
                    super.layoutChildren();
                }
            }
        }
    }
}
