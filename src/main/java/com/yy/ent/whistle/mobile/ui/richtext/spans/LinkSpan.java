/*
 * Clickable span that apply and the load callback place over URL image tags. It holds the
 * renderer, a Context and the image URL.
 */
package com.yy.ent.whistle.mobile.ui.richtext.spans;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

final class LinkSpan extends ClickableSpan {
    final ImageTagRenderer owner;
    private Context context;
    private String url;

    public LinkSpan(ImageTagRenderer owner, Context context, String url) {
        super();
        this.owner = owner;
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onClick(View widget) {
    }
}
