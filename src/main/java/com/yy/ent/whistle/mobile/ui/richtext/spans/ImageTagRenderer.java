package com.yy.ent.whistle.mobile.ui.richtext.spans;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;

import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.util.ScreenUtil;
import com.yy.android.bass.util.bitmap.BitmapUtils;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.framework.image.BitmapDecoder;
import com.yy.android.yymusic.framework.image.ImageCacheManager;
import com.yy.android.yymusic.framework.image.ImageConfig;
import com.yy.ent.whistle.mobile.R;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 图片标签渲染
 */
public final class ImageTagRenderer extends RichTextTagParser {
    private static final String TAG = "jdoe";

    /**
     * Matches a [dyimg] tag whose inner text is non-empty and contains no square brackets.
     */
    protected static final Pattern pattern = buildTagPattern("[dyimg]", "[/dyimg]");

    /**
     * Fits an image to a box one third of the screen wide and four thirds as tall. Images more
     * than twice as wide as tall are center-cropped to 4:3 and scaled to the box width by three
     * quarters of it. Images more than twice as tall as wide are center-cropped to 3:4 and scaled
     * to the box. A null bitmap gives null.
     */
    private static BitmapDrawable createScaledDrawable(final Context context, Bitmap src) {
        if (src == null) {
            return null;
        }

        Bitmap b = src;
        int width = b.getWidth();
        int height = b.getHeight();

        float screenWidth = ScreenUtil.getScreenWidth(context) / 3.0f;
        float screenHeight = screenWidth * 1.3333334f;

        float srcWidth = screenWidth;
        float srcHeight = screenHeight;

        // With a 1080-pixel screen the box is 360x480. A 1000x300 image keeps columns 300 to 700
        // (400x300) and is scaled to 360x270.
        if (width > height * 2) {
            // 仅截取中间部分
            int left, right, top, bottom;
            top = 0;
            bottom = height;

            // 真实图片的显示部分的高度为srcHeight，所以真实图片有如下比例
            right = (int)(height * 1.3333334f);

            // 真实图片的显示部分的宽度占整个图片宽度的中间部分
            left = (width - right) / 2;
            right += left;

            Rect targetRect = new Rect(left, top, right, bottom);

            b = BitmapUtils.crop(b, targetRect);

            srcHeight = 0.75f * srcWidth;
        } else if (height > width * 2) { // 仅截取中间部分
            int left, right, top, bottom;
            left = 0;
            right = width;

            // 真实图片的显示部分的高度为srcHeight，所以真实图片有如下比例
            bottom = (int)(width * 1.3333334f);
            // 真实图片的显示部分的高度占整个图片高度的中间部分
            top = (height - bottom) / 2;

            bottom += top;
            Rect targetRect = new Rect(left, top, right, bottom);

            b = BitmapUtils.crop(b, targetRect);
        }

        // Images within a 2:1 ratio either way arrive here uncropped and are stretched to the box,
        // so their aspect ratio can change.
        b = BitmapUtils.scale(b, (int)srcWidth, (int)srcHeight);

        BitmapDrawable d = new BitmapDrawable(context.getResources(), b);

        // 设置宽高
        int widthDrawable = d.getIntrinsicWidth();
        int heightDrawable = d.getIntrinsicHeight();

        Logger2.debug(TAG, "width = " + widthDrawable + "; height = " + heightDrawable);

        int left, top, right, bottom;
        left = top = 0;
        // Negative intrinsic sizes are clamped to zero so the bounds never run backward. The spans
        // measure and draw with these bounds.
        right = widthDrawable <= 0 ? 0 : widthDrawable;
        bottom = heightDrawable <= 0 ? 0 : heightDrawable;

        d.setBounds(left, top, right, bottom);

        return d;
    }

    /**
     * Called from ImageLoadCallback: it decodes downloaded bytes, scales them and caches the
     * result under the URL. A null bitmap gives a null result, and put is still called with it.
     */
    public static Drawable loadImage(String url, byte[] data) {
        Bitmap b = BitmapDecoder.decodeBytes(data, ImageConfig.getDefault());
        BitmapDrawable d = createScaledDrawable(BasicConfig.INSTANCE.getAppContext(), b);
        ImageCacheManager.getInstance().put(url, d);

        return d;
    }

    @Override
    public final void apply(Context context, Spannable s) {
        String message = s.toString();

        // Tags are found in the plain-text copy, so their offsets index straight into s.
        List<TagInfo> tags = findTags(message, pattern.matcher(message), "[dyimg]", "[/dyimg]");

        for (TagInfo info : tags) {
            Logger2.debug(TAG, "info.content = " + info.content);

            Object span = null;
            if (!TextUtils.isEmpty(info.content)
                    && Pattern.matches("^\\(?(http://|www[.])[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]$",
                    info.content)) {
                BitmapDrawable d = ImageCacheManager.getInstance().get(info.content);
                if (d == null) {

                    // 请使用starter placeholder作为占位符
                    BitmapDrawable placeholder =
                            ImageCacheManager.getInstance().get(String.valueOf(R.drawable.starter_placeholder));
                    if (placeholder == null) {
                        Context appContext = BasicConfig.INSTANCE.getAppContext();
                        Bitmap b = BitmapDecoder.decodePlaceholder(appContext, ImageConfig.getDefault());
                        placeholder = createScaledDrawable(appContext, b);
                        ImageCacheManager.getInstance().put(String.valueOf(R.drawable.starter_placeholder), placeholder);
                    }
                    span = new ProgressPlaceholderSpan(this, placeholder, "0%");

                    RequestParams params = new BasicRequestParams();
                    // The progress callback gets the same placeholder, so the spans it sets keep
                    // the same image and size.
                    ImageCacheManager.getInstance().requestImage(info.content, params,
                            new ImageLoadCallback(this, info, s, context),
                            new ImageErrorCallback(this),
                            new ImageProgressCallback(this, s, info, placeholder));
                } else {
                    span = new ImageDrawableSpan(this, d);
                    ClickableSpan linkSpan = new LinkSpan(this, context, info.content);

                    s.setSpan(linkSpan, info.start, info.end,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                BitmapDrawable d = ImageCacheManager.getInstance().get(info.content);
                if (d == null) {
                    Bitmap b = BitmapDecoder.decodeFile(info.content, ImageConfig.getDefault());
                    d = createScaledDrawable(BasicConfig.INSTANCE.getAppContext(), b);
                    ImageCacheManager.getInstance().put(info.content, d);
                }

                // This skips only this tag, so tags after this one still get their spans.
                if (d == null) {
                    Logger2.error(TAG, "drawable is null");
                    continue;
                }

                Logger2.debug(TAG, "info.progress = " + info.progress);
                // A tag without ;state= has progress 101 and so gets a labeled span reading
                // "101%". Only -1 gives the plain image with a click span.
                if (info.progress == -1) {
                    span = new ImageDrawableSpan(this, d);
                    ClickableSpan clickSpan = new TagClickSpan(this, info);
                    s.setSpan(clickSpan, info.start, info.end,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    span = new LabeledImageSpan(this, d, info.progress + "%");
                }
            }

            s.setSpan(span, info.start, info.end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
