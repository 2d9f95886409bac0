/*
 * Row of up to three hot songbook cells. The songbook array passed at construction is kept and
 * read on every bind: slot i fills cell i, and a null slot hides that cell but keeps its space.
 * Each filled cover carries its songbook as a tag and has this adapter as its click listener.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.api.vo.musicgroup.HotSongbookVo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.ui.common.list.TripleGroupItem;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public class SongbookListAdapter extends TripleGroupItem<HotSongbookVo> {
    /**
     * 数据集
     */
    private HotSongbookVo[] songbooks;

    public SongbookListAdapter(Context context, Integer viewType, HotSongbookVo[] data) {
        super(context, viewType, data);
        this.songbooks = data;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_discovery_songbook, parent, false);
        return new SongbookRowHolder(this, itemView);
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int viewType) {
        SongbookRowHolder h = (SongbookRowHolder) holder;

        // Reads slots 0 to 2, so the array must hold at least three entries; a null slot is the
        // only gap allowed.
        for (int i = 0; i < 3; i++) {
            SongbookItemHolder itemHolder = h.holders[i];
            HotSongbookVo songbook = songbooks[i];
            if (songbook != null) {
                try {
                    itemHolder.itemView.setVisibility(View.VISIBLE);
                    // The per-cell more view is always hidden in this list.
                    itemHolder.itemView.findViewById(R.id.discovery_songbook_item_more).setVisibility(View.GONE);
                    if (songbook.getType() != null && songbook.getType().intValue() == 910) {
                        itemHolder.typeBadge.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.typeBadge.setVisibility(View.INVISIBLE);
                    }
                    itemHolder.title.setText(songbook.getName());
                    // The play count is shown as its plain string value, so 12345 appears as
                    // "12345".
                    itemHolder.playCount.setText(String.valueOf(songbook.getPlayCount()));
                    itemHolder.cover.setOnClickListener(this);
                    ImageLoaders.displayImage(songbook.getCover(), itemHolder.cover);
                    itemHolder.cover.setTag(songbook);
                    itemHolder.cover.setOnClickListener(this);
                } catch (NullPointerException e) {
                    ExceptionDispatcher.dispatch(context, new AppException(e));
                }
            } else {
                // INVISIBLE rather than GONE, so the empty cell still takes its space in the row.
                itemHolder.itemView.setVisibility(View.INVISIBLE);
            }
        }
    }

}
