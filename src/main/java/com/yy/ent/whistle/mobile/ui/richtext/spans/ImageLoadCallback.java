/*
 * Handles a finished image download. It decodes the response bytes into a scaled, cached drawable
 * through ImageTagRenderer.loadImage. It then adds an image span and a LinkSpan over the tag's
 * range in the same Spannable that apply worked on.
 */
package com.yy.ent.whistle.mobile.ui.richtext.spans;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ClickableSpan;

import com.yy.android.bass.http.ResponseData;
import com.yy.android.bass.http.ResponseListener;
import com.yy.android.bass.util.log.Logger2;

final class ImageLoadCallback implements ResponseListener {
    final TagInfo info;
    final Spannable spannable;
    final Context context;
    final ImageTagRenderer owner;

    private static final String TAG = "jdoe";

    ImageLoadCallback(ImageTagRenderer owner, TagInfo info, Spannable spannable, Context context) {
        this.owner = owner;
        this.info = info;
        this.spannable = spannable;
        this.context = context;
    }

    @Override
    public final void onResponse(Object responseData) {
        ResponseData respone = (ResponseData) responseData;
        Logger2.debug(TAG, "respone = " + respone);

        // loadImage also stores the drawable in the image cache under the tag's URL, so a later
        // apply on the same content takes the cached branch.
        Drawable d = owner.loadImage(info.content, respone.data);
        if (d == null) {
            Logger2.error(TAG, "Drawable d is null");
            // A failed decode leaves the spans already on the range unchanged.
            return;
        }
        Logger2.debug(TAG, "d = " + d);

        Object span = new ImageDrawableSpan(owner, d);

        spannable.setSpan(span, info.start, info.end,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan linkSpan = new LinkSpan(owner, context, info.content);
        spannable.setSpan(linkSpan, info.start, info.end,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
