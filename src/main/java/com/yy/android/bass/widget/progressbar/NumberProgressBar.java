/*
 * Keeps progress within 0..max and draws, left to right, a reached bar, the whole-number
 * percentage, then an unreached bar, with a gap of textOffset on each side of the text. The
 * reached length is scaled over the width minus the text and both gaps. The measured width is
 * always the spec's size, and the height is the taller of the bar and the text line, plus padding.
 */
package com.yy.android.bass.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written at the end of the reached part.
 */
public class NumberProgressBar extends View {

    private int max = 100;
    private int progress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        textOffset = 3 * density;
        reachedPaint.setColor(0xFFE6A100);
        unreachedPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(0xFFE6A100);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics()));
    }

    public void setMax(int max) {
        // A max of zero or below is ignored, so max stays at least 1 for the divisions in onDraw.
        // Progress above a new max is cut down to it.
        if (max > 0) {
            this.max = max;
            if (progress > max) {
                progress = max;
            }
            invalidate();
        }
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // Progress is clamped into 0..max; setProgress(150) with max 100 stores 100.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.max(barHeight, textPaint.descent() - textPaint.ascent())
                + getPaddingTop() + getPaddingBottom();
        // The width is taken from the spec as it is, whatever its mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The integer division truncates: progress 1 of max 3 gives "33%".
        String text = (progress * 100 / max) + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // usable excludes the text and both gaps, so at full progress the text ends at the right
        // edge. For example, width 300 with no padding, text 30 and offset 6 gives usable 258. At
        // 50 of 100, reachedEnd is 129, the text spans 135..165 and the unreached bar runs
        // 171..300.
        float usable = right - left - textWidth - 2 * textOffset;
        float reachedEnd = left + usable * progress / max;
        float centerY = getHeight() / 2f;
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        }
        float textStart = reachedEnd + textOffset;
        // Subtracting half of (descent + ascent) from the centre puts the baseline where the
        // text's middle sits on centerY.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textOffset;
        // At 100%, unreachedStart equals right (264 + 30 + 6 = 300 in the example), so no
        // unreached bar is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint);
        }
    }
}
