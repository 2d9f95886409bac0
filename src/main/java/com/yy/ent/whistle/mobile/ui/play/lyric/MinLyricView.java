/*
 * Draws only the highlighted sentence and, when lineLimit is not 1, the sentence after it, centred
 * in its own height instead of listing the whole lyric. Without a lyric it defers to LyricView,
 * which draws the no-lyric text.
 */
package com.yy.ent.whistle.mobile.ui.play.lyric;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.log.Logger2;

/**
 * draw the current line, and the next line when more than one line is allowed
 */
public class MinLyricView extends LyricView {

    public MinLyricView(Context context) {
        super(context);
    }

    public MinLyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinLyricView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override protected final void initPaints() {

        super.initPaints();

    }

    @Override protected void onDraw(Canvas canvas) {

        try {

            if (lyric == null) {
                super.onDraw(canvas);
            } else {

                if (sentences != null && sentences.size() > 0 && highlightIndex != -1 && lineLimit > 0) {

                    float offsetY;

                    // just display one line
                    if (lineLimit == 1) {
                        // getHeight() / 2 uses integer division, so an odd height of 201 gives
                        // 100.
                        offsetY = getHeight() / 2;
                    }
                    // display two line
                    else {
                        final float totalHeight = measureLineHeight(highlightPaint)
                            + measureLineHeight(normalPaint);
                        // The block of both line heights is centred: a 200 px view with 50 and 40
                        // px lines starts at 55.
                        offsetY = (getHeight() - totalHeight) / 2;
                    }

                    Paint.FontMetrics fmHightLight = highlightPaint.getFontMetrics();
                    // The highlighted text is vertically centred on offsetY using its own font
                    // metrics.
                    float baseY = offsetY - (fmHightLight.bottom + fmHightLight.top) / 2;
                    canvas.drawText(sentences.get(highlightIndex).getContent(), centerX, baseY, highlightPaint);

                    // display the next line too when more than one line is allowed
                    if (lineLimit != 1) {
                        // The next line sits one highlight height plus spacing lower and is drawn
                        // only inside the view and when a next sentence exists.
                        offsetY = offsetY + lineSpacing + measureLineHeight(highlightPaint);

                        if (offsetY < viewHeight) {
                            baseY = offsetY - (normalPaint.getFontMetrics().bottom + normalPaint.getFontMetrics().top)
                                / 2;

                            if ((highlightIndex + 1) < sentences.size()) {
                                canvas.drawText(sentences.get(highlightIndex + 1).getContent(), centerX, baseY, normalPaint);
                            }
                        }
                    }

                }
            }

        } catch (Exception e) {

            Logger2.error(this, e);
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Logger2.debug(this, String.format("onMeasure widthMeasureSpec:%d, heightMeasureSpec:%d",

        widthMeasureSpec, heightMeasureSpec));

        // Single-line mode sizes to one highlight line with spacing above and below, for example
        // 50 + 2 * 60 = 170 px; other cases use LyricView's full-content height.
        if (lineLimit == 1 && hasLyric() && !TextChecker.isEmpty(sentences)) {
            final float contentHeight = measureLineHeight(highlightPaint) + lineSpacing * 2;

            setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) contentHeight);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

}
