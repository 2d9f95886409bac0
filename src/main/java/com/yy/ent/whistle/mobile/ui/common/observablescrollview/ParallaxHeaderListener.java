/*
 * Drives a collapsible header from the scroll position of one Scrollable, registering itself as
 * that view's callback when constructed. All effects in onScrollChanged derive from scrollY over a
 * collapse range of flexibleSpace minus the stored collapsed height. The header fades in and
 * slides up, the image moves at half speed and the background follows the content. An optional
 * title shrinks, recolours and rises, an optional secondary view fades out, and an optional footer
 * button moves to its stuck position. The public constructors choose which optional views exist
 * and whether the status bar height is added to the offsets.
 */
package com.yy.ent.whistle.mobile.ui.common.observablescrollview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.yy.android.bass.util.ScreenUtil;
import com.yy.ent.whistle.mobile.R;

/**
 * 增加视差效果的观察者
 */
public final class ParallaxHeaderListener<S extends Scrollable> implements ObservableScrollViewCallbacks {
    private Context context;
    private View headerView;
    private S scrollView;
    private View parallaxImage;
    private View headerBackground;
    /**
     * Full height of the expanded header in pixels.
     */
    private int flexibleSpace;

    private float paddingRatio;
    private float startPadding;
    private float centerX;
    private float maxTranslate;
    private float fadeDistance;
    /**
     * Ratio of large to small title size; the title is scaled from this down to 1 as the header
     * collapses.
     */
    private float titleScale;
    /**
     * Holds the title bar height from ScreenUtil, plus the status bar height when hasTopOffset; it
     * serves as the header's collapsed height.
     */
    private int screenHeight;

    private TextView titleText;
    private int titlePaddingStart;
    private int titlePaddingEnd;
    /**
     * Starting vertical translation of the title, taken from the titleBaseY argument.
     */
    private float titleBaseX;

    private View secondaryView;
    private boolean hasTopOffset;

    /**
     * From bottomOffset; subtracted from flexibleSpace to give the footer button's starting
     * translation.
     */
    private int stickyOffset;

    /**
     * Footer button translation runs from footerStart when expanded to footerEnd, the collapsed
     * height, when fully scrolled.
     */
    private int footerStart;
    private int footerEnd;
    private View footerButton;

    /**
     * Status bar height when hasTopOffset, else 0; also the lowest translation the title can
     * reach.
     */
    private int topOffset;


    /**
     * Full variant with no status bar offset; footerButton may be null.
     */
    public ParallaxHeaderListener(View headerView, S scrollView,
                                  int flexibleSpace, int titleBaseY, int bottomOffset,
                                  View parallaxImage, View headerBackground, TextView titleText,
                                  View secondaryView, View footerButton) {
        this(headerView, scrollView, flexibleSpace, titleBaseY, bottomOffset,
                parallaxImage, headerBackground, titleText, secondaryView,
                footerButton, false);
    }

    /**
     * All three public constructors end here. Values computed from screenHeight before the
     * hasTopOffset block use the bare title bar height, and only the later block adds the status
     * bar height.
     */
    private ParallaxHeaderListener(View headerView, S scrollView,
                                   int flexibleSpace, int titleBaseY, int bottomOffset,
                                   View parallaxImage, View headerBackground, TextView titleText,
                                   View secondaryView, View footerButton, boolean hasTopOffset) {
        this.context = headerView.getContext();
        this.headerView = headerView;
        this.scrollView = scrollView;
        this.flexibleSpace = flexibleSpace;
        this.parallaxImage = parallaxImage;
        this.headerBackground = headerBackground;
        this.titleBaseX = titleBaseY;
        this.stickyOffset = bottomOffset;

        this.footerButton = footerButton;
        this.titleText = titleText;
        this.secondaryView = secondaryView;
        this.hasTopOffset = hasTopOffset;
        // Registering here means the listener takes effect as soon as it is built.
        this.scrollView.setScrollViewCallbacks(this);

        this.screenHeight = ScreenUtil.getTitleBarHeight(context);

        paddingRatio = (float) context.getResources().getDimensionPixelOffset(
                R.dimen.off_screen_page_padding_ratio) / (float) screenHeight;
        startPadding = context.getResources().getDimensionPixelOffset(
                R.dimen.room_title_padding_start);
        centerX = (ScreenUtil.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.room_cite_card_width)) / 2;

        maxTranslate = screenHeight / 1.8f;
        fadeDistance = maxTranslate;

        // 标题缩放比
        titleScale = (float) context.getResources().getDimensionPixelOffset(
                R.dimen.room_title_size_large)
                / (float) context.getResources().getDimensionPixelOffset(
                R.dimen.room_title_size_small);
        if (titleText != null) {
            // 设置左右padding
            titlePaddingEnd = context.getResources().getDimensionPixelOffset(
                    R.dimen.title_padding);
            // The title's current left padding is taken as its padding when expanded.
            titlePaddingStart = titleText.getPaddingLeft();
        }
        if (footerButton != null) {
            // 停住时按钮距离底部的高度
            footerStart = flexibleSpace - stickyOffset;
            footerEnd = screenHeight;
        }
        // 加上顶部的偏移量
        if (this.hasTopOffset) {
            topOffset = context.getResources()
                    .getDimensionPixelOffset(R.dimen.status_bar_height);
            // Raising screenHeight also shortens the collapse range by the status bar height.
            screenHeight += topOffset;
            startPadding += topOffset;
            footerStart += topOffset;
            footerEnd += topOffset;
        }
    }

    /**
     * Variant with a title and secondary view, no footer button, and the status bar height added
     * to the offsets.
     */
    public ParallaxHeaderListener(View headerView, S scrollView,
                                  int flexibleSpace, int titleBaseY, View parallaxImage,
                                  View headerBackground, TextView titleText,
                                  View secondaryView) {
        this(headerView, scrollView, flexibleSpace, titleBaseY, 0,
                parallaxImage, headerBackground, titleText, secondaryView, null,
                true);
    }

    /**
     * Minimal variant: header, image and background only, with title, secondary view and footer
     * button all null.
     */
    public ParallaxHeaderListener(View headerView, S scrollView,
                                  int flexibleSpace, View parallaxImage, View headerBackground) {
        this(headerView, scrollView, flexibleSpace, 0, 0, parallaxImage,
                headerBackground, null, null, null);
    }

    @Override
    public final void onDownMotionEvent() {
    }

    /**
     * 滚动监听
     */
    @Override
    public final void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // 真正会把头部滚动出去的总距离
        float scrollerDistance = flexibleSpace - screenHeight;
        // 逐渐变得不透明
        ViewHelper.setAlpha(headerView,
                ScrollUtils.getFloat(scrollY / scrollerDistance, 0f, 1f));

        // The header is translated only while it is taller than the collapsed height, following
        // the content up but stopping at -scrollerDistance. Example: flexibleSpace 600 and
        // screenHeight 100 give scrollerDistance 500, so scrollY 250 yields alpha 0.5 and
        // translation -250, while scrollY 700 stops at -500.
        if (headerView.getHeight() > screenHeight) {
            ViewHelper.setTranslationY(headerView,
                    ScrollUtils.getFloat(-scrollY, -scrollerDistance, screenHeight));
        }

        // 视差滚动
        ViewHelper.setTranslationY(parallaxImage,
                ScrollUtils.getFloat(-scrollY / 2, -scrollerDistance, 0));
        // Just before this, the image is moved at half speed through the integer -scrollY / 2,
        // capped at -scrollerDistance; the background starts flexibleSpace down and follows the
        // content up to 0.
        ViewHelper.setTranslationY(headerBackground, Math.max(0, -scrollY + flexibleSpace));

        // Collapse progress from 0 to 1; only the footer button uses it.
        float scale = ScrollUtils.getFloat(scrollY / scrollerDistance, 0f, 1f);
        if (titleText != null) {
            // 控制标题缩放
            float s = ScrollUtils
                    .getFloat(titleScale - (titleScale - 1) * scrollY / (scrollerDistance),
                            1f, titleScale);
            // Scale falls linearly from titleScale at scrollY 0 to 1 at scrollerDistance; with
            // titleScale 1.5 and half the range scrolled it is 1.25.
            ViewHelper.setScaleX(titleText, s);
            ViewHelper.setScaleY(titleText, s);
            // 控制标题padding
            int padding = (int) ScrollUtils.getFloat(titlePaddingStart
                            - (titlePaddingStart - titlePaddingEnd) * scrollY
                            / (scrollerDistance), titlePaddingStart,
                    titlePaddingEnd);
            // The padding is interpolated from titlePaddingStart toward titlePaddingEnd across the
            // collapse range.
            titleText.setPadding(padding, 0, padding, 0);

            // 标题位移
            float titleSlideX = ScrollUtils.getFloat(titleBaseX - titleBaseX
                    / (scrollerDistance) * scrollY, topOffset, titleBaseX);
            // The title rises from titleBaseX toward topOffset: with titleBaseX 200 and half the
            // range scrolled it sits at 100, never above topOffset.
            ViewHelper.setTranslationY(titleText, titleSlideX);

            // 控制字体颜色渐变
            int color = ScrollUtils.mixColors(
                    context.getResources().getColor(R.color.room_headline_color),
                    context.getResources().getColor(R.color.union_gray),
                    ScrollUtils.getFloat(scrollY / scrollerDistance, 0, 1));
            // The text colour moves from the headline colour to gray with the same progress.
            titleText.setTextColor(color);
        }

        if (secondaryView != null) {
            float translateY = ScrollUtils.getFloat(-scrollY, -scrollerDistance, 0);
            ViewHelper.setTranslationY(secondaryView, translateY);
            // The secondary view moves with the content and fades out over the range: scrollY 250
            // of 500 gives alpha 0.5, and 500 or more hides it.
            ViewHelper.setAlpha(
                    secondaryView,
                    ScrollUtils.getFloat((scrollerDistance - scrollY) / scrollerDistance,
                            0, 1));
        }

        // 底部按钮
        if (footerButton != null) {
            // A running animation on the button is cancelled first so it cannot overwrite the
            // translation set here.
            ViewPropertyAnimator.animate(footerButton).cancel();
            float buttonTranslate = ScrollUtils.getFloat(footerStart
                            - scale * (footerStart - footerEnd),
                    footerEnd, footerStart);
            // Example: footerStart 550, footerEnd 100 and progress 0.5 place the button at 325; at
            // full progress it stays at footerEnd.
            ViewHelper.setTranslationY(footerButton, buttonTranslate);
        }
    }

    @Override
    public final void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }
}
