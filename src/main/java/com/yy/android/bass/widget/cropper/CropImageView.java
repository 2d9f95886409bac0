/*
 * Keeps imageRect, the bitmap's bounds scaled and centred into the view, and cropRect, the frame
 * in view coordinates, which always lies inside imageRect. A drag moves the frame without resizing
 * it, and onDraw darkens the picture outside the frame. The frame is rebuilt when the bitmap, the
 * aspect flag or the view size changes. It stays empty until there is a bitmap and a non-zero
 * size, and while it is empty touches are not consumed and no frame is drawn. getCroppedImage maps
 * the frame back to bitmap pixels.
 */
package com.yy.android.bass.widget.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture with a crop frame over it. The frame starts as the largest centred square
 * (with a fixed aspect ratio) or as the whole picture, can be dragged across the picture, and
 * {@link #getCroppedImage()} returns the part of the bitmap inside it.
 */
public class CropImageView extends ImageView {

    private Bitmap bitmap;
    private boolean fixAspectRatio;
    private final RectF cropRect = new RectF();
    private final RectF imageRect = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shade = new Path();
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The picture is shown with a centred uniform fit, the same fit that updateImageRect
        // computes with ScaleToFit.CENTER for imageRect.
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xAAFFFFFF);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        super.setImageBitmap(bm);
        resetCropRect();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetCropRect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCropRect();
    }

    /**
     * Scales the bitmap uniformly to fit the view and centres it. For example, a 400x200 bitmap in
     * a 300x300 view scales by 0.75 to imageRect (0, 75, 300, 225). It returns false without a
     * bitmap or before layout, when the size is still zero.
     */
    private boolean updateImageRect() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(imageRect);
        return true;
    }

    private void resetCropRect() {
        if (!updateImageRect()) {
            cropRect.setEmpty();
            return;
        }
        if (fixAspectRatio) {
            // The square's side is the shorter image side. With the example above the side is 150,
            // giving cropRect (75, 75, 225, 225).
            float side = Math.min(imageRect.width(), imageRect.height());
            float left = imageRect.centerX() - side / 2;
            float top = imageRect.centerY() - side / 2;
            cropRect.set(left, top, left + side, top + side);
        } else {
            cropRect.set(imageRect);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty frame (no bitmap or no layout yet) returns false, so the gesture passes to
        // other views.
        if (!isEnabled() || cropRect.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            // Only the finger position is stored here; each move uses the difference from the
            // previous event.
            lastX = event.getX();
            lastY = event.getY();
            return true;
        case MotionEvent.ACTION_MOVE:
            float dx = event.getX() - lastX;
            float dy = event.getY() - lastY;
            lastX = event.getX();
            lastY = event.getY();
            // Each delta is clamped between the room to the left or top (zero or negative) and the
            // room to the right or bottom (zero or positive). With cropRect 75..225 inside 0..300,
            // dx is held to -75..75, so a drag of 100 moves the frame 75. lastX has already taken
            // the real finger position, so the clamped excess is dropped.
            dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
            dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
            cropRect.offset(dx, dy);
            invalidate();
            return true;
        default:
            // Returning true for every other action keeps the rest of the gesture coming to this
            // view.
            return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        shade.reset();
        // With even-odd filling, the area covered by both rectangles counts twice and stays
        // unfilled, so only the part of the picture outside the frame is darkened.
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(imageRect, Path.Direction.CW);
        shade.addRect(cropRect, Path.Direction.CW);
        Paint shadePaint = new Paint();
        shadePaint.setColor(0x88000000);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(cropRect, framePaint);
    }

    /**
     * The part of the picture inside the crop frame, or null without a picture.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        // imageRect is recomputed for the current view size. Without a layout or a frame, the
        // whole bitmap is returned.
        if (!updateImageRect() || cropRect.isEmpty()) {
            return bitmap;
        }
        // This converts view pixels to bitmap pixels; one factor serves both axes because the fit
        // is uniform. For example, 400 / 300 = 1.333 turns cropRect (75, 75, 225, 225) in
        // imageRect (0, 75, 300, 225) into x 100, y 0, w 200, h 200.
        float scale = bitmap.getWidth() / imageRect.width();
        int x = Math.max(0, Math.round((cropRect.left - imageRect.left) * scale));
        int y = Math.max(0, Math.round((cropRect.top - imageRect.top) * scale));
        // The min trims any rounding that would reach past the bitmap's right or bottom edge.
        int w = Math.min(bitmap.getWidth() - x, Math.round(cropRect.width() * scale));
        int h = Math.min(bitmap.getHeight() - y, Math.round(cropRect.height() * scale));
        if (w <= 0 || h <= 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }
}
