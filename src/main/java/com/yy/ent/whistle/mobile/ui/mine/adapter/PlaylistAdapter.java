/*
 * Shows a playlist section title row, with a count in brackets, using a SectionHolder built from
 * list_item_title. listType picks the wording. LIST_TYPE_MY_SONGBOOK gives the created-playlists
 * title with an optional action, and any other value gives the collected-playlists title with the
 * action hidden. setMoreListener must be called before a bind for its listener to reach the row.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

/**
 * 歌单分类标题列表项
 */
public final class PlaylistAdapter extends ListItem {
    private int count;
    private boolean hideAction;
    private View.OnClickListener moreListener;

    public static final int LIST_TYPE_MY_SONGBOOK = 1;

    private int listType;

    public PlaylistAdapter(Context context, int listType, int count) {
        super(context, 2);
        this.listType = listType;
        this.count = count;
    }

    /**
     * flag is never read. It only selects this overload, which also hides the action title.
     */
    public PlaylistAdapter(Context context, int listType, int count,
            byte flag) {
        this(context, listType, count);
        this.hideAction = true;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.list_item_title, parent, false);
        return new SectionHolder(this, v);
    }

    public final void setMoreListener(View.OnClickListener listener) {
        moreListener = listener;
    }

    @Override
    public final void bindViewHolder(ListViewHolder viewHolder, int type, int position) {
        SectionHolder holder = (SectionHolder) viewHolder;
        if (listType == LIST_TYPE_MY_SONGBOOK) {
            // For example, a count of 3 gives the created-playlists title followed by (3).
            holder.sectionItem.setSectionTitle(String.format("%s(%d)", "我创建的歌单", count));
            holder.sectionItem.setShowActionTitle(!hideAction);
            // The more listener is wired only when one has been set and the action is visible.
            if (moreListener != null && !hideAction) {
                holder.sectionItem.setActionClickListener(moreListener);
            }
        } else {
            holder.sectionItem.setSectionTitle(String.format("%s(%d)", "我收藏的歌单", count));
            holder.sectionItem.setShowActionTitle(false);
        }
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
