/*
 * Draws the whole lyric as a vertical list of centred lines, one of them in the highlight paint,
 * and sizes itself to the full list so that a scroll container can move through it.
 * updateCurrentSentence maps play time to highlightIndex, getCurrentLineOffset and getTopY or
 * getCenterY give LyricHandler the numbers it scrolls by, and release clears the lyric so that
 * onDraw falls back to the no-lyric text. Paint sizes, colours, spacing and the line limit are
 * copied from the LyricConfig in initPaints, which runs in each constructor and again in
 * setConfig.
 */
package com.yy.ent.whistle.mobile.ui.play.lyric;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.yy.android.bass.util.DisplayUtils;
import com.yy.android.bass.util.StringUtils.DebugDumper;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.log.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 歌词VIew
 */
public class LyricView extends View {

    /**
     * Shared scratch rectangle reused by getTopY and getCenterY to avoid an allocation per call;
     * each call overwrites it.
     */
    static private Rect sTempRect = new Rect();
    protected List<Sentence> sentences = new ArrayList<Sentence>();
    // view size
    protected float centerX;
    protected float viewHeight;
    protected TextPaint normalPaint;
    protected TextPaint highlightPaint;
    protected Lyric lyric;
    protected LyricConfig config = LyricConfig.create();
    /**
     * Set to -1 by release, which stops lyric lines from being drawn.
     */
    protected int highlightIndex = 0;
    protected int lineSpacing = 50;
    protected int lineLimit;
    // text height cache
    private static final Map<Float, Float> fontHeightCache = new HashMap<Float, Float>();
    private String noLyricText;

    public LyricView(Context context) {
        super(context);
        initPaints();
    }

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public LyricView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * a LineHeight is a text height plus its leading, cached by text size
     */
    protected static float measureLineHeight(TextPaint paint) {
        final Float textSize = paint.getTextSize();
        Float fontHeight = fontHeightCache.get(textSize);

        if (fontHeight == null) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Example: ascent -30, descent 10 and leading 4 give 40 + 4 = 44.
            final float h = fm.descent - fm.ascent;
            final float l = fm.leading;

            fontHeight = h + l;
            fontHeightCache.put(textSize, fontHeight);
        }

        return fontHeight;
    }

    private boolean isHighlighted(int i) {
        return i == highlightIndex;
    }

    public final LyricConfig getConfig() {
        return config;
    }

    /**
     * to set the current text in the view.
     */
    public final Sentence updateCurrentSentence(long time) {

        if (lyric != null) {
            //从所有的歌词中获取当前歌词
            highlightIndex = lyric.getNowSentenceIndex(time);

            if (highlightIndex >= 0 && !TextChecker.isEmpty(sentences) && highlightIndex < sentences.size()) {
                Sentence sen = sentences.get(highlightIndex);
                Logger2.debug(this, "updateCurrentSentence time:%d mHighlightIndex:%d sen from:%d,top:%d", time, highlightIndex,
                    sen.getFromTime(), sen.getToTime());

                return sen;

            }
        }

        // Null, either with no lyric or with an index out of range, makes the controller post the
        // no-lyric message.
        return null;

    }

    public final void setLyric(Lyric lyric) {
        Logger2.debug(this, "initLyric");

        this.lyric = lyric;
        sentences = this.lyric.getSentences();

    }

    protected void initPaints() {
        if (BasicConfig.INSTANCE.isDebuggable()) {

            DebugDumper.dump("LyricConfig", new Object[]{config});
        }

        if (config != null) {
            setFocusable(true);
            // initialize the paints

            // normal paint
            normalPaint = new TextPaint();
            normalPaint.setAntiAlias(true);
            normalPaint.setTextSize(config.getHighlightSize() * DisplayUtils.getDensity(getContext()));
            normalPaint.setColor(config.getNormalColor());
            normalPaint.setTextAlign(Paint.Align.CENTER);

            // highlight paint
            highlightPaint = new TextPaint();
            highlightPaint.setAntiAlias(true);
            highlightPaint.setColor(config.getHighlightColor());
            highlightPaint.setTextSize(config.getNormalSize() * DisplayUtils.getDensity(getContext()));
            highlightPaint.setTextAlign(Paint.Align.CENTER);

            // others
            lineSpacing = (int) (config.getLineSpacing() * DisplayUtils.getDensity(getContext()));
            // A limit of 0 makes onDraw skip every lyric line.
            lineLimit = config.getMaxLines();
        }
    }

    public final void release() {
        Logger2.debug(this, "destroy");

        lyric = null;
        sentences = null;
        // With lyric null, hasLyric turns false and onDraw draws the no-lyric text on the next
        // frame.
        highlightIndex = -1;

        invalidate();
    }

    public final boolean hasLyric() {
        return lyric != null;
    }

    /**
     * get the current line offset which in our lyric view
     */
    public final float getCurrentLineOffset() {
        // Top of the highlighted line, counting each earlier line at normal height: spacing 60,
        // height 40 and index 3 give 60 + 100 * 3 = 360; a negative index gives 0.
        return highlightIndex >= 0 ? lineSpacing + (measureLineHeight(normalPaint) + lineSpacing) * highlightIndex
            : 0;
    }

    public final int getTopY() {
        // The visible rectangle is in this view's own coordinates, so its top grows as the parent
        // scrolls down.
        getLocalVisibleRect(sTempRect);
        Logger2.debug(this, "getTopY getLocalVisibleRect:%s", sTempRect.toShortString());
        return sTempRect.top;
    }

    public final int getCenterY() {
        getLocalVisibleRect(sTempRect);
        Logger2.debug(this, "getCenterY getLocalVisibleRect:%s", sTempRect.toShortString());
        return sTempRect.centerY();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger2.debug(this, "onDraw");

        try {

            if (!hasLyric()) {
                // The placeholder is drawn only with scroll enabled and a non-empty text set
                // through setNoLyricString.
                if (config.isScrollEnabled() && !TextChecker.isEmpty(noLyricText)) {
                    // draw no lyric text
                    Paint.FontMetrics fm = normalPaint.getFontMetrics();
                    // Centres the text on the visible area: a centre of 300 with metrics top -40
                    // and bottom 10 puts the baseline at 315.
                    float offset = getCenterY() - (fm.top + fm.bottom) / 2;
                    canvas.drawText(noLyricText, centerX, offset, normalPaint);
                }
            } else {
                if (!TextChecker.isEmpty(sentences) && highlightIndex != -1 && lineLimit > 0) {
                    Paint.FontMetrics fmNormal = normalPaint.getFontMetrics();
                    Paint.FontMetrics fmHightLight = highlightPaint.getFontMetrics();

                    final int len = sentences.size();
                    float offsetY = 0F;
                    float baseY;
                    for (int i = 0; i < len; i++) {
                        TextPaint paint = isHighlighted(i) ? highlightPaint : normalPaint;

                        // Each line advances by spacing plus its own paint's line height, and its
                        // baseline is centred on that running offset.
                        offsetY = lineSpacing + offsetY + measureLineHeight(paint);
                        Paint.FontMetrics fm = isHighlighted(i) ? fmHightLight : fmNormal;
                        baseY = offsetY - (fm.top + fm.bottom) / 2;
                        final String text = sentences.get(i).getContent();
                        canvas.drawText(text, centerX, baseY, paint);
                    }
                }
            }

        } catch (Exception e) {
            // Drawing errors are logged rather than thrown, so a failed frame leaves the view
            // partly drawn instead of crashing.
            Logger2.error(this, e);

        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);

        Logger2.debug(this, "onLayout left:%d, top:%d, right:%d, bottom:%d",

        left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Logger2.debug(this, String.format("onMeasure widthMeasureSpec:%d, heightMeasureSpec:%d",

        widthMeasureSpec, heightMeasureSpec));

        if (hasLyric() && !TextChecker.isEmpty(sentences)) {
            // Height of all lines, one at highlight size: 10 lines at 40 px normal, 50 px
            // highlight and 60 px spacing give 100 * 9 + 110 + 60 = 1070. The height spec is
            // ignored, so the view can be taller than its scroll container.
            final float contentHeight = ((measureLineHeight(normalPaint) + lineSpacing) * (sentences.size() - 1))
                + (measureLineHeight(highlightPaint) + lineSpacing) + lineSpacing;

            setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) contentHeight);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            final int w = getMeasuredWidth();
            final int h = getMeasuredHeight();

            Logger2.debug(this, "onMeasure w:%d, h:%d", w, h);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Text is drawn with centre alignment, so the horizontal midpoint is the x position for
        // every line.
        centerX = w * 0.5f;
        viewHeight = h;

        Logger2.debug(this, String.format("onSizeChanged w:%d, h:%d, oldw:%d, oldh:%d",

        w, h, oldw, oldh));

    }

    public void setConfig(LyricConfig config) {
        this.config = config;

        initPaints();
    }

    public void setNoLyricString(int anchor) {
        // Takes a string resource id; the text appears only while no lyric is set.
        noLyricText = getResources().getString(anchor);
    }

}
