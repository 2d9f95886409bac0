/*
 * Shows one list row holding up to three album-type buttons taken from the given array.
 * createViewHolder inflates the row and wraps it in an AlbumViewHolder with three button holders.
 * bindViewHolder then fills slot i from albumItems[i]: a non-null item shows, labels and selects
 * its button, and a null item hides the slot. Each shown button gets an AlbumClickListener that
 * hands its item to the adapter's click callback.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.albums.model.AlbumTypeItem;
import com.yy.ent.whistle.mobile.ui.common.list.TripleGroupItem;

/**
 * Row of up to three album type buttons.
 */
public class AlbumAdapter extends TripleGroupItem {

    // ---------------------------------------------------------------------------
    // Fields

    protected AlbumTypeItem[] albumItems;

    public AlbumAdapter(Context context, Integer id, AlbumTypeItem[] albumItems) {
        super(context, id, albumItems);
        this.albumItems = albumItems;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_album2, parent, false);
        return new AlbumViewHolder(view);
    }

    /**
     * Returns null outside 0..2, so callers need not check bounds; inside that range the entry
     * itself may still be null for an empty slot.
     */
    public final AlbumTypeItem getAlbum(int position) {
        return position >= 0 && position < 3 ? albumItems[position] : null;
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int section) {
        AlbumViewHolder holderAlbum = (AlbumViewHolder) holder;

        // Slot i of the holder pairs with albumItems[i]. INVISIBLE, unlike GONE, keeps the empty
        // slot's space in the layout.
        for (int i = 0; i < 3; i++) {
            final AlbumButtonHolder album;
            if (null != holderAlbum.buttonHolders && holderAlbum.buttonHolders.length > i)
                album = holderAlbum.buttonHolders[i];
            else
                album = null;
            AlbumTypeItem albumItem = albumItems[i];

            if (null != albumItem) {
                try {
                    album.itemView.setVisibility(View.VISIBLE);
                    album.button.setText(albumItem.getMusicType().getName());
                    album.button.setSelected(albumItem.isSelected());
                    album.button.setOnClickListener(new AlbumClickListener(this, albumItem));
                } catch (NullPointerException ex) {
                    Logger2.i(this, ex.toString());
                }
            } else {
                album.itemView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        // The row itself is not clickable; clicks arrive only through the per-button listeners.
        return false;
    }
}
