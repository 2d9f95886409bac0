/*
 * Labeled placeholder span shown while a URL image loads. Unlike its parent, it leaves the
 * drawable's alpha as it is.
 */
package com.yy.ent.whistle.mobile.ui.richtext.spans;

import android.graphics.drawable.Drawable;

/**
 * 图片占位符
 */
final class ProgressPlaceholderSpan extends LabeledImageSpan {
    final ImageTagRenderer owner4;

    public ProgressPlaceholderSpan(ImageTagRenderer owner, Drawable drawable, String text) {
        super(owner, drawable, text);
        owner4 = owner;
    }

    @Override
    public final Drawable getDrawable() {
        return drawable;
    }
}
