package com.yy.ent.whistle.mobile.ui.songbook.adapter;

import android.widget.TextView;

/**
 * The title of one StickyGridAdapter section header, kept in the header view's tag.
 */
final class HeaderViewHolder {
    TextView title;
}
