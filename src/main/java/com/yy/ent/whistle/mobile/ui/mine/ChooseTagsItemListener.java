/*
 * Toggles a clicked tag in ChooseTagsFragment, keeping each tile's selected flag and the
 * fragment's checkedTags map in step and capping the selection at three. It scans the adapter's
 * rows for AlbumAdapter entries, matches the clicked item by music type id, then refreshes the
 * list.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.albums.model.AlbumTypeItem;
import com.yy.ent.whistle.mobile.ui.common.list.ItemClickCallback;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.AlbumAdapter;

final class ChooseTagsItemListener implements ItemClickCallback {
    final ChooseTagsFragment fragment;

    ChooseTagsItemListener(ChooseTagsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(Object item) {
        // The clicked item must be an AlbumTypeItem. Any tile with the same music type id counts
        // as a match, whether or not it is the same object.
        AlbumTypeItem album = (AlbumTypeItem) item;
        int count = this.fragment.adapter.getCount();
        int i = 0;

        while (i < count) {
            if (this.fragment.adapter.getListItem(i) instanceof AlbumAdapter) {
                AlbumAdapter albumAdapter = (AlbumAdapter) this.fragment.adapter.getListItem(i);
                // each row holds up to three tags
                for (int j = 0; j < 3; ++j) {
                    AlbumTypeItem album1 = albumAdapter.getAlbum(j);
                    // Empty slots return null and are skipped. The first matching slot ends the
                    // whole search, and a click that matches no row changes nothing.
                    if ((album1 != null) && (album1.getMusicType().getId().equals(album.getMusicType().getId()))) {
                        // A selected tile is deselected and its id removed from checkedTags. An
                        // unselected tile is added only while fewer than three tags are checked.
                        if (albumAdapter.getAlbum(j).selected) {
                            albumAdapter.getAlbum(j).setSelected(false);
                            if (this.fragment.checkedTags.containsKey(albumAdapter.getAlbum(j).getMusicType().getId())) {
                                this.fragment.checkedTags.remove(albumAdapter.getAlbum(j).getMusicType().getId());
                            }
                        } else if (this.fragment.checkedTags.size() < 3) {
                            albumAdapter.getAlbum(j).setSelected(true);
                            if (!this.fragment.checkedTags.containsKey(albumAdapter.getAlbum(j).getMusicType().getId())) {
                                this.fragment.checkedTags.put(albumAdapter.getAlbum(j).getMusicType().getId(), albumAdapter.getAlbum(j).getMusicType());
                            }
                        } else {
                            // With three tags checked, clicking a fourth lands here: only the
                            // toast shows and nothing is selected. Clicking one of the three
                            // instead deselects it and drops the count to two.
                            ToastUtil.show(this.fragment.getActivity(), R.string.choose_tags_overflow);
                        }

                        this.fragment.adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }

            ++i;
        }

        return;
    }
}
