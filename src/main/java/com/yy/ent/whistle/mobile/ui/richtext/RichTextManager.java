/*
 * Turns text into Spannables whose emoticon characters show as fixed-size pictures. One shared
 * instance maps each Feature to its processor; applyFeatures runs them over a Spannable in place,
 * and buildSpannable wraps a String first. EmoticonProcessor walks the text by code point and puts
 * an ImageSpan over each emoticon character.
 */
package com.yy.ent.whistle.mobile.ui.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.yy.ent.whistle.mobile.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 富文本处理：按所选的特性把文本中的内容换成对应的样式。
 * EMOTICON 把表情符号（表情面板插入的字符）显示成统一大小的表情图片。
 */
public final class RichTextManager {

    public enum Feature {
        EMOTICON
    }

    /**
     * Eager singleton, so the emoticon cache inside it lasts for the whole process.
     */
    private static final RichTextManager INSTANCE = new RichTextManager();

    private final Map<Feature, SpanProcessor> processors = new HashMap<Feature, SpanProcessor>();

    private RichTextManager() {
        processors.put(Feature.EMOTICON, new EmoticonProcessor());
    }

    public static RichTextManager getInstance() {
        return INSTANCE;
    }

    /**
     * Applies the features in list order to the text in place, e.g. to the input box while typing.
     */
    public void applyFeatures(Context context, Spannable text, List<Feature> features) {
        if (text == null || features == null) {
            return;
        }
        for (Feature feature : features) {
            SpanProcessor processor = processors.get(feature);
            if (processor != null) {
                processor.apply(context, text);
            }
        }
    }

    /**
     * A new Spannable of the text with the features applied; null for null text.
     */
    public Spannable buildSpannable(Context context, String text, List<Feature> features) {
        if (text == null) {
            return null;
        }
        Spannable spannable = new SpannableString(text);
        applyFeatures(context, spannable, features);
        return spannable;
    }

    /**
     * 表情：emoji 区段里的符号字符。每个表情只画一次，画好的图按表情文本缓存。
     */
    static final class EmoticonProcessor extends SpanProcessor {

        private final Map<String, EmoticonSpan> emoticons = new HashMap<String, EmoticonSpan>();

        /**
         * Needs Unicode type OTHER_SYMBOL and a code point in 0x2600–0x27BF or at 0x1F000 and
         * above; letters or digits in those ranges never qualify.
         */
        static boolean isEmoticon(int codePoint) {
            return Character.getType(codePoint) == Character.OTHER_SYMBOL
                    && (codePoint >= 0x1F000 || (codePoint >= 0x2600 && codePoint <= 0x27BF));
        }

        @Override
        public void apply(Context context, Spannable miText) {
            String text = miText.toString();
            int i = 0;
            while (i < text.length()) {
                // Stepping by code point keeps surrogate pairs whole: a character above 0xFFFF
                // spans two chars, so end is i + 2 and the span covers both.
                int codePoint = text.codePointAt(i);
                int end = i + Character.charCount(codePoint);
                if (isEmoticon(codePoint)) {
                    EmoticonSpan emoticon = getEmoticon(context, text.substring(i, end));
                    applySpan(new ImageSpan(emoticon.drawable, ImageSpan.ALIGN_BOTTOM), miText, i, end);
                }
                i = end;
            }
        }

        private EmoticonSpan getEmoticon(Context context, String text) {
            // On a hit the drawable keeps the size resolved when it was first drawn.
            EmoticonSpan emoticon = emoticons.get(text);
            if (emoticon == null) {
                int size = context.getResources().getDimensionPixelSize(R.dimen.emotion_span_size);
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The glyph at 80% of the square leaves a margin; for example, a size of 40 px
                // gives a text size of 32.
                paint.setTextSize(size * 0.8f);
                paint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // x is the centre because of Align.CENTER; the baseline (size − ascent −
                // descent)/2 centres the glyph box vertically since ascent is negative: size 40,
                // ascent −30 and descent 8 give 31.
                new Canvas(bitmap).drawText(text, size / 2f, (size - metrics.ascent - metrics.descent) / 2f, paint);
                emoticon = new EmoticonSpan();
                emoticon.text = text;
                emoticon.bitmap = bitmap;
                emoticon.drawable = new BitmapDrawable(context.getResources(), bitmap);
                // ImageSpan draws only within these bounds, which make every emoticon size by size
                // pixels.
                emoticon.drawable.setBounds(0, 0, size, size);
                emoticons.put(text, emoticon);
            }
            return emoticon;
        }
    }
}
