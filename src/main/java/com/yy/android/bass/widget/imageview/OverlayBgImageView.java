package com.yy.android.bass.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that darkens its picture while it is pressed, so a cover used as a button shows the
 * touch.
 */
public class OverlayBgImageView extends ImageView {

    private static final int PRESSED_OVERLAY = 0x33000000;

    public OverlayBgImageView(Context context) {
        super(context);
    }

    public OverlayBgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverlayBgImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPressed()) {
            canvas.drawColor(PRESSED_OVERLAY);
        }
    }
}
