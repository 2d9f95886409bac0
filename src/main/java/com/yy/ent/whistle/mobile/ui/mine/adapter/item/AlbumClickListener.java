/*
 * Passes a clicked album button's item to the adapter's itemClickCallback. The callback is read at
 * click time, so one set after binding still applies, and a null callback ignores the click.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import android.view.View;

import com.yy.ent.whistle.mobile.ui.albums.model.AlbumTypeItem;

final class AlbumClickListener implements View.OnClickListener {

    final AlbumAdapter adapter;
    final AlbumTypeItem album;

    AlbumClickListener(AlbumAdapter adapter, AlbumTypeItem album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public final void onClick(View v) {
        if (null != adapter.itemClickCallback) {
            adapter.itemClickCallback.onItemClick(album);
        }
    }

}
