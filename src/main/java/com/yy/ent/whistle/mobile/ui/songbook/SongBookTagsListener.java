/*
 * Keeps a reference to the tags activity as a TagsActionListener and declares no methods of its
 * own.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import com.yy.ent.whistle.mobile.ui.songbook.adapter.TagsActionListener;

final class SongBookTagsListener implements TagsActionListener {

    final SongBookTagsActivity activity;

    SongBookTagsListener(SongBookTagsActivity activity) {
        this.activity = activity;
    }
}
