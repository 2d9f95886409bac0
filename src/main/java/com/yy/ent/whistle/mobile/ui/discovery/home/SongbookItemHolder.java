/*
 * Caches the title, cover, type badge and play count views of one songbook cell. SongbookRowHolder
 * builds three of these from a row's cell containers, and SongbookListAdapter fills them on each
 * bind, showing the badge only for type 910.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class SongbookItemHolder extends ListViewHolder {
    TextView title;
    ImageView cover;
    View typeBadge;
    TextView playCount;

    public SongbookItemHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.discovery_songbook_item_title);
        cover = (ImageView) itemView.findViewById(R.id.discovery_songbook_item_cover);
        typeBadge = itemView.findViewById(R.id.discovery_songbook_item_play_type);
        playCount = (TextView) itemView.findViewById(R.id.discovery_songbook_item_play_count);
    }
}
