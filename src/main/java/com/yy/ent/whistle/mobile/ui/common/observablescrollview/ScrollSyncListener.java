/*
 * Keeps a shared collapsing header and every page of a pager in step with the page being scrolled.
 * onChildScrolled accepts reports only from the host's current list, caps the offset at the
 * collapse range of flexibleSpace minus the title bar height, and applies it to the header views
 * through applyScrollOffset. It then stores the offset on the FragmentPagerHost and moves each
 * other page's list and background to the same offset, so switching tabs shows the header in the
 * same state.
 */
package com.yy.ent.whistle.mobile.ui.common.observablescrollview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.yy.android.bass.util.ScreenUtil;
import com.yy.ent.whistle.mobile.R;

/**
 * 给多tab的viewpager定制的滚动同步逻辑
 */
public final class ScrollSyncListener implements ChildScrollCallback {
    private Context context;
    private View headerView;

    private int flexibleSpace;
    /**
     * Holds the title bar height, used as the header's collapsed height.
     */
    private int screenHeight;
    private float titleScale;
    /**
     * Starting vertical translation of the title, which falls to 0 on collapse.
     */
    private float titleOffset;

    private View imageView;
    private TextView titleText;

    private View secondaryView;

    private View buttonView;
    /**
     * Button translation runs from flexibleSpace when expanded to screenHeight when collapsed.
     */
    private float buttonStartY;
    private float buttonEndY;

    /**
     * Follows the content under the header and stops at screenHeight.
     */
    private View footerView;

    private FragmentPagerHost pagerHost;

    public ScrollSyncListener(View headerView, int flexibleSpace,
                              View imageView, TextView titleText, View secondaryView,
                              View buttonView, View footerView, FragmentPagerHost viewPager) {
        this.headerView = headerView;
        this.pagerHost = viewPager;
        this.titleText = titleText;
        context = this.headerView.getContext();
        this.flexibleSpace = flexibleSpace;
        this.secondaryView = secondaryView;
        this.imageView = imageView;
        this.buttonView = buttonView;
        this.footerView = footerView;

        screenHeight = ScreenUtil.getTitleBarHeight(context);
        titleScale = (float) context.getResources().getDimensionPixelOffset(
                R.dimen.room_title_size_large)
                / context.getResources().getDimensionPixelOffset(
                R.dimen.room_title_size_small);
        titleOffset = context.getResources().getDimensionPixelOffset(R.dimen.room_title_stop_offset);

        buttonStartY = flexibleSpace;
        buttonEndY = screenHeight;
    }

    /**
     * Header alpha is scrollY divided by the range without clamping, so callers keep scrollY
     * within 0 to flexibleSpace - screenHeight, as onChildScrolled does. Example: flexibleSpace
     * 600, screenHeight 100 and scrollY 250 give alpha 0.5, header at -250, image at -125 and
     * footer at 350.
     */
    public void applyScrollOffset(int scrollY) {
        ViewHelper.setAlpha(headerView,
                (float) scrollY / (flexibleSpace - screenHeight));
        // The negative collapse range serves as the lowest translation for the header and the
        // image.
        int distance = screenHeight - flexibleSpace;
        ViewHelper.setTranslationY(headerView,
                ScrollUtils.getFloat(-scrollY, distance, 0));
        ViewHelper.setTranslationY(imageView,
                ScrollUtils.getFloat(-scrollY / 2, distance, 0));
        ViewHelper.setTranslationY(footerView,
                Math.max(screenHeight, -scrollY + flexibleSpace));

        if (titleText != null) {
            float scrollerDistance = flexibleSpace - screenHeight;
            float s = ScrollUtils
                    .getFloat(titleScale - (titleScale - 1) * scrollY
                                    / (scrollerDistance), 1f,
                            titleScale);
            ViewHelper.setScaleX(titleText, s);
            ViewHelper.setScaleY(titleText, s);
            // Title scale falls from titleScale to 1, and its translation from titleOffset to 0,
            // over the range; at half the range a titleOffset of 40 gives 20.
            float titleSlideX = ScrollUtils.getFloat(titleOffset - titleOffset
                    / (scrollerDistance) * scrollY, 0, titleOffset);
            ViewHelper.setTranslationY(titleText, titleSlideX);
            int color = ScrollUtils.mixColors(
                    context.getResources().getColor(R.color.room_headline_color),
                    context.getResources().getColor(R.color.union_gray),
                    ScrollUtils.getFloat(scrollY / scrollerDistance, 0, 1));
            titleText.setTextColor(color);
        }

        if (secondaryView != null) {
            float distance2 = flexibleSpace - screenHeight;
            float translateY = ScrollUtils.getFloat(-scrollY, -distance2, 0);
            ViewHelper.setTranslationY(secondaryView, translateY);
            // The secondary view moves with the content and fades to 0 at the end of the range.
            ViewHelper.setAlpha(secondaryView,
                    ScrollUtils.getFloat((distance2 - scrollY) / distance2, 0, 1));
        }

        if (buttonView != null) {
            float scale = ScrollUtils.getFloat((float) scrollY / (flexibleSpace - screenHeight), 0f, 1f);
            // Cancelled first so a running animation does not override the translation.
            ViewPropertyAnimator.animate(buttonView).cancel();
            float buttonTranslate = ScrollUtils.getFloat(buttonStartY
                            - scale * (buttonStartY - buttonEndY),
                    buttonEndY, buttonStartY);
            ViewHelper.setTranslationY(buttonView, buttonTranslate);
        }
    }

    @Override
    public void onChildScrolled(int scollY, Scrollable scrollable) {
        // Reports from any list other than the current one are dropped, so only the visible page
        // drives the header and the other pages.
        ObservableListView currentListView = pagerHost.getCurrentListView();
        if (currentListView == null ||
                currentListView != scrollable) {
            return;
        }
        // Example: a range of 500 and scollY 800 give y 500, so the pages stop following once the
        // header is fully collapsed.
        int y = Math.min(scollY, flexibleSpace - screenHeight);
        applyScrollOffset(y);

        // 其余的ListView同步使用滚动高度
        pagerHost.setScrollOffset(y);

        // After the host receives the offset, the current page and any page that is missing or has
        // no view are skipped.
        for (int i = 0; i < pagerHost.getCount(); i++) {
            if (i == pagerHost.getCurrentPosition()) {
                continue;
            }
            ObservableFragment fragment = pagerHost.getFragment(i);
            if (fragment == null || fragment.getView() == null) {
                continue;
            }
            // flexibleSpace is passed as the threshold, so setScrollY picks row 0 shifted up by y
            // whenever y does not exceed flexibleSpace.
            fragment.setScrollY(y, flexibleSpace);
            fragment.updateFlexibleSpace(y);
        }
    }
}
