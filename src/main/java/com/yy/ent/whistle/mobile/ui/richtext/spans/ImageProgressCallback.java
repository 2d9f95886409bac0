/*
 * On each download progress report, swaps the percent placeholder over one tag for a new one. It
 * reuses the placeholder drawable that apply created.
 */
package com.yy.ent.whistle.mobile.ui.richtext.spans;

import android.graphics.drawable.Drawable;
import android.text.Spannable;

import com.yy.android.bass.http.ProgressInfo;
import com.yy.android.bass.http.ProgressListener;
import com.yy.android.bass.util.log.Logger2;

final class ImageProgressCallback implements ProgressListener {
    private static final String TAG = "jdoe";

    final ImageTagRenderer owner;
    final Spannable spannable;
    final TagInfo info;
    final Drawable placeholder;

    ImageProgressCallback(ImageTagRenderer owner, Spannable spannable,
                          TagInfo info, Drawable placeholder) {
        this.owner = owner;
        this.spannable = spannable;
        this.info = info;
        this.placeholder = placeholder;
    }

    @Override
    public final void onProgress(ProgressInfo respone) {
        Logger2.debug(TAG, "info = " + respone);
        // Whole percent: current 512 with total 2048 gives 25. Multiplying before dividing keeps
        // small fractions from truncating to zero.
        int progress = (int) (respone.getCurrent() * 100L / respone.getTotal());

        LabeledImageSpan[] labeledSpans =
                spannable.getSpans(info.start, info.end, LabeledImageSpan.class);
        Logger2.debug(TAG, "spans size = " + labeledSpans.length);

        // getSpans also returns subclasses, so the previous ProgressPlaceholderSpan is removed
        // too. The span added below is then the only labeled span on the range.
        for (LabeledImageSpan span : labeledSpans) {
            spannable.removeSpan(span);
        }

        ProgressPlaceholderSpan span =
                new ProgressPlaceholderSpan(owner, placeholder, progress + "%");

        spannable.setSpan(span, info.start, info.end,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
