/*
 * RadioButton that can draw a badge, an icon with centred text, over its top edge, at a horizontal
 * offset equal to the width of a reference drawable. setFlagText and setFlagVisibility store their
 * value and invalidate; onDraw paints the badge only while the visibility equals View.VISIBLE.
 */
package com.yy.ent.whistle.mobile.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import com.yy.ent.whistle.mobile.R;

public class FlagTextRadioButton extends RadioButton {

    private Drawable flagIcon;
    /**
     * Used only to measure its intrinsic width, which sets the badge's horizontal centre; it is
     * never drawn.
     */
    private Drawable flagBackground;
    private int flagVisibility;
    /**
     * Centre of the badge in canvas coordinates after the top-padding translation; centerY 0 puts
     * the icon's middle on the padded top edge.
     */
    private int centerX, centerY;

    private String flagText;
    private Paint textPaint;

    public FlagTextRadioButton(Context context) {
        super(context);
        initView(context);
    }

    public FlagTextRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlagTextRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Uses the same small spacing on all four sides.
        setPadding(
                getResources().getDimensionPixelSize(R.dimen.spacing_tiny3),
                getResources().getDimensionPixelSize(R.dimen.spacing_tiny3),
                getResources().getDimensionPixelSize(R.dimen.spacing_tiny3),
                getResources().getDimensionPixelSize(R.dimen.spacing_tiny3));
        flagIcon = context.getResources().getDrawable(R.drawable.music_group_photo_prompt);
        flagBackground = context.getResources().getDrawable(R.drawable.create_topic_add_pic_btn_selector);
        // hidden until setFlagVisibility(View.VISIBLE) is called
        flagVisibility = 1;
        centerX = flagBackground.getIntrinsicWidth();
        centerY = 0;
        textPaint = new Paint();
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.font_tiny));
        textPaint.setColor(context.getResources().getColor(R.color.white));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (flagVisibility == View.VISIBLE) {
            // save and restore wrap the translation so that it does not shift anything drawn after
            // the badge.
            canvas.save();
            canvas.translate(0, getPaddingTop());
            int width = flagIcon.getIntrinsicWidth();
            int height = flagIcon.getIntrinsicHeight();
            Rect bounds = new Rect();
            // Integer halving trims odd sizes; for example, a width of 21 gives bounds from
            // centerX-10 to centerX+10, which is 20 pixels.
            bounds.left = centerX - width / 2;
            bounds.top = centerY - height / 2;
            bounds.right = centerX + width / 2;
            bounds.bottom = centerY + height / 2;
            this.flagIcon.setBounds(bounds);
            flagIcon.draw(canvas);
            if (flagIcon != null) {
                Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
                // Centres the text's font box vertically inside the icon. Example: icon top -10
                // and bottom 10, font top -12 and bottom 3 give -10 + (20-3-12)/2 + 12 = 4.
                int baseline = flagIcon.getBounds().top
                        + (flagIcon.getBounds().bottom - flagIcon.getBounds().top - fontMetrics.bottom + fontMetrics.top)
                        / 2 - fontMetrics.top;
                // Centre alignment makes the x passed to drawText the horizontal middle of the
                // text, which matches the icon's centre.
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(flagText, flagIcon.getBounds().centerX(), baseline, textPaint);
            }
            canvas.restore();
        }
    }

    public void setFlagText(String flagText) {
        this.flagText = flagText;
        invalidate();
    }

    public void setFlagVisibility(int visibility) {
        this.flagVisibility = visibility;
        invalidate();
    }
}
