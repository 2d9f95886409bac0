/*
 * Feeds a grid with sticky section headers from a list of album type items, where each item both
 * fills a grid cell and takes part in a header. The sticky-header grid asks getHeaderId for each
 * position and groups consecutive positions that share a music group id under one header, which
 * getHeaderView builds. A flagged item is drawn as a light, selectable header with its own type
 * name, and its grid cell is only an empty hidden view. An unflagged item gets a button cell and a
 * header with its group name. Cells and headers keep their holders under different tag schemes, so
 * a view recycled from the other kind is inflated afresh instead of being cast to the wrong
 * holder.
 */
package com.yy.ent.whistle.mobile.ui.songbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.albums.model.AlbumTypeItem;

import java.util.List;

public final class StickyGridAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
    private Context context;

    private List<AlbumTypeItem> items;

    private LayoutInflater inflater;

    private GridView gridView;

    AlbumTypeListener listener;

    /**
     * The list is kept by reference, so later changes to it appear after notifyDataSetChanged; the
     * inflater is built once from the context.
     */
    public StickyGridAdapter(Context context, List<AlbumTypeItem> list, GridView gridView) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.gridView = gridView;
        items = list;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final AlbumTypeItem mItem = (AlbumTypeItem) getItem(position);
        if (mItem.isFlagged()) {
            HeaderViewlightHolder holder;
            // A recycled view is reused only if its tag already holds a light holder; a view from
            // an unflagged header has the other holder type and is inflated anew.
            if (convertView == null || !(convertView.getTag() instanceof HeaderViewlightHolder)) {
                holder = new HeaderViewlightHolder();
                convertView = inflater.inflate(R.layout.album_section_header_item_light, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.album_indicate_text_tv);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewlightHolder) convertView.getTag();
            }
            // The item's public selected field drives the title's selected drawable state.
            holder.title.setSelected(mItem.selected);
            holder.title.setText(mItem.getMusicType().getName());
        } else {
            HeaderViewHolder holder;
            if (convertView == null || !(convertView.getTag() instanceof HeaderViewHolder)) {
                holder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.album_section_header_item, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.header_text_tv);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            // Unflagged headers show the group name, while flagged ones show the item's own type
            // name.
            holder.title.setText(mItem.getMusicType().getGroup().getName());
        }
        return convertView;
    }

    public void setListener(AlbumTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AlbumTypeItem mItem = (AlbumTypeItem) getItem(position);
        // Flagged items get a fresh, unrecycled placeholder view hidden with GONE instead of a
        // button cell.
        if (mItem.isFlagged()) {
            convertView = new View(context);
            convertView.setVisibility(View.GONE);
        } else {
            GridViewHolder holder;
            // The holder sits under the keyed tag item_holder_id; a recycled placeholder has no
            // such tag and is replaced by an inflated cell.
            if (convertView == null || convertView.getTag(R.id.item_holder_id) == null) {
                holder = new GridViewHolder();
                convertView = inflater.inflate(R.layout.album_item, parent, false);
                holder.title = (Button) convertView.findViewById(R.id.album_indicate_text_tv);
                convertView.setTag(R.id.item_holder_id, holder);
            } else {
                holder = (GridViewHolder) convertView.getTag(R.id.item_holder_id);
            }

            holder.title.setSelected(mItem.selected);
            holder.title.setText(mItem.getMusicType().getName());
            // A new click listener on each bind carries the current position, so a recycled button
            // never reports the position it was first bound to.
            holder.title.setOnClickListener(new AlbumTypeClickListener(this, position));
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Every item needs a music type with a group, or this lookup throws.
        final AlbumTypeItem mItem = items.get(position);
        return mItem.getMusicType().getGroup().getId();
    }

}
