/*
 * List row showing one recommendation's nick and content. createViewHolder inflates
 * song_recommend_item into a RecommendHolder, and bindViewHolder copies the two texts from the
 * stored RecommendVo.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.songbook.api.result.RecommendVo;
import com.yy.ent.whistle.mobile.R;

/**
 * List item which show the recommend of the given song.
 */
public final class RecommendItem extends ListItem {

    private RecommendVo recommend;
    private SongBaseInfo song;
    private RecommendListener listener;
    public RecommendItem(Context context, RecommendVo recommend, SongBaseInfo song, RecommendListener listener) {
        super(context);
        this.recommend = recommend;
        this.song = song;
        this.listener = listener;
    }

    @Override
    public final int getViewType() {
        // View type 1 keeps these rows in their own recycling pool, apart from song rows (0),
        // status rows (2) and songbook rows (3).
        return 1;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.song_recommend_item, parent, false);
        RecommendHolder viewHolder = new RecommendHolder(this, v);
        return viewHolder;
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int selected_position) {
        RecommendHolder recommendHolder = (RecommendHolder) holder;
        // Requires a non-null recommendation, because its fields are read without a check.
        recommendHolder.nickView.setText(recommend.getNick());
        recommendHolder.contentView.setText(recommend.getContent());
    }

}
