package com.yy.ent.whistle.mobile.ui.songbook.adapter;

import android.widget.Button;

/**
 * The button of one StickyGridAdapter grid cell, kept in the cell view's tag.
 */
final class GridViewHolder {
    Button title;
}
