/*
 * Holds the menu's item views themselves rather than data, so getView hands back the same view
 * object for a position every time and ignores convertView. Each add, addFirst or clear notifies
 * observers so the grid redraws.
 */
package com.yy.ent.whistle.mobile.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of a {@link SongMenuActionSheet}: its item views, in order.
 */
class SongMenuAdapter extends BaseAdapter {

    private final List<SongMenuItemView> items = new ArrayList<SongMenuItemView>();

    void add(SongMenuItemView view) {
        items.add(view);
        notifyDataSetChanged();
    }

    void addFirst(SongMenuItemView view) {
        items.add(0, view);
        notifyDataSetChanged();
    }

    void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * No notify is needed here, because each view updates its own selected state in place.
     */
    void setSongStatus(SongStatus songStatus) {
        for (SongMenuItemView view : items) {
            view.setSongStatus(songStatus);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SongMenuItemView getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever addFirst inserts at the front.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = items.get(position);
        // A sheet shown again gets a new grid; the view leaves the old one first.
        if (view.getParent() instanceof ViewGroup && view.getParent() != parent) {
            ((ViewGroup) view.getParent()).removeViewInLayout(view);
        }
        return view;
    }
}
