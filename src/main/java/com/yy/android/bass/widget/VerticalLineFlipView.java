/*
 * Draws four bars whose heights follow a repeating rise-and-fall pattern, and advances one frame
 * every 80 ms through a Runnable that reposts itself while flipping is set. Each bar runs two
 * steps ahead of the bar to its left, so the heights ripple across the row. startFlipping posts
 * the first tick, and stopFlipping removes it, resets the frame to 0 and redraws. Detaching
 * removes the pending tick but keeps the flag, so attaching again resumes the animation.
 */
package com.yy.android.bass.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: a few vertical bars that grow and shrink in turn while flipping.
 */
public class VerticalLineFlipView extends View {

    private static final int LINE_COUNT = 4;
    private static final long FRAME_MILLIS = 80L;
    private static final int STEPS = 8;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean flipping;
    private int frame;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (flipping) {
                // frame cycles through 0..15 (STEPS * 2). The runnable reposts itself only while
                // flipping is true, so clearing the flag ends the chain at the next tick.
                frame = (frame + 1) % (STEPS * 2);
                invalidate();
                postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public VerticalLineFlipView(Context context) {
        this(context, null);
    }

    public VerticalLineFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFFE6A100);
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void startFlipping() {
        // The guard keeps a second start from posting a second tick chain, which would double the
        // speed.
        if (!flipping) {
            flipping = true;
            postDelayed(tick, FRAME_MILLIS);
        }
    }

    public void stopFlipping() {
        flipping = false;
        removeCallbacks(tick);
        frame = 0;
        invalidate();
    }

    public boolean isFlipping() {
        return flipping;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (flipping) {
            // Removing before posting leaves exactly one pending tick after reattaching.
            removeCallbacks(tick);
            postDelayed(tick, FRAME_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 24dp in pixels; resolveSize gives way to an exact or smaller at-most
        // spec.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        if (size == 0) {
            return;
        }
        // The square is split into seven equal slots: the bars sit in slots 0, 2, 4 and 6, with
        // one-slot gaps between them.
        float slot = size / (float) (LINE_COUNT * 2 - 1);
        // The bars are drawn in the largest square centred in the view, and bottom is that
        // square's lower edge.
        float left = (getWidth() - size) / 2f;
        float bottom = (getHeight() + size) / 2f;
        for (int i = 0; i < LINE_COUNT; i++) {
            // step rises 0..15, and level folds it into a triangle from 0 up to 8 and back. For
            // example, at frame 12 bar 3 gets step (12 + 6) % 16 = 2 and level 2, while step 10
            // gives level 16 - 10 = 6.
            int step = (frame + i * 2) % (STEPS * 2);
            int level = step < STEPS ? step : STEPS * 2 - step;
            // The height runs from 30% of the square at level 0 to the full square at level 8.
            // Level 4, for example, gives 0.65 * size.
            float height = size * (0.3f + 0.7f * level / STEPS);
            float x = left + i * slot * 2;
            canvas.drawRect(x, bottom - height, x + slot, bottom, linePaint);
        }
    }
}
