/*
 * Draws a Drawable in place of the text its span covers, placing the drawable's bottom edge on the
 * line's bottom. ImageTagRenderer and the load callback place it over a tag's range, and
 * LabeledImageSpan and ProgressPlaceholderSpan extend it, changing its look through getDrawable.
 */
package com.yy.ent.whistle.mobile.ui.richtext.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

class ImageDrawableSpan extends DynamicDrawableSpan {
    final ImageTagRenderer owner;

    protected Drawable drawable;

    public ImageDrawableSpan(ImageTagRenderer owner, Drawable drawable) {
        // The no-argument DynamicDrawableSpan constructor selects ALIGN_BOTTOM.
        super();
        this.owner = owner;
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        canvas.save();
        Drawable b = getDrawable();

        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            int length = text.length();
            // 文字对齐
            for (int i = 0; i < length; i++) {
                char unit = text.charAt(i);
                if (Character.isLetterOrDigit(unit)) {
                    transY -= paint.getFontMetricsInt().descent;
                    break;
                }
            }
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        // Alpha is reset on every call because one cached drawable can also be held by a
        // LabeledImageSpan, which dims it to 40.
        drawable.setAlpha(255);
        return drawable;
    }
}
