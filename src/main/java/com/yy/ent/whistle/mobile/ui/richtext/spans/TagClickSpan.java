/*
 * Click span that apply places over a file-path image tag whose progress is -1. It keeps the
 * renderer and that tag's TagInfo for its click handler.
 */
package com.yy.ent.whistle.mobile.ui.richtext.spans;

import android.text.style.ClickableSpan;
import android.view.View;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.ui.richtext.SpanHighlighter;

final class TagClickSpan extends ClickableSpan {
    final ImageTagRenderer owner;
    private TagInfo info;

    public TagClickSpan(ImageTagRenderer owner, TagInfo info) {
        super();
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void onClick(View widget) {
        Logger2.debug("jdoe", "onClick: mOnSpanClickListener = "
                + owner.highlighter);
        if (owner.highlighter != null) {
            SpanHighlighter highlighter = owner.highlighter;
            TagInfo clicked = this.info;
        }
    }
}
