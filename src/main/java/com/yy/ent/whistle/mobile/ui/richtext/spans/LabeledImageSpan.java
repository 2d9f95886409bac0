/*
 * Draws its image dimmed to alpha 40, then writes a white text label, here a percent value,
 * centered over it.
 */
package com.yy.ent.whistle.mobile.ui.richtext.spans;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.yy.android.bass.util.log.Logger2;

class LabeledImageSpan extends ImageDrawableSpan {
    final ImageTagRenderer owner3;
    final String text;

    public LabeledImageSpan(ImageTagRenderer owner, Drawable drawable, String text) {
        super(owner, drawable);
        owner3 = owner;
        this.text = text;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // super.draw calls the overridden getDrawable, so the image itself is drawn at the dimmed
        // alpha.
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);

        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        float textHeight = (float) Math.ceil(fm.descent - fm.ascent);
        float textWidth = paint.measureText(this.text);

        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();

        Logger2.debug("jdoe", "rect = " + bounds);

        // Centers the label on the drawable. For example, bounds 0,0,360,270 at x 0 and top 0,
        // with a label 40 wide and 30 high, gives transX 160 and transY 120, where the text
        // baseline goes.
        float transX = (bounds.left + bounds.right) / 2 + x - textWidth / 2;
        float transY = (bounds.top + bounds.bottom) / 2 + top - textHeight / 2;

        canvas.translate(transX, transY);

        paint.setColor(Color.WHITE);
        canvas.drawText(this.text, 0, 0, paint);

        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        drawable.setAlpha(40);

        return drawable;
    }
}
