/*
 * Handles a click on a tag row by walking every album row of the fragment's adapter, marking the
 * entries whose music type id equals the clicked one and clearing all others. Each match redraws
 * the list and reports its id and name to the host's callback when one is attached. Afterwards the
 * header entry is unselected and the page goes back.
 */
package com.yy.ent.whistle.mobile.ui.musictag;

import com.yy.ent.whistle.mobile.ui.albums.model.AlbumTypeItem;
import com.yy.ent.whistle.mobile.ui.common.list.ItemClickCallback;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.AlbumAdapter;

final class TagSelectListener implements ItemClickCallback {
    final MusicChooseTagFragment fragment;

    TagSelectListener(MusicChooseTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(Object item) {
        // The clicked item must be an AlbumTypeItem; ids are compared with equals, so two entries
        // with the same id would both be selected and both reported.
        AlbumTypeItem vo = (AlbumTypeItem) item;
        int n = fragment.adapter.getCount();
        for (int i = 0; i < n; i++) {
            if (!(fragment.adapter.getListItem(i) instanceof AlbumAdapter)) {
                continue;
            }
            AlbumAdapter albumAdapter = (AlbumAdapter) (fragment.adapter.getListItem(i));
            for (int j = 0; j < 3; j++) {
                AlbumTypeItem child = albumAdapter.getAlbum(j);
                if (child != null
                        && child.getMusicType().getId().equals(vo.getMusicType().getId())) {
                    albumAdapter.getAlbum(j).setSelected(true);
                    fragment.adapter.notifyDataSetChanged();
                    if (fragment.callBack != null) {
                        fragment.callBack.onSelectedTag(child
                                .getMusicType().getId(), child
                                .getMusicType().getName());
                    }

                } else {
                    if (albumAdapter.getAlbum(j) != null) {
                        albumAdapter.getAlbum(j).setSelected(false);
                    }
                }
            }
        }
        fragment.allType.setSelected(false);
        fragment.goBack();
    }
}
