/*
 * Scroll container holding one LyricView that fills its viewport. LyricView measures its height
 * from its full lyric content, so the container can scroll to any line. LyricHandler moves it with
 * animateScrollBy, which animates the scrollY property from its current value rather than jumping.
 */
package com.yy.ent.whistle.mobile.ui.play.lyric;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.yy.ent.whistle.mobile.R;

public class LyricScrollView extends ScrollView {

    private LyricView lyricView;

    public LyricScrollView(Context context) {
        super(context);
        init();
    }

    public LyricScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LyricScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Subclasses replace this to supply another view and config; it runs from the constructor,
     * before subclass fields are initialised, and must not return null.
     */
    protected LyricView createLyricView() {
        LyricView lyricView = new LyricView(getContext());
        final LyricConfig config = LyricConfig.create();
        config.setHighlightColor(getContext().getResources().getColor(R.color.main_theme));
        config.setNormalColor(getContext().getResources().getColor(R.color.text_normal));
        config.setHighlightSize(17);
        lyricView.setConfig(config);
        return lyricView;
    }

    private void init() {
        setFillViewport(true);

        lyricView = createLyricView();

        if (lyricView == null) {
            throw new RuntimeException("lyric view must not be null.");
        }

        // center gravity
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(lyricView, lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final LyricView getLyricView() {
        return lyricView;
    }

    public final void animateScrollBy(int offset) {

        // Example: at scrollY 100 an offset of 160 animates from 100 to 260 over 800 ms; a
        // negative offset scrolls up.
        int dst = getScrollY() + offset;

        ObjectAnimator animator = ObjectAnimator.ofInt(this, "scrollY", getScrollY(), dst);
        animator.setDuration(800);
        animator.start();

    }

}
