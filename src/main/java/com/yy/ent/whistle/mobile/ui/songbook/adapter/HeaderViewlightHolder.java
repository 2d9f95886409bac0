package com.yy.ent.whistle.mobile.ui.songbook.adapter;

import android.widget.TextView;

/**
 * The title of one light (flagged) StickyGridAdapter header, kept in the header view's tag.
 */
final class HeaderViewlightHolder {
    TextView title;
}
