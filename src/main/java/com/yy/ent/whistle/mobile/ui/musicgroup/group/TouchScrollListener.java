/*
 * Intercepts touches on the group detail screen so vertical drags move the interception layout
 * before the pager's lists get them. A down event stops any fling, readies the velocity tracker
 * and records the start translation. Moves clamp the translation and feed the tracker, and up or
 * cancel flings the scroller and posts a layout update. State lives in the fragment's fields, and
 * onMoveMotionEvent uses the tracker without a null check, so a down event must come first.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.nineoldandroids.view.ViewHelper;

final class TouchScrollListener implements TouchInterceptionFrameLayout.TouchInterceptionListener {
    final GroupDetailFragment fragment;

    TouchScrollListener(GroupDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUpOrCancelMotionEvent(MotionEvent ev) {
        fragment.mScrolled = false;
        if (fragment.mVelocityTracker != null) {
            fragment.mVelocityTracker.computeCurrentVelocity(1000, fragment.mMaximumVelocity);
            int yVelocity = (int) fragment.mVelocityTracker
                    .getYVelocity(fragment.mActivePointerId);
            fragment.mActivePointerId = -1;
            fragment.mScroller.forceFinished(true);

            int translationY = (int) ViewHelper.getTranslationY(fragment.mInterceptionLayout);
            // Lowest translation: with 600 px of flexible space and 48 px tabs, the layout can
            // rise 552 px, so minY is -552.
            int minY = -(fragment.mFlexibleSpaceHeight - fragment.mTabHeight);
            // fling操作
            fragment.mScroller.fling(0, translationY, 0, yVelocity, 0, 0, minY, 0);
            // Posted to the pager so updateLayout runs after this event, with the fling already
            // set.
            fragment.mPager.post(new ScrollLayoutTask(this));
        }

    }

    @Override
    public final void onDownMotionEvent(MotionEvent e) {
        fragment.mActivePointerId = e.getPointerId(0);
        fragment.mScroller.forceFinished(true);

        if (fragment.mVelocityTracker == null) {
            fragment.mVelocityTracker = VelocityTracker.obtain();
        } else {
            fragment.mVelocityTracker.clear();
        }

        fragment.mBaseTranslationY = ViewHelper.getTranslationY(fragment.mInterceptionLayout);
        fragment.mVelocityTracker.addMovement(e);
    }

    @Override
    public final boolean shouldInterceptTouchEvent(MotionEvent ev, boolean moving, float velocityX, float velocityY) {
        // Until a vertical scroll has begun, a mostly horizontal gesture is left to the pager.
        if (!fragment.mScrolled && Math.abs(velocityY) < Math.abs(velocityX)) {
            return false;
        }

        GroupDetailsTabFragment currentFragment = fragment.mPagerAdapter
                .getTabFragment(fragment.mPager.getCurrentItem());
        if (velocityY > 0 && currentFragment != null) {
            float tabsY = currentFragment.getYPosition();
            // When moving down while the current tab's Y position is negative, the tab keeps the
            // gesture.
            if (tabsY < 0) {
                return false;
            }
        }

        boolean ret = false;
        int overlayTotalHeight = fragment.mFlexibleSpaceHeight - fragment.mTabHeight;
        int translationY = (int) ViewHelper.getTranslationY(fragment.mInterceptionLayout);
        boolean toBeDown = 0 < velocityY;
        boolean toBeUp = velocityY < 0;
        // A downward drag is taken only while translation is below 0, and an upward one only while
        // translation is above the lowest value. At -552 in a 552 px range an upward drag is
        // refused, and zero velocity is never taken.
        if (toBeDown) {
            if (translationY < 0) {
                ret = true;
                fragment.mScrolled = true;
            }
        } else if (toBeUp) {
            if (-overlayTotalHeight < translationY) {
                ret = true;
                fragment.mScrolled = true;
            }

        }
        if (!ret) {
            fragment.mScrolled = false;
        }

        return ret;
    }

    @Override
    public final void onMoveMotionEvent(MotionEvent e, float diffX, float distanceY) {
        int overlayTotalHeight = fragment.mFlexibleSpaceHeight - fragment.mTabHeight;
        float translationY = ScrollUtils.getFloat(ViewHelper.getTranslationY(fragment.mInterceptionLayout)
                + distanceY, -overlayTotalHeight, 0);
        MotionEvent ev = MotionEvent.obtainNoHistory(e);
        // A copy of the event, shifted by the translation moved since the down event, is what the
        // tracker records.
        ev.offsetLocation(0, translationY - fragment.mBaseTranslationY);
        fragment.mVelocityTracker.addMovement(ev);

        fragment.updateFlexibleSpace(translationY);
    }
}
